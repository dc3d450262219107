/*
 * Describes one commodity as a serializable mutable bean of strings, boxed numbers, BigDecimal
 * amounts and boxed flags, with one getter and one setter per field and no logic between them.
 * Every field except isChecked is a reference type, so null marks a value that was never set, and
 * callers that unbox counts or flags must handle it. Setters store what they are given without
 * validation, so nothing here enforces any relation between prices, times or ids. CommodityShop
 * and CommoditySorted extend it and inherit its fields and Serializable.
 */
package com.welvilia.model.param;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implementing Serializable lets instances, including those of subclasses, go through Java
 * serialization; every field type declared here (String, Integer, Boolean, BigDecimal, boolean) is
 * itself serializable.
 */
public class Commodity implements Serializable {
    private String commodityCity;//城市
    /**
     * Integer counters such as this one are null until set, so unboxing getCommodityClick() into
     * an int throws NullPointerException.
     */
    private Integer commodityClick;//点击量
    private String commodityCloseReason;//下架
    private Integer commodityCollectNum;//商品收藏数量
    private Integer commodityCommentNum;//商品评论数量
    private String commodityCover;//商品图片封面
    private String commodityDes;//商品描述
    private BigDecimal commodityEmsPrice;//日常快递价格
    /**
     * Start and end times are plain strings; nothing here parses them or checks that the end comes
     * after the start.
     */
    private String commodityEndtime;//拼团结束时间
    /**
     * Like commodityField2, stored and returned unchanged, with no meaning given to it by any code
     * in this class.
     */
    private String commodityField1;
    private String commodityField2;
    private BigDecimal commodityGroupPrice;//拼团价格
    private Boolean commodityGroupTag;//是否参加了拼团
    private String commodityId;//商品编号
    private Boolean commodityIndate;//是否过期
    /**
     * Has no comment of its own and sits with the other BigDecimal amounts; like them it may be
     * null and is never derived from another field.
     */
    private BigDecimal commodityKdPrice;
    private String commodityKeyword;//关键字
    private String commodityName;//商品名称
    private BigDecimal commodityOldPrice;//成本价
    /**
     * The BigDecimal amounts are set independently, so nothing keeps group price, selling price,
     * cost price and discount in any order; BigDecimal equals also compares scale, so compare
     * amounts with compareTo.
     */
    private BigDecimal commodityPrice;//商品价格
    /**
     * A single string rather than two amounts, so it is not computed from commodityPrice or any
     * other field here.
     */
    private String commodityPriceInterval;//商品价格区间
    private String commodityProvice;//区域
    private BigDecimal commodityPyPrice;//平邮
    private Boolean commodityRecommand;//是否推荐
    private Integer commoditySaleNum;//商品销量
    private String commodityShopId;//店铺编号
    private Boolean commodityShopState;//商铺的状态
    private Boolean commodityShow;//是否在前台显示
    private String commoditySn;//商品货号
    private String commodityStarttime;//拼团开始时间
    private Boolean commodityState;//商品状态
    private String commodityTime;//商品添加时间
    /**
     * Boxed Boolean although its comment lists 1 and 0; a null here is neither value, and unboxing
     * it throws NullPointerException.
     */
    private Boolean commodityTransfeeCharge;//运费承担方式 1卖家包邮 0买家承担
    /**
     * An Integer, unlike the BigDecimal amounts above, so it holds whole numbers only, and no code
     * here ties it to commodityTransfeeCharge.
     */
    private Integer commodityTransport;//运费额度
    private String commodityTypeId;//商品分类
    /**
     * Set separately from commodityTypeId; no code here keeps the name in step with the id, so a
     * caller that changes one must set the other itself.
     */
    private String commodityTypeName;
    private Boolean commodityXianshi;//是否是限时折扣商品 1:是 0:否
    /**
     * Held apart from commodityXianshi; setting the flag neither sets nor clears this amount, so
     * the caller must keep both in step.
     */
    private BigDecimal commodityXianshiDiscount;//限时折扣价
    /**
     * Spelled comodity, and the accessors keep that spelling, so the bean property is
     * comodityBrandId.
     */
    private String comodityBrandId;//商品品牌id
    /**
     * The only primitive field, so it is false rather than null when unset; its accessors
     * isChecked and setChecked give the bean property name checked, not isChecked.
     */
    private boolean isChecked;

    public String getCommodityCity() {
        return commodityCity;
    }

    public Integer getCommodityClick() {
        return commodityClick;
    }

    public String getCommodityCloseReason() {
        return commodityCloseReason;
    }

    public Integer getCommodityCollectNum() {
        return commodityCollectNum;
    }

    public Integer getCommodityCommentNum() {
        return commodityCommentNum;
    }

    public String getCommodityCover() {
        return commodityCover;
    }

    public String getCommodityDes() {
        return commodityDes;
    }

    public BigDecimal getCommodityEmsPrice() {
        return commodityEmsPrice;
    }

    public String getCommodityEndtime() {
        return commodityEndtime;
    }

    public String getCommodityField1() {
        return commodityField1;
    }

    public String getCommodityField2() {
        return commodityField2;
    }

    public BigDecimal getCommodityGroupPrice() {
        return commodityGroupPrice;
    }

    /**
     * Boxed Boolean getters use the get prefix; JavaBeans introspection recognises the is prefix
     * only for primitive boolean, so renaming these to isX would hide the property from bean-based
     * tools.
     */
    public Boolean getCommodityGroupTag() {
        return commodityGroupTag;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public Boolean getCommodityIndate() {
        return commodityIndate;
    }

    public BigDecimal getCommodityKdPrice() {
        return commodityKdPrice;
    }

    public String getCommodityKeyword() {
        return commodityKeyword;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public BigDecimal getCommodityOldPrice() {
        return commodityOldPrice;
    }

    public BigDecimal getCommodityPrice() {
        return commodityPrice;
    }

    public String getCommodityPriceInterval() {
        return commodityPriceInterval;
    }

    public String getCommodityProvice() {
        return commodityProvice;
    }

    public BigDecimal getCommodityPyPrice() {
        return commodityPyPrice;
    }

    public Boolean getCommodityRecommand() {
        return commodityRecommand;
    }

    public Integer getCommoditySaleNum() {
        return commoditySaleNum;
    }

    public String getCommodityShopId() {
        return commodityShopId;
    }

    public Boolean getCommodityShopState() {
        return commodityShopState;
    }

    public Boolean getCommodityShow() {
        return commodityShow;
    }

    public String getCommoditySn() {
        return commoditySn;
    }

    public String getCommodityStarttime() {
        return commodityStarttime;
    }

    public Boolean getCommodityState() {
        return commodityState;
    }

    public String getCommodityTime() {
        return commodityTime;
    }

    public Boolean getCommodityTransfeeCharge() {
        return commodityTransfeeCharge;
    }

    public Integer getCommodityTransport() {
        return commodityTransport;
    }

    public String getCommodityTypeId() {
        return commodityTypeId;
    }

    public String getCommodityTypeName() {
        return commodityTypeName;
    }

    public Boolean getCommodityXianshi() {
        return commodityXianshi;
    }

    public BigDecimal getCommodityXianshiDiscount() {
        return commodityXianshiDiscount;
    }

    public String getComodityBrandId() {
        return comodityBrandId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCommodityCity(String commodityCity) {
        this.commodityCity = commodityCity;
    }

    public void setCommodityClick(Integer commodityClick) {
        this.commodityClick = commodityClick;
    }

    public void setCommodityCloseReason(String commodityCloseReason) {
        this.commodityCloseReason = commodityCloseReason;
    }

    public void setCommodityCollectNum(Integer commodityCollectNum) {
        this.commodityCollectNum = commodityCollectNum;
    }

    public void setCommodityCommentNum(Integer commodityCommentNum) {
        this.commodityCommentNum = commodityCommentNum;
    }

    public void setCommodityCover(String commodityCover) {
        this.commodityCover = commodityCover;
    }

    public void setCommodityDes(String commodityDes) {
        this.commodityDes = commodityDes;
    }

    public void setCommodityEmsPrice(BigDecimal commodityEmsPrice) {
        this.commodityEmsPrice = commodityEmsPrice;
    }

    public void setCommodityEndtime(String commodityEndtime) {
        this.commodityEndtime = commodityEndtime;
    }

    public void setCommodityField1(String commodityField1) {
        this.commodityField1 = commodityField1;
    }

    public void setCommodityField2(String commodityField2) {
        this.commodityField2 = commodityField2;
    }

    public void setCommodityGroupPrice(BigDecimal commodityGroupPrice) {
        this.commodityGroupPrice = commodityGroupPrice;
    }

    public void setCommodityGroupTag(Boolean commodityGroupTag) {
        this.commodityGroupTag = commodityGroupTag;
    }

    /**
     * Stores the id as given, null or empty included; nothing here checks its form or uniqueness.
     */
    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityIndate(Boolean commodityIndate) {
        this.commodityIndate = commodityIndate;
    }

    public void setCommodityKdPrice(BigDecimal commodityKdPrice) {
        this.commodityKdPrice = commodityKdPrice;
    }

    public void setCommodityKeyword(String commodityKeyword) {
        this.commodityKeyword = commodityKeyword;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityOldPrice(BigDecimal commodityOldPrice) {
        this.commodityOldPrice = commodityOldPrice;
    }

    /**
     * No check against commodityOldPrice or any other amount; negative or null values are
     * accepted.
     */
    public void setCommodityPrice(BigDecimal commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public void setCommodityPriceInterval(String commodityPriceInterval) {
        this.commodityPriceInterval = commodityPriceInterval;
    }

    public void setCommodityProvice(String commodityProvice) {
        this.commodityProvice = commodityProvice;
    }

    public void setCommodityPyPrice(BigDecimal commodityPyPrice) {
        this.commodityPyPrice = commodityPyPrice;
    }

    public void setCommodityRecommand(Boolean commodityRecommand) {
        this.commodityRecommand = commodityRecommand;
    }

    public void setCommoditySaleNum(Integer commoditySaleNum) {
        this.commoditySaleNum = commoditySaleNum;
    }

    public void setCommodityShopId(String commodityShopId) {
        this.commodityShopId = commodityShopId;
    }

    public void setCommodityShopState(Boolean commodityShopState) {
        this.commodityShopState = commodityShopState;
    }

    public void setCommodityShow(Boolean commodityShow) {
        this.commodityShow = commodityShow;
    }

    public void setCommoditySn(String commoditySn) {
        this.commoditySn = commoditySn;
    }

    public void setCommodityStarttime(String commodityStarttime) {
        this.commodityStarttime = commodityStarttime;
    }

    public void setCommodityState(Boolean commodityState) {
        this.commodityState = commodityState;
    }

    public void setCommodityTime(String commodityTime) {
        this.commodityTime = commodityTime;
    }

    public void setCommodityTransfeeCharge(Boolean commodityTransfeeCharge) {
        this.commodityTransfeeCharge = commodityTransfeeCharge;
    }

    public void setCommodityTransport(Integer commodityTransport) {
        this.commodityTransport = commodityTransport;
    }

    public void setCommodityTypeId(String commodityTypeId) {
        this.commodityTypeId = commodityTypeId;
    }

    public void setCommodityTypeName(String commodityTypeName) {
        this.commodityTypeName = commodityTypeName;
    }

    public void setCommodityXianshi(Boolean commodityXianshi) {
        this.commodityXianshi = commodityXianshi;
    }

    public void setCommodityXianshiDiscount(BigDecimal commodityXianshiDiscount) {
        this.commodityXianshiDiscount = commodityXianshiDiscount;
    }

    public void setComodityBrandId(String comodityBrandId) {
        this.comodityBrandId = comodityBrandId;
    }

}
