/*
 * Holds one order line as a serializable bean: the item, its spec, quantity, unit price, discount
 * and reward points. Every String setter trims surrounding whitespace and keeps null as null.
 * Numeric setters store their argument as given, and no field is derived from another. For
 * example, the line total is not kept here.
 */
package com.welvilia.model.param;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单详情
 */
public class COrder implements Serializable {
    /**
     * Id
     */
    private String corderId;

    /**
     * corderSn
     */
    private String corderSn;

    /**
     * 商品名称
     */
    private String corderName;

    /**
     * 商品ID
     */
    private String corderCommodityId;

    /**
     * 商品图片，主图
     */
    private String corderPic;

    /**
     * 规格ID
     */
    private String corderSpecId;

    /**
     * 字库描述，如商品黑，尺寸、型号
     */
    private String corderSpecDec;

    /**
     * 数量
     */
    private Integer corderNum;

    /**
     * 商品单价
     */
    private BigDecimal corderPrice;

    /**
     * 商品赠送总积分
     */
    private Integer corderReturn;


    /**
     * 商品折扣总金额
     */
    private BigDecimal corderDpt;

    /**
     * 打折类型：1、全场折扣(会员折扣) 2、活动赠送礼品卡、指定券券码 3、按订单金额 4、按商品优惠券 5、商品编辑价格 4
     */
    private String corderDptType;

    /**
     * 备用字段1
     */
    private String corderField1;

    /**
     * 备用字段2
     */
    private String corderField2;

    public String getCorderCommodityId() {
        return corderCommodityId;
    }

    /**
     * Returns the discount total exactly as stored; it is not recomputed from price or quantity.
     */
    public BigDecimal getCorderDpt() {
        return corderDpt;
    }

    public String getCorderDptType() {
        return corderDptType;
    }

    public String getCorderField1() {
        return corderField1;
    }

    public String getCorderField2() {
        return corderField2;
    }

    public String getCorderId() {
        return corderId;
    }

    public String getCorderName() {
        return corderName;
    }

    /**
     * Boxed, so the quantity is null until set, and unboxing it then throws.
     */
    public Integer getCorderNum() {
        return corderNum;
    }

    public String getCorderPic() {
        return corderPic;
    }

    /**
     * This is the price of one unit. With quantity 2 and price 19.90, a caller wanting the line
     * total multiplies them to get 39.80, because no total is stored.
     */
    public BigDecimal getCorderPrice() {
        return corderPrice;
    }

    public Integer getCorderReturn() {
        return corderReturn;
    }

    public String getCorderSn() {
        return corderSn;
    }

    public String getCorderSpecDec() {
        return corderSpecDec;
    }

    public String getCorderSpecId() {
        return corderSpecId;
    }

    public void setCorderCommodityId(String corderCommodityId) {
        this.corderCommodityId = corderCommodityId == null ? null : corderCommodityId.trim();
    }

    public void setCorderDpt(BigDecimal corderDpt) {
        // Stored as given. Nothing checks that the discount stays within price times quantity or
        // is non-negative.
        this.corderDpt = corderDpt;
    }

    public void setCorderDptType(String corderDptType) {
        // The type is a String, so codes compare as text. Trimming makes " 1" and "1" equal once
        // set, but "01" stays distinct from "1".
        this.corderDptType = corderDptType == null ? null : corderDptType.trim();
    }

    public void setCorderField1(String corderField1) {
        this.corderField1 = corderField1 == null ? null : corderField1.trim();
    }

    public void setCorderField2(String corderField2) {
        this.corderField2 = corderField2 == null ? null : corderField2.trim();
    }

    public void setCorderId(String corderId) {
        this.corderId = corderId == null ? null : corderId.trim();
    }

    public void setCorderName(String corderName) {
        this.corderName = corderName == null ? null : corderName.trim();
    }

    public void setCorderNum(Integer corderNum) {
        // No check for zero, negative or null quantities.
        this.corderNum = corderNum;
    }

    public void setCorderPic(String corderPic) {
        this.corderPic = corderPic == null ? null : corderPic.trim();
    }

    public void setCorderPrice(BigDecimal corderPrice) {
        // The scale is kept as passed, so 19.9 and 19.90 are unequal under equals.
        this.corderPrice = corderPrice;
    }

    public void setCorderReturn(Integer corderReturn) {
        // The total reward points are stored as given and are not derived from the quantity.
        this.corderReturn = corderReturn;
    }

    public void setCorderSn(String corderSn) {
        // The order number is trimmed like every other id here; no format check is made.
        this.corderSn = corderSn == null ? null : corderSn.trim();
    }

    public void setCorderSpecDec(String corderSpecDec) {
        // Only outer whitespace is removed, so separators inside the spec text are kept.
        this.corderSpecDec = corderSpecDec == null ? null : corderSpecDec.trim();
    }

    public void setCorderSpecId(String corderSpecId) {
        this.corderSpecId = corderSpecId == null ? null : corderSpecId.trim();
    }
}
