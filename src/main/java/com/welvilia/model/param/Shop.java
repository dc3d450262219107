/*
 * Holds one shop record as a plain Serializable bean: private fields, a getter for each and a
 * setter for each that stores the argument unchanged. Nothing validates, trims, defaults or links
 * values. Every wrapper-typed field (Integer, Double, Float, Boolean) stays null until its setter
 * is called, and the String fields keep whatever whitespace they were given. shopWithBLOBs extends
 * this class and reaches these private fields only through the accessors below.
 */
package com.welvilia.model.param;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field here also changes the derived id for shopWithBLOBs, and serialized forms
 * written before such a change then fail to deserialize with InvalidClassException.
 */
public class Shop implements Serializable {

    private String shopId;

    private String shopName;

    private String shopImage;

    /**
     * Boxed Integer, null until set; unboxing it into an int, e.g. int c = getShopCredit(), throws
     * NullPointerException while it is null.
     */
    private Integer shopCredit;

    private String shopLable;

    private String shopGradeId;

    private String shopCityId;

    private String shopAreaId;

    /**
     * shopLon and shopLat are Double wrappers, so an unset value is null rather than 0.0; code
     * that does arithmetic on them must check for null before unboxing.
     */
    private Double shopLon;

    private Double shopLat;

    private String shopCloseTime;

    private String shopCloseInfo;

    private String shopAddress;

    private String shopTel;

    /**
     * The Boolean fields (shopState, shopRecommend, shopAuth, shopAudit) each have three possible
     * values: true, false and null. The getters return the wrapper, so a test such as if
     * (getShopState()) throws NullPointerException while the field is null.
     */
    private Boolean shopState;

    private Boolean shopRecommend;

    /**
     * The Float fields (shopSpeed, shopService, shopDesdit, shopPraise) are stored exactly as
     * given with no range check, so negative values, NaN or null all pass through.
     */
    private Float shopSpeed;

    private String shopTwocode;

    private Integer shopCollectNum;

    private Boolean shopAuth;

    private String shopKeySeo;

    private String shopSeoDes;

    private Float shopService;

    private Boolean shopAudit;

    private String shopImage1;

    private Float shopDesdit;

    private Float shopPraise;

    private String shopShoptypeId;

    private String shopTime;

    private Integer shopSort;

    private String shopLogo;

    private String shopBanner;

    private String shopField1;

    private String shopField2;

    private String shopProviceId;

    /**
     * Each getter returns its field as stored, with no default for null, so callers see exactly
     * what the last setter call or deserialization left.
     */
    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopImage() {
        return shopImage;
    }

    public Integer getShopCredit() {
        return shopCredit;
    }

    public String getShopLable() {
        return shopLable;
    }

    public String getShopGradeId() {
        return shopGradeId;
    }

    public String getShopCityId() {
        return shopCityId;
    }

    public String getShopAreaId() {
        return shopAreaId;
    }

    public Double getShopLon() {
        return shopLon;
    }

    public Double getShopLat() {
        return shopLat;
    }

    public String getShopCloseTime() {
        return shopCloseTime;
    }

    public String getShopCloseInfo() {
        return shopCloseInfo;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopTel() {
        return shopTel;
    }

    public Boolean getShopState() {
        return shopState;
    }

    public Boolean getShopRecommend() {
        return shopRecommend;
    }

    public Float getShopSpeed() {
        return shopSpeed;
    }

    public String getShopTwocode() {
        return shopTwocode;
    }

    public Integer getShopCollectNum() {
        return shopCollectNum;
    }

    public Boolean getShopAuth() {
        return shopAuth;
    }

    public String getShopKeySeo() {
        return shopKeySeo;
    }

    public String getShopSeoDes() {
        return shopSeoDes;
    }

    public Float getShopService() {
        return shopService;
    }

    public Boolean getShopAudit() {
        return shopAudit;
    }

    public String getShopImage1() {
        return shopImage1;
    }

    public Float getShopDesdit() {
        return shopDesdit;
    }

    public Float getShopPraise() {
        return shopPraise;
    }

    public String getShopShoptypeId() {
        return shopShoptypeId;
    }

    public String getShopTime() {
        return shopTime;
    }

    public Integer getShopSort() {
        return shopSort;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopBanner() {
        return shopBanner;
    }

    public String getShopField1() {
        return shopField1;
    }

    public String getShopField2() {
        return shopField2;
    }

    public String getShopProviceId() {
        return shopProviceId;
    }

    /**
     * Setters run independently and may be called in any order; each replaces one field with the
     * argument as given, without the trimming that the setters in shopWithBLOBs and Version apply.
     */
    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopAreaId(String shopAreaId) {
        this.shopAreaId = shopAreaId;
    }

    public void setShopAudit(Boolean shopAudit) {
        this.shopAudit = shopAudit;
    }

    public void setShopAuth(Boolean shopAuth) {
        this.shopAuth = shopAuth;
    }

    public void setShopBanner(String shopBanner) {
        this.shopBanner = shopBanner;
    }

    public void setShopCityId(String shopCityId) {
        this.shopCityId = shopCityId;
    }

    public void setShopCloseInfo(String shopCloseInfo) {
        this.shopCloseInfo = shopCloseInfo;
    }

    public void setShopCloseTime(String shopCloseTime) {
        this.shopCloseTime = shopCloseTime;
    }

    public void setShopCollectNum(Integer shopCollectNum) {
        this.shopCollectNum = shopCollectNum;
    }

    public void setShopCredit(Integer shopCredit) {
        this.shopCredit = shopCredit;
    }

    public void setShopDesdit(Float shopDesdit) {
        this.shopDesdit = shopDesdit;
    }

    public void setShopField1(String shopField1) {
        this.shopField1 = shopField1;
    }

    public void setShopField2(String shopField2) {
        this.shopField2 = shopField2;
    }

    public void setShopGradeId(String shopGradeId) {
        this.shopGradeId = shopGradeId;
    }

    /**
     * Null, empty or duplicate ids are all accepted; this bean does nothing to keep ids unique.
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public void setShopImage1(String shopImage1) {
        this.shopImage1 = shopImage1;
    }

    public void setShopKeySeo(String shopKeySeo) {
        this.shopKeySeo = shopKeySeo;
    }

    public void setShopLable(String shopLable) {
        this.shopLable = shopLable;
    }

    /**
     * No bounds check: any double, including NaN or infinity, is stored.
     */
    public void setShopLat(Double shopLat) {
        this.shopLat = shopLat;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopLon(Double shopLon) {
        this.shopLon = shopLon;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPraise(Float shopPraise) {
        this.shopPraise = shopPraise;
    }

    public void setShopProviceId(String shopProviceId) {
        this.shopProviceId = shopProviceId;
    }

    public void setShopRecommend(Boolean shopRecommend) {
        this.shopRecommend = shopRecommend;
    }

    public void setShopSeoDes(String shopSeoDes) {
        this.shopSeoDes = shopSeoDes;
    }

    public void setShopService(Float shopService) {
        this.shopService = shopService;
    }

    public void setShopShoptypeId(String shopShoptypeId) {
        this.shopShoptypeId = shopShoptypeId;
    }

    public void setShopSort(Integer shopSort) {
        this.shopSort = shopSort;
    }

    public void setShopSpeed(Float shopSpeed) {
        this.shopSpeed = shopSpeed;
    }

    public void setShopState(Boolean shopState) {
        this.shopState = shopState;
    }

    public void setShopTel(String shopTel) {
        this.shopTel = shopTel;
    }

    public void setShopTime(String shopTime) {
        this.shopTime = shopTime;
    }

    public void setShopTwocode(String shopTwocode) {
        this.shopTwocode = shopTwocode;
    }
}
