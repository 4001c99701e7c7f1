package com.solravo.logic.bean;

/**
 * The point aimed at on a staking line: its name, coordinates, station and offset from the line.
 */
public class Aim {
    public final String name;
    public final double x, y, z;
    public final String k;
    public final String offDist;

    public Aim(String name, double x, double y, double z, String k, String offDist) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.k = k;
        this.offDist = offDist;
    }
}
