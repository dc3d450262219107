/*
 * Extends CouponMem with commoditytypeId, commoditytypeName, memberId, memberPhone and shopName,
 * and redeclares the Coupon fields under the same names. Java fields do not override, so these
 * fields hide Coupon's private ones, and a property lives here only where this class overrides its
 * accessors. For couponCommodtyType, couponEndDate, couponLimit, couponPrice, couponStartDate,
 * couponTitle, couponType, couponId and shopId, the overriding setters store strings untrimmed,
 * unlike Coupon's. The other coupon properties keep Coupon's inherited accessors, so they still
 * read and write Coupon's fields with trimming.
 */
package com.welvilia.model.param;

import java.math.BigDecimal;

public class CouponMemAndCM extends CouponMem{
    private String commoditytypeId;
    private String commoditytypeName;
    private String memberId;
    private String memberPhone;
    private String shopName;
    private String  couponAddDate;
    private Boolean  couponAllowstate;
    private String  couponClassId;
    private String  couponCommodtyType ;
    private String  couponDesc;
    private String  couponEndDate ;
    private BigDecimal  couponLimit;
    private Boolean  couponLock;
    private String  couponPic;
    private BigDecimal couponPrice;
    private String  couponStartDate ;
    private Boolean  couponState;
    private Integer  couponStorage;
    private String  couponTitle ;
    /**
     * getCouponType reads this field, not Coupon's. Because of dynamic dispatch, a call to
     * setCouponType through a Coupon reference to this object also lands here.
     */
    private int  couponType;
    private Integer  couponUsage;
    private String couponId;
    private String shopId;
    public String getCommoditytypeId() {
        return commoditytypeId;
    }

    public void setCommoditytypeId(String commoditytypeId) {
        // Stored untrimmed, unlike the String setters of Coupon and CouponMem.
        this.commoditytypeId = commoditytypeId;
    }

    public String getCommoditytypeName() {
        return commoditytypeName;
    }

    public void setCommoditytypeName(String commoditytypeName) {
        this.commoditytypeName = commoditytypeName;
    }

    @Override
    public String getCouponCommodtyType() {
        return couponCommodtyType;
    }

    @Override
    public void setCouponCommodtyType(String couponCommodtyType) {
        this.couponCommodtyType = couponCommodtyType;
    }

    @Override
    public String getCouponEndDate() {
        return couponEndDate;
    }

    @Override
    public void setCouponEndDate(String couponEndDate) {
        this.couponEndDate = couponEndDate;
    }

    @Override
    public BigDecimal getCouponLimit() {
        return couponLimit;
    }

    @Override
    public void setCouponLimit(BigDecimal couponLimit) {
        this.couponLimit = couponLimit;
    }

    @Override
    public BigDecimal getCouponPrice() {
        return couponPrice;
    }

    @Override
    public void setCouponPrice(BigDecimal couponPrice) {
        this.couponPrice = couponPrice;
    }

    @Override
    public String getCouponStartDate() {
        return couponStartDate;
    }

    @Override
    public void setCouponStartDate(String couponStartDate) {
        this.couponStartDate = couponStartDate;
    }

    @Override
    public String getCouponTitle() {
        return couponTitle;
    }

    @Override
    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    @Override
    public int getCouponType() {
        return couponType;
    }

    @Override
    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    /**
     * The phone is kept exactly as given, with no format check or trimming.
     */
    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String getCouponId() {
        return couponId;
    }

    @Override
    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    @Override
    public String getShopId() {
        return shopId;
    }

    @Override
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
