package com.solravo.autounit;

/**
 * A distance text whose wording is made by the caller from the value.
 */
public class DistanceStringBuilder implements IText {

    public interface IBuilder {
        String build(double value);
    }

    private final double value;
    private final IBuilder builder;

    public DistanceStringBuilder(double value, IBuilder builder) {
        this.value = value;
        this.builder = builder;
    }

    @Override
    public String getString() {
        return builder.build(value);
    }
}
