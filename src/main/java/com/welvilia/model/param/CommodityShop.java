/*
 * Extends Commodity with shop details (address, region ids, ratings, coordinates, contact and
 * state) and a list of ShopWithPic, so one object carries a commodity and its shop together. It
 * inherits Serializable and every Commodity field, including commodityShopId, which is stored
 * apart from shopId here. All added fields are reference types and start as null. Each accessor
 * reads or writes one field without checks.
 */
package com.welvilia.model.param;

import java.util.List;

/**
 * Because it is a Commodity, it can be passed wherever a Commodity is expected; Java serialization
 * of an instance also writes the pic list and its elements, so they must be serializable for it to
 * succeed.
 */
public class CommodityShop extends Commodity  {
    private String shopAddress;//地址
    private String shopAreaId;//区域id
    private Boolean shopAudit;//商铺审核情况
    private String shopCityId;//城市id
    private Integer shopCredit;//信誉积分
    /**
     * Rating fields are boxed Float, so they are null when unset and carry only float precision;
     * nothing here keeps them in any range.
     */
    private Float shopDesdit;//描述相符评分
    private String shopGradeId;//店铺等级id
    /**
     * Separate from the inherited commodityShopId; nothing in either class copies one into the
     * other, so a caller must set both when they have to agree.
     */
    private String shopId;//店铺编号，主键
    private String shopImage;//店铺门面 缩略图(手机)
    private String shopImage1;//店铺门面 原图
    /**
     * Boxed Double, unlike the primitive double coordinates in CommoditySorted, so a missing
     * latitude or longitude reads as null here rather than 0.0.
     */
    private Double shopLat;// 纬度
    private Double shopLon;//经度
    private String shopName;//店铺名称
    private Float shopPraise;//综合评价 平均数
    private String shopProviceId;//省份id
    /**
     * Boxed Boolean like the other flags; its comment lists 1 and 0, but null is also possible
     * until set.
     */
    private Boolean shopRecommend;// 是否推荐 1:是 0:否
    private Float shopService;//服务态度评分
    private String shopShoptypeId;//店铺分类id
    private Integer shopSort;//商铺排序
    private Boolean shopState;//商铺状态
    private String shopTel;//电话号码
    private String shopTime;//商铺开通时间
    /**
     * Held by reference: setPic stores the list it is given and getPic returns that same list, so
     * changes made through either are visible to the other.
     */
    private List<ShopWithPic> pic;

      public List<ShopWithPic> getPic() {
        return pic;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopAreaId() {
        return shopAreaId;
    }

    public Boolean getShopAudit() {
        return shopAudit;
    }

    public String getShopCityId() {
        return shopCityId;
    }

    public Integer getShopCredit() {
        return shopCredit;
    }

    public Float getShopDesdit() {
        return shopDesdit;
    }

    public String getShopGradeId() {
        return shopGradeId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopImage() {
        return shopImage;
    }

    public String getShopImage1() {
        return shopImage1;
    }

    public Double getShopLat() {
        return shopLat;
    }

    public Double getShopLon() {
        return shopLon;
    }

    public String getShopName() {
        return shopName;
    }

    public Float getShopPraise() {
        return shopPraise;
    }

    public String getShopProviceId() {
        return shopProviceId;
    }

    public Boolean getShopRecommend() {
        return shopRecommend;
    }

    public Float getShopService() {
        return shopService;
    }

    public String getShopShoptypeId() {
        return shopShoptypeId;
    }

    public Integer getShopSort() {
        return shopSort;
    }

    public Boolean getShopState() {
        return shopState;
    }

    public String getShopTel() {
        return shopTel;
    }

    public String getShopTime() {
        return shopTime;
    }

    public void setPic(List<ShopWithPic> pic) {
        this.pic = pic;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopAreaId(String shopAreaId) {
        this.shopAreaId = shopAreaId;
    }

    public void setShopAudit(Boolean shopAudit) {
        this.shopAudit = shopAudit;
    }

    public void setShopCityId(String shopCityId) {
        this.shopCityId = shopCityId;
    }

    public void setShopCredit(Integer shopCredit) {
        this.shopCredit = shopCredit;
    }

    public void setShopDesdit(Float shopDesdit) {
        this.shopDesdit = shopDesdit;
    }

    public void setShopGradeId(String shopGradeId) {
        this.shopGradeId = shopGradeId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public void setShopImage1(String shopImage1) {
        this.shopImage1 = shopImage1;
    }

    public void setShopLat(Double shopLat) {
        this.shopLat = shopLat;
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

    public void setShopService(Float shopService) {
        this.shopService = shopService;
    }

    public void setShopShoptypeId(String shopShoptypeId) {
        this.shopShoptypeId = shopShoptypeId;
    }

    public void setShopSort(Integer shopSort) {
        this.shopSort = shopSort;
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
}
