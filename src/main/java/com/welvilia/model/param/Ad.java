/*
 * Holds one advertisement or promotion record as a serializable bean with one getter and one
 * setter per field. Every String setter trims surrounding whitespace and stores a null argument as
 * null. Boolean, Integer and BigDecimal setters store the argument exactly as given. AdService
 * carries lists of these records.
 */
package com.welvilia.model.param;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 广告、促销实体用参数类
 */
public class Ad implements Serializable {

    /**
     * 自增、主键
     */
    private String adId;
    /**
     * 类型：1、广告 2、促销
     */
    private Boolean adType;


    /**
     * 是否启用:1、初始状态-启用  0、禁用；
     * 其他1-3、其他状态删除
     */
    private Boolean adIsShow;

    /**
     * 广告、促销位置id
     */
    private String adPositionId;

    /**
     * 广告名称
     */
    private String adContent;

    /**
     * 广告描述、简介
     */
    private String adContentDes;


    /**
     * 广告缴费金额
     */
    private BigDecimal adPay;

    /**
     * 广告排序
     */
    private Integer adSort;

    /**
     * 点击次数统计
     */
    private Integer adClickNum;


    /**
     * 广告上线时间
     */
    private String adStarttime;

    /**
     * 广告下线时间
     */
    private String adEndtime;

    /**
     * 积分购买类型：1、积分购买 0、不允许
     */
    private Boolean adBuyType;

    /**
     * 备用字段1
     * 封面图地址
     */
    private String adField1;

    /**
     * 备用字段2
     * 链接
     */
    private String adField2;

    public Boolean getAdBuyType() {
        return adBuyType;
    }

    public Integer getAdClickNum() {
        return adClickNum;
    }

    public String getAdContent() {
        return adContent;
    }

    public String getAdContentDes() {
        return adContentDes;
    }

    public String getAdEndtime() {
        return adEndtime;
    }

    public String getAdField1() {
        return adField1;
    }

    public String getAdField2() {
        return adField2;
    }

    public String getAdId() {
        return adId;
    }

    public Boolean getAdIsShow() {
        return adIsShow;
    }

    public BigDecimal getAdPay() {
        return adPay;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    /**
     * The field is boxed and starts as null, so unboxing the result of an unset sort into an int
     * throws NullPointerException.
     */
    public Integer getAdSort() {
        return adSort;
    }

    public String getAdStarttime() {
        return adStarttime;
    }

    /**
     * Only true, false or null can be held here.
     */
    public Boolean getAdType() {
        return adType;
    }

    public void setAdBuyType(Boolean adBuyType) {
        this.adBuyType = adBuyType;
    }

    /**
     * No sign or range check is made, and null is accepted because the field is boxed.
     */
    public void setAdClickNum(Integer adClickNum) {
        this.adClickNum = adClickNum;
    }

    public void setAdContent(String adContent) {
        // Trimming turns "  Summer sale " into "Summer sale" and keeps inner spaces. A null
        // argument stays null instead of failing in trim(). An all-blank name becomes the empty
        // string, not null.
        this.adContent = adContent == null ? null : adContent.trim();
    }

    public void setAdContentDes(String adContentDes) {
        this.adContentDes = adContentDes == null ? null : adContentDes.trim();
    }

    /**
     * The end time is plain text: it is trimmed but not parsed, so any format is accepted and
     * nothing compares it with the start time.
     */
    public void setAdEndtime(String adEndtime) {
        this.adEndtime = adEndtime == null ? null : adEndtime.trim();
    }

    public void setAdField1(String adField1) {
        this.adField1 = adField1 == null ? null : adField1.trim();
    }

    public void setAdField2(String adField2) {
        this.adField2 = adField2 == null ? null : adField2.trim();
    }

    public void setAdId(String adId) {
        this.adId = adId == null ? null : adId.trim();
    }

    public void setAdIsShow(Boolean adIsShow) {
        this.adIsShow = adIsShow;
    }

    /**
     * Stored as given, with no scale or sign check. BigDecimal keeps the caller's scale, so 10 and
     * 10.00 stay unequal under equals.
     */
    public void setAdPay(BigDecimal adPay) {
        this.adPay = adPay;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId == null ? null : adPositionId.trim();
    }

    public void setAdSort(Integer adSort) {
        this.adSort = adSort;
    }

    /**
     * Like the end time, this is trimmed text with no date parsing.
     */
    public void setAdStarttime(String adStarttime) {
        this.adStarttime = adStarttime == null ? null : adStarttime.trim();
    }

    public void setAdType(Boolean adType) {
        this.adType = adType;
    }
}
