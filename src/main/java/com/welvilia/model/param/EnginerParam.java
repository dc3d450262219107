/*
 * Carries the inputs for an engineer lookup (ids, a position, paging and a radius) through plain
 * getter and setter pairs that store values as given, with no checks or trimming.
 */
package com.welvilia.model.param;

import java.io.Serializable;

public class EnginerParam implements Serializable {

    private String enginerId;
    private String appointmentId;
    private String appointmentMemId;
    /**
     * lat and lon are both Double here, while Enginer keeps its longitude as Double and its
     * latitude as Float.
     */
    private Double lat;
    private Double lon;
    /**
     * page, pageSize and radius are primitive ints, so a caller that never sets them gets 0, while
     * lat and lon are boxed and stay null until set.
     */
    private int page;
    private int pageSize;
    private int radius;

    public String getEnginerId() {
        return enginerId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentMemId() {
        return appointmentMemId;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRadius() {
        return radius;
    }

    public void setEnginerId(String enginerId) {
        this.enginerId = enginerId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentMemId(String appointmentMemId) {
        this.appointmentMemId = appointmentMemId;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
