/*
 * Holds one coupon as a serializable bean and serves as the base of CouponMem and, through it,
 * CouponMemAndCM. Every String setter trims surrounding whitespace and keeps null as null, while
 * the BigDecimal, Boolean and Integer setters store their argument unchanged. Dates are plain
 * Strings, so no format is checked when they are set. Subclasses override some accessors with
 * fields of their own, and for those properties the fields of this class are left untouched when a
 * subclass instance is used.
 */
package com.welvilia.model.param;

import java.io.Serializable;
import java.math.BigDecimal;

public class Coupon implements Serializable{
    private String couponAddDate;

    private Boolean couponAllowstate;

    private String couponClassId;

    private String couponCommodtyType;

    private String couponDesc;

    /**
     * Kept as a String, so no ordering between couponStartDate and couponEndDate is enforced here.
     */
    private String couponEndDate;

    private String couponId;

    /**
     * BigDecimal keeps exact decimal amounts without changing their scale. As a result, 10 and
     * 10.00 differ under equals but are equal under compareTo.
     */
    private BigDecimal couponLimit;

    private Boolean couponLock;

    private String couponPic;

    private BigDecimal couponPrice;

    private String couponStartDate;

    private Boolean couponState;

    /**
     * Boxed Integer, null until set, like couponUsage.
     */
    private Integer couponStorage;

    private String couponTitle;

    /**
     * Primitive int, unlike the boxed fields around it. It defaults to 0 and can never be null, so
     * an unset type cannot be told apart from type 0.
     */
    private int couponType;

    private Integer couponUsage;

    private String shopId;

    public String getCouponAddDate() {
        return couponAddDate;
    }

    public Boolean getCouponAllowstate() {
        return couponAllowstate;
    }

    public String getCouponClassId() {
        return couponClassId;
    }

    public String getCouponCommodtyType() {
        return couponCommodtyType;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public String getCouponEndDate() {
        return couponEndDate;
    }

    public String getCouponId() {
        return couponId;
    }

    public BigDecimal getCouponLimit() {
        return couponLimit;
    }

    public Boolean getCouponLock() {
        return couponLock;
    }

    public String getCouponPic() {
        return couponPic;
    }

    public BigDecimal getCouponPrice() {
        return couponPrice;
    }

    public String getCouponStartDate() {
        return couponStartDate;
    }

    public Boolean getCouponState() {
        return couponState;
    }

    public Integer getCouponStorage() {
        return couponStorage;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public int getCouponType() {
        return couponType;
    }

    public Integer getCouponUsage() {
        return couponUsage;
    }

    public String getShopId() {
        return shopId;
    }

    public void setCouponAddDate(String couponAddDate) {
        // Only whitespace is removed; the text is not parsed, so any string is accepted as a date.
        this.couponAddDate = couponAddDate == null ? null : couponAddDate.trim();
    }

    public void setCouponAllowstate(Boolean couponAllowstate) {
        this.couponAllowstate = couponAllowstate;
    }

    public void setCouponClassId(String couponClassId) {
        this.couponClassId = couponClassId == null ? null : couponClassId.trim();
    }

    public void setCouponCommodtyType(String couponCommodtyType) {
        this.couponCommodtyType = couponCommodtyType == null ? null : couponCommodtyType.trim();
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc == null ? null : couponDesc.trim();
    }

    public void setCouponEndDate(String couponEndDate) {
        this.couponEndDate = couponEndDate == null ? null : couponEndDate.trim();
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId == null ? null : couponId.trim();
    }

    /**
     * Stores the same BigDecimal reference with no rounding, scale change or null check.
     */
    public void setCouponLimit(BigDecimal couponLimit) {
        this.couponLimit = couponLimit;
    }

    public void setCouponLock(Boolean couponLock) {
        this.couponLock = couponLock;
    }

    public void setCouponPic(String couponPic) {
        this.couponPic = couponPic == null ? null : couponPic.trim();
    }

    public void setCouponPrice(BigDecimal couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponStartDate(String couponStartDate) {
        this.couponStartDate = couponStartDate == null ? null : couponStartDate.trim();
    }

    public void setCouponState(Boolean couponState) {
        this.couponState = couponState;
    }

    public void setCouponStorage(Integer couponStorage) {
        this.couponStorage = couponStorage;
    }

    public void setCouponTitle(String couponTitle) {
        // Example: " spring sale " is stored as "spring sale", and null stays null.
        this.couponTitle = couponTitle == null ? null : couponTitle.trim();
    }

    /**
     * No range check on the type code, so any int is kept.
     */
    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCouponUsage(Integer couponUsage) {
        this.couponUsage = couponUsage;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId == null ? null : shopId.trim();
    }
}
