/*
 * Gathers paging numbers, a latitude and longitude with a radius, and commodity ids, prices, a
 * body string and a parent type id into one mutable bean with a getter and setter per field. The
 * int fields default to 0 and the reference fields to null. So an unset page, page size, post type
 * or radius reads as 0, while an unset coordinate reads as null. Nothing links the fields;
 * coordinates and radius can each be set without the others.
 */
package com.welvilia.model.param;

import java.math.BigDecimal;

public class CommodityParam {
    private int page;
    private int postType;
    private int pageSize;

    /**
     * Boxed Double, so a missing coordinate stays null; unboxing getLat() or getLon() into a
     * double then throws NullPointerException.
     */
    private Double lat;
    private Double lon;
    /**
     * Primitive int, so it is 0 when unset, and nothing here rejects a negative value.
     */
    private int radius;

    private String commodityBody;
    private String commodityId;
    /**
     * Two BigDecimal amounts with no enforced relation; BigDecimal equals compares scale too, so
     * 1.0 and 1.00 differ under equals.
     */
    private BigDecimal commodityOldPrice;
    private BigDecimal commodityPrice;
    private String commodityShopId;
    private String commodityTypeId;
    private String commoditytypeParentId;

        public String getCommodityBody() {
        return commodityBody;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public BigDecimal getCommodityOldPrice() {
        return commodityOldPrice;
    }

    public BigDecimal getCommodityPrice() {
        return commodityPrice;
    }

    public String getCommodityShopId() {
        return commodityShopId;
    }

    public String getCommodityTypeId() {
        return commodityTypeId;
    }

    public String getCommoditytypeParentId() {
        return commoditytypeParentId;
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

    public int getPostType() {
        return postType;
    }

  public int getRadius() {
        return radius;
    }

    public void setCommodityBody(String commodityBody) {
        this.commodityBody = commodityBody;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityOldPrice(BigDecimal commodityOldPrice) {
        this.commodityOldPrice = commodityOldPrice;
    }

    public void setCommodityPrice(BigDecimal commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public void setCommodityShopId(String commodityShopId) {
        this.commodityShopId = commodityShopId;
    }

    public void setCommodityTypeId(String commodityTypeId) {
        this.commodityTypeId = commodityTypeId;
    }

    public void setCommoditytypeParentId(String commoditytypeParentId) {
        this.commoditytypeParentId = commoditytypeParentId;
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

    public void setPostType(int postType) {
        this.postType = postType;
    }

      public void setRadius(int radius) {
        this.radius = radius;
    }
}
