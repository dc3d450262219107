/*
 * Holds the same eighteen coupon properties as Coupon, with the same names and types, but stands
 * alone and is not part of the Coupon class chain. Unlike Coupon, its String setters store values
 * exactly as given, so surrounding whitespace survives. It is Serializable and consists only of
 * accessors, with no logic between them.
 */
package com.welvilia.model.param;

import java.io.Serializable;
import java.math.BigDecimal;

public class CouponUseRespon implements Serializable{
    /**
     * Dates are plain Strings with no parsing or format check.
     */
    private String couponAddDate;

    /**
     * Boxed Boolean flags can be null, true or false; unboxing a null one throws
     * NullPointerException.
     */
    private Boolean couponAllowstate;

    private String couponClassId;

    private String couponCommodtyType;

    private String couponDesc;

    private String couponEndDate;

    private String couponId;

    /**
     * BigDecimal amounts are stored by reference. equals distinguishes 5 from 5.00, while
     * compareTo treats them as equal.
     */
    private BigDecimal couponLimit;

    private Boolean couponLock;

    private String couponPic;

    private BigDecimal couponPrice;

    private String couponStartDate;

    private Boolean couponState;

    private Integer couponStorage;

    private String couponTitle;

    /**
     * Primitive int: it defaults to 0 and cannot be null, unlike the boxed Integer fields
     * couponStorage and couponUsage.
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
        // No trimming here: " abc " is stored as " abc ", whereas Coupon would store "abc".
        this.couponAddDate = couponAddDate;
    }

    public void setCouponAllowstate(Boolean couponAllowstate) {
        this.couponAllowstate = couponAllowstate;
    }

    public void setCouponClassId(String couponClassId) {
        this.couponClassId = couponClassId;
    }

    public void setCouponCommodtyType(String couponCommodtyType) {
        this.couponCommodtyType = couponCommodtyType;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public void setCouponEndDate(String couponEndDate) {
        this.couponEndDate = couponEndDate;
    }

    public void setCouponId(String couponId) {
        // The id is stored untrimmed, so an id that carries surrounding whitespace does not equal
        // the trimmed id Coupon would hold.
        this.couponId = couponId;
    }

    public void setCouponLimit(BigDecimal couponLimit) {
        this.couponLimit = couponLimit;
    }

    public void setCouponLock(Boolean couponLock) {
        this.couponLock = couponLock;
    }

    public void setCouponPic(String couponPic) {
        this.couponPic = couponPic;
    }

    public void setCouponPrice(BigDecimal couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponStartDate(String couponStartDate) {
        this.couponStartDate = couponStartDate;
    }

    public void setCouponState(Boolean couponState) {
        this.couponState = couponState;
    }

    public void setCouponStorage(Integer couponStorage) {
        this.couponStorage = couponStorage;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public void setCouponType(int couponType) {
        // Any int is accepted, with no range check.
        this.couponType = couponType;
    }

    public void setCouponUsage(Integer couponUsage) {
        this.couponUsage = couponUsage;
    }

    public void setShopId(String shopId) {
        // Stored untrimmed, like every String setter in this class.
        this.shopId = shopId;
    }
}
