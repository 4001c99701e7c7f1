/*
 * Holds one row of a tunnel progress report, for one part of a road, as thirteen text fields
 * covering mileage, progress for today, the month, the year and overall, several distances and
 * remarks. Every value is a String, so nothing here parses, checks units or formats numbers, and
 * whatever text is set comes back unchanged. It is the item type of the parts list in the
 * road-level progress bean, and @Keep preserves its member names under shrinking.
 */
package com.solravo.surveyor.bean;

import androidx.annotation.Keep;

@Keep
public class TunnelProgressPartBean {
    private String name;
    private String mileage;
    private String yesterdayMileage;
    private String todayProgress;
    private String monthMileage;
    private String monthProgress;
    /**
     * The name is kept as it stands; its getter and setter use the same spelling, so any mapping
     * by property name uses kaiWaMileage.
     */
    private String kaiWaMileage;
    private String wholeProgress;
    private String yearProgress;
    private String distance;
    private String safeDistance;
    private String moreDistance;
    private String remarks;

    /**
     * Leaves all thirteen fields null; this form lets bean tools create the object and fill it
     * through the setters.
     */
    public TunnelProgressPartBean() {
    }

    /**
     * Arguments follow the field declaration order exactly; since all thirteen are Strings,
     * swapping two neighbours such as monthMileage and monthProgress still compiles and puts each
     * value in the other field.
     */
    public TunnelProgressPartBean(String name, String mileage, String yesterdayMileage, String todayProgress, String monthMileage, String monthProgress, String kaiWaMileage, String wholeProgress, String yearProgress, String distance, String safeDistance, String moreDistance, String remarks) {
        this.name = name;
        this.mileage = mileage;
        this.yesterdayMileage = yesterdayMileage;
        this.todayProgress = todayProgress;
        this.monthMileage = monthMileage;
        this.monthProgress = monthProgress;
        this.kaiWaMileage = kaiWaMileage;
        this.wholeProgress = wholeProgress;
        this.yearProgress = yearProgress;
        this.distance = distance;
        this.safeDistance = safeDistance;
        this.moreDistance = moreDistance;
        this.remarks = remarks;
    }

    /**
     * The accessors below only read or replace a field; none copies, trims or validates the text.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getYesterdayMileage() {
        return yesterdayMileage;
    }

    public void setYesterdayMileage(String yesterdayMileage) {
        this.yesterdayMileage = yesterdayMileage;
    }

    public String getTodayProgress() {
        return todayProgress;
    }

    public void setTodayProgress(String todayProgress) {
        this.todayProgress = todayProgress;
    }

    public String getMonthMileage() {
        return monthMileage;
    }

    public void setMonthMileage(String monthMileage) {
        this.monthMileage = monthMileage;
    }

    public String getMonthProgress() {
        return monthProgress;
    }

    public void setMonthProgress(String monthProgress) {
        this.monthProgress = monthProgress;
    }

    public String getKaiWaMileage() {
        return kaiWaMileage;
    }

    public void setKaiWaMileage(String kaiWaMileage) {
        this.kaiWaMileage = kaiWaMileage;
    }

    public String getWholeProgress() {
        return wholeProgress;
    }

    public void setWholeProgress(String wholeProgress) {
        this.wholeProgress = wholeProgress;
    }

    public String getYearProgress() {
        return yearProgress;
    }

    public void setYearProgress(String yearProgress) {
        this.yearProgress = yearProgress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSafeDistance() {
        return safeDistance;
    }

    public void setSafeDistance(String safeDistance) {
        this.safeDistance = safeDistance;
    }

    public String getMoreDistance() {
        return moreDistance;
    }

    public void setMoreDistance(String moreDistance) {
        this.moreDistance = moreDistance;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
