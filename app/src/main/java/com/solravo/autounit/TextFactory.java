package com.solravo.autounit;

import cn.fenralio.surveyor.AppConfig;

import com.solravo.road.IRoadEditor;
import com.solravo.utils.Util;

/**
 * Texts for distances (metres), stations, slopes and angles (the user's angle unit). A text with
 * two labels takes the first for a positive value and the second otherwise, followed by the
 * value without its sign.
 */
public class TextFactory {
    /** Decimals of a distance when the caller gives none. */
    public static final int DEFAULT_DISTANCE_DECIMALS = 3;

    private static IText of(String s) {
        return () -> s;
    }

    private static String distance(double value, int decimals) {
        return Util.formatDouble2String(value, decimals < 0 ? DEFAULT_DISTANCE_DECIMALS : decimals);
    }

    private static String signed(String positive, String negative, double value, int decimals) {
        return (value > 0 ? positive : negative) + distance(Math.abs(value), decimals);
    }

    public static IText fixedString(String s) {
        return of(s);
    }

    public static IText fixedZeroString() {
        return of("0");
    }

    public static IText fixedIntString(int i) {
        return of(String.valueOf(i));
    }

    /** A slope as a percentage: 0.02 gives "2.00%" for two decimals. */
    public static IText fixedSlopeString(double slope, int decimals) {
        return of(Util.formatDouble2String(slope * 100, decimals) + "%");
    }

    public static IText angleFromRadian(double radian, int decimals) {
        return of(AngleConverter.generatorAngleString(AppConfig.instance.angleUnit(), radian, decimals, true, false));
    }

    /** The text of a distance not yet known. */
    public static IText distanceEmptyString(int decimals) {
        return of("");
    }

    public static IText distanceFormatDouble2String(double value) {
        return of(distance(value, DEFAULT_DISTANCE_DECIMALS));
    }

    public static IText distanceFormatDouble2String(double value, int decimals) {
        return of(distance(value, decimals));
    }

    public static IText distanceFormatDouble2String(String label, double value, int decimals) {
        return of(label + distance(value, decimals));
    }

    public static IText distanceFormatDouble2String(String positive, String negative, double value, int decimals) {
        return of(signed(positive, negative, value, decimals));
    }

    /** As distanceFormatDouble2String with two labels, with the unit after the value. */
    public static IText distanceFormatDouble2StringWithUnit(String positive, String negative, double value) {
        return of((value > 0 ? positive : negative) + Util.distanceFormatDouble2StringWithUnit(Math.abs(value)));
    }

    public static IText distanceFormatDouble2StringWithUnit(String label, double value) {
        return of(label + Util.distanceFormatDouble2StringWithUnit(value));
    }

    public static IText distanceFormatDouble2StringWithUnit(double value) {
        return of(Util.distanceFormatDouble2StringWithUnit(value));
    }

    public static IText distanceNewInstanceWithBuilder(double value, DistanceStringBuilder.IBuilder builder) {
        return new DistanceStringBuilder(value, builder);
    }

    /** A distance shown as the given text whatever its value. */
    public static IText distanceNewInstanceWithConstant(double value, String constant) {
        return of(constant);
    }

    /** A continuous station as the road shows it (break chains applied). */
    public static IText distanceContinueKInMetre2DisplayKInUser(double continueK, IRoadEditor re) {
        return of(re.continueKInMetre2DisplayKInMetre(continueK));
    }

    /** A continuous station as its display stake text: 1200.5 gives "K1+200.500" with the road's prefix K ("1+200.500" without it). */
    public static IText distanceContinueKInMetre2KStringInUser(double continueK, boolean withPrefix, IRoadEditor re) {
        return of(re.displayKInMetre2KStringInMetre(re.continueKInMetre2DisplayKInMetre(continueK), withPrefix));
    }
}
