/*
 * Carries the paging values, member and phone filters, and a position with radius for reply
 * queries; setters store values as given.
 */
package com.welvilia.model.param;

public class RepalyParam {
    private int pageSize;
    private int page;
    private String repalyMemId;
    private String repalyPhone;
    /**
     * lat and lon are primitive doubles, so they default to 0.0 and cannot hold null.
     */
    private double lat;
    private double lon;
    private int radius;
    private String replyAnswerId;

    public double getLat() {
        return lat;
    }

    public double getLon() {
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

    public String getRepalyMemId() {
        return repalyMemId;
    }

    public String getRepalyPhone() {
        return repalyPhone;
    }

    /**
     * The Double parameter is unboxed on assignment, so passing null throws NullPointerException,
     * while 31.5 is stored as 31.5; setLon behaves the same way.
     */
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

    public void setRepalyMemId(String repalyMemId) {
        this.repalyMemId = repalyMemId;
    }

    public void setRepalyPhone(String repalyPhone) {
        this.repalyPhone = repalyPhone;
    }
}
