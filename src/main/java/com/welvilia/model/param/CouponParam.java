/*
 * Carries coupon-related parameters: two couponmem ids, a commodity type, a price limit, a shop
 * id, a type code, and paging values. The setters store values as given, with no trimming or
 * validation.
 */
package com.welvilia.model.param;

import java.math.BigDecimal;

public class CouponParam {
    private String couponmemId;
    private String couponmemMemId;
    private String commodityType;
    /**
     * Boxed BigDecimal that is null when not set, so code reading it must check for null before
     * comparing amounts.
     */
    private BigDecimal pricelimit;
    private String shopId;
    /**
     * Primitive ints default to 0, so an unset type, page or pageSize cannot be told apart from an
     * explicit 0. Nothing here rejects zero or negative paging values.
     */
    private int type;
    private int page;
    private int pageSize;

    public String getCommodityType() {
        return commodityType;
    }

    public String getCouponmemId() {
        return couponmemId;
    }

    public String getCouponmemMemId() {
        return couponmemMemId;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public BigDecimal getPricelimit() {
        return pricelimit;
    }

    public String getShopId() {
        return shopId;
    }

    public int getType() {
        return type;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public void setCouponmemId(String couponmemId) {
        this.couponmemId = couponmemId;
    }

    public void setCouponmemMemId(String couponmemMemId) {
        this.couponmemMemId = couponmemMemId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPricelimit(BigDecimal pricelimit) {
        this.pricelimit = pricelimit;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
