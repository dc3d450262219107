/*
 * Carries a set of independent parameters with no derived values: start and end are stored only as
 * set and are never computed from page and pageSize, so a caller relying on both pairs must keep
 * them consistent itself.
 */
package com.welvilia.model.param;

public class ShopParam {

    private String areaId;
    private String shoptypeParentId;
    /**
     * The int fields (start, end, pageSize, page, radius) default to 0 and accept negative values;
     * lon and lat are Double and default to null, so an unset value can be told apart from 0.0.
     */
    private int start;
    private int end;
    private int pageSize;
    private int page;
    private int radius;
    private String shopId;
    private Double lon;
    private Double lat;


    public String getAreaId() {
        return areaId;
    }

    public int getEnd() {
        return end;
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

    public String getShopId() {
        return shopId;
    }

    public String getShoptypeParentId() {
        return shoptypeParentId;
    }

    public int getStart() {
        return start;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setEnd(int end) {
        this.end = end;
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

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShoptypeParentId(String shoptypeParentId) {
        this.shoptypeParentId = shoptypeParentId;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
