/*
 * Mutable serializable record that ties a formCode to a commodity number and name, a sell price, a
 * discount, a Short quality and audit fields, all reached through getters and setters. Text
 * setters trim. The create and update dates are plain Strings stored untouched, with no parsing
 * and no format check.
 */
package com.welvilia.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderDetail implements Serializable{
    private Integer id;

    private String formCode;

    private String commodityNo;

    private String commodityName;

    /**
     * BigDecimal amounts are kept as passed. Nothing here applies the discount to the sell price
     * or multiplies by quality, so callers must compute any total themselves.
     */
    private BigDecimal sellPrice;

    private BigDecimal discount;

    /**
     * A boxed Short, limited to -32768 to 32767 or null.
     */
    private Short quality;

    private String createPerson;

    /**
     * A String rather than a Date, so whatever text the caller supplies is kept word for word,
     * including surrounding spaces.
     */
    private String createDate;

    private String updatePerson;

    private String updateDate;

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public String getFormCode() {
        return formCode;
    }

    public Integer getId() {
        return id;
    }

    public Short getQuality() {
        return quality;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdatePerson() {
        return updatePerson;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName == null ? null : commodityName.trim();
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo == null ? null : commodityNo.trim();
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson == null ? null : createPerson.trim();
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode == null ? null : formCode.trim();
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setQuality(Short quality) {
        this.quality = quality;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson == null ? null : updatePerson.trim();
    }
}
