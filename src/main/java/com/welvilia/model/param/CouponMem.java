/*
 * Extends Coupon with nine couponmem-prefixed properties while inheriting every coupon property
 * and Coupon's trimming setters. Like Coupon, each String setter here trims surrounding whitespace
 * and keeps null, and the Boolean setter stores its argument as given. It is Serializable through
 * Coupon, and CouponMemAndCM builds on it.
 */
package com.welvilia.model.param;

public class CouponMem extends Coupon{
    private String couponmemCommodity;

    /**
     * couponmemCouponId is a field of its own, apart from the inherited couponId, so the two can
     * hold different values on the same object.
     */
    private String couponmemCouponId;

    private String couponmemField1;

    private String couponmemId;

    private String couponmemMemId;

    private String couponmemShopId;

    /**
     * Boxed Boolean: it can be null, true or false.
     */
    private Boolean couponmemState;

    /**
     * Times are kept as trimmed Strings with no parsing, so any text is accepted.
     */
    private String couponmemTime;

    private String couponmemUseTime;

    public String getCouponmemCommodity() {
        return couponmemCommodity;
    }

    public String getCouponmemCouponId() {
        return couponmemCouponId;
    }

    public String getCouponmemField1() {
        return couponmemField1;
    }

    public String getCouponmemId() {
        return couponmemId;
    }

    public String getCouponmemMemId() {
        return couponmemMemId;
    }

    public String getCouponmemShopId() {
        return couponmemShopId;
    }

    public Boolean getCouponmemState() {
        return couponmemState;
    }

    public String getCouponmemTime() {
        return couponmemTime;
    }

    public String getCouponmemUseTime() {
        return couponmemUseTime;
    }

    public void setCouponmemCommodity(String couponmemCommodity) {
        this.couponmemCommodity = couponmemCommodity == null ? null : couponmemCommodity.trim();
    }

    public void setCouponmemCouponId(String couponmemCouponId) {
        // Writes only couponmemCouponId. The inherited couponId is set separately through
        // setCouponId.
        this.couponmemCouponId = couponmemCouponId == null ? null : couponmemCouponId.trim();
    }

    public void setCouponmemField1(String couponmemField1) {
        this.couponmemField1 = couponmemField1 == null ? null : couponmemField1.trim();
    }

    public void setCouponmemId(String couponmemId) {
        this.couponmemId = couponmemId == null ? null : couponmemId.trim();
    }

    public void setCouponmemMemId(String couponmemMemId) {
        this.couponmemMemId = couponmemMemId == null ? null : couponmemMemId.trim();
    }

    public void setCouponmemShopId(String couponmemShopId) {
        this.couponmemShopId = couponmemShopId == null ? null : couponmemShopId.trim();
    }

    public void setCouponmemState(Boolean couponmemState) {
        this.couponmemState = couponmemState;
    }

    public void setCouponmemTime(String couponmemTime) {
        this.couponmemTime = couponmemTime == null ? null : couponmemTime.trim();
    }

    public void setCouponmemUseTime(String couponmemUseTime) {
        this.couponmemUseTime = couponmemUseTime == null ? null : couponmemUseTime.trim();
    }
}
