/*
 * Plain data holder for one road's tunnel progress: a road name, a date text that carries the
 * weekday, and one row per part. @Keep preserves its field and accessor names when the app is
 * shrunk.
 */
package com.solravo.surveyor.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TunnelProgressBean {

    private String roadName;
    private String dateWithWeek;
    private List<TunnelProgressPartBean> parts;

    public TunnelProgressBean() {
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through getParts.
     */
    public TunnelProgressBean(String roadName, String dateWithWeek, List<TunnelProgressPartBean> parts) {
        this.roadName = roadName;
        this.dateWithWeek = dateWithWeek;
        this.parts = parts;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getDateWithWeek() {
        return dateWithWeek;
    }

    public void setDateWithWeek(String dateWithWeek) {
        this.dateWithWeek = dateWithWeek;
    }

    public List<TunnelProgressPartBean> getParts() {
        return parts;
    }

    public void setParts(List<TunnelProgressPartBean> parts) {
        this.parts = parts;
    }
}
