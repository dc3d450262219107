/*
 * Mutable serializable record that gathers order, member, shop and car ids with their display
 * names, an order serial, type, audit and state codes, a price, a number, a mobile value and audit
 * fields. It does nothing beyond storage: getters return fields, most String setters trim and keep
 * null, and the time and date values are untouched Strings. Names are kept beside ids, such as
 * shopName with shopId and carName with carId, so each pair can disagree; nothing here keeps them
 * in step. Order carries lists of these records in pages.
 */
package com.welvilia.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderMainForm implements Serializable {
    private Integer orderId;

    private Integer memberId;

    private Integer shopId;

    private String shopName;

    private String orderSn;

    /**
     * orderType, audit and state are bare Integer codes; this class neither defines nor checks
     * their values.
     */
    private Integer orderType;

    /**
     * Kept as a raw String with no trim or parsing, like addTime, createDate and updateDate, so "
     * 10:00" keeps its leading space.
     */
    private String appointTime;

    private Integer carId;

    private String carName;

    /**
     * BigDecimal stored as passed, with no rounding or sign check; it is independent of number, so
     * no total is derived here.
     */
    private BigDecimal price;

    private String addTime;

    private Integer audit;

    private Integer state;

    private Integer number;

    /**
     * Trimmed on set; no format or length check is applied.
     */
    private String mobile;

    private String memberName;

    private String createPerson;

    private String createDate;

    private String updatePerson;

    private String updateDate;

    /**
     * Trimmed like the other text fields, except the time and date strings.
     */
    private String orderOut;

    public String getAddTime() {
        return addTime;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public Integer getAudit() {
        return audit;
    }

    public Integer getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getNumber() {
        return number;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderOut() {
        return orderOut;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Integer getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public Integer getState() {
        return state;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdatePerson() {
        return updatePerson;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public void setAudit(Integer audit) {
        this.audit = audit;
    }

    public void setCarId(Integer carId) {
        this.carId = carId;
    }

    /**
     * Trims, so " A4 " becomes "A4"; a null car name stays null rather than becoming empty.
     */
    public void setCarName(String carName) {
        this.carName = carName == null ? null : carName.trim();
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson == null ? null : createPerson.trim();
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? null : mobile.trim();
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderOut(String orderOut) {
        this.orderOut = orderOut == null ? null : orderOut.trim();
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn == null ? null : orderSn.trim();
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName == null ? null : shopName.trim();
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson == null ? null : updatePerson.trim();
    }
}
