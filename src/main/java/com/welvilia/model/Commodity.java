/*
 * Mutable serializable record for a commodity: category, shop, brand and line ids, a status byte,
 * prices, counters, notice texts, attitude and construction integers, a distance and an attached
 * Shop object. Data goes in and out only through getters and setters, with no validation and no
 * derived values. The shopId number and the shop reference are separate fields, so setting one
 * never changes the other and callers must keep them consistent. Most text setters trim their
 * input.
 */
package com.welvilia.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class Commodity implements Serializable {

    private Integer categoryId;
    private Integer shopId;
    /**
     * A boxed Byte, limited to -128 to 127 or null; its codes are not interpreted in this class.
     */
    private Byte status;
    private Integer  type;
    private String no;
    private String name;
    /**
     * BigDecimal values are stored as passed, with no rounding or scale applied, so 10.5 and 10.50
     * keep different scales and are not equal under equals.
     */
    private BigDecimal salePrice;
    private BigDecimal marketPrice;

    private Integer collectTimes;
    private Integer  valueTimes;

    private Integer  orderTimes;
    private Integer brandId;
    private Integer  lineId;

    private String serviceExplain;
    private String orderNotice;

    private String createPerson;
    private String updatePerson;


    private Integer attitude;
    private Integer construction;
    /**
     * A Double here, unlike the Integer distance in BlindCar, so a value such as 2.5 keeps its
     * fraction.
     */
    private Double distance;

    public Integer getAttitude() {
        return attitude;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getCollectTimes() {
        return collectTimes;
    }


    public Integer getConstruction() {
        return construction;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public Double getDistance() {
        return distance;
    }

    public Integer getLineId() {
        return lineId;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public String getOrderNotice() {
        return orderNotice;
    }

    public Integer getOrderTimes() {
        return orderTimes;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public String getServiceExplain() {
        return serviceExplain;
    }

    /**
     * Returns the Shop assigned with setShop, or null if none was set; it is not looked up from
     * shopId.
     */
    public Shop getShop() {
        return shop;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Byte getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }


    public String getUpdatePerson() {
        return updatePerson;
    }

    public Integer getValueTimes() {
        return valueTimes;
    }

    public void setAttitude(Integer attitude) {
        this.attitude = attitude;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCollectTimes(Integer collectTimes) {
        this.collectTimes = collectTimes;
    }


    public void setConstruction(Integer construction) {
        this.construction = construction;
    }

    /**
     * Trims non-null input, so " admin " is stored as "admin"; null stays null.
     */
    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson == null ? null : createPerson.trim();
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setLineId(Integer lineId) {
        this.lineId = lineId;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public void setNo(String no) {
        this.no = no == null ? null : no.trim();
    }

    public void setOrderNotice(String orderNotice) {
        this.orderNotice = orderNotice == null ? null : orderNotice.trim();
    }

    public void setOrderTimes(Integer orderTimes) {
        this.orderTimes = orderTimes;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public void setServiceExplain(String serviceExplain) {
        this.serviceExplain = serviceExplain == null ? null : serviceExplain.trim();
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }


    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson == null ? null : updatePerson.trim();
    }

    public void setValueTimes(Integer valueTimes) {
        this.valueTimes = valueTimes;
    }

    /**
     * Declared after the accessors that use it, which Java allows for fields. Because it is not
     * transient, a Shop set here is serialized with this object, so Shop must also be serializable
     * or serialization fails.
     */
    private Shop shop;
}
