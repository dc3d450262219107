/*
 * Holds one shop's record as a mutable, serializable bean with identity and contact strings,
 * BigDecimal money and score values, Integer counters, Boolean flags, numeric region ids and
 * coordinates. Every String setter trims leading and trailing whitespace and keeps null as null.
 * Every other setter stores its argument unchanged. So strings read back may differ from what was
 * passed in, but numbers and flags never do. No field is validated or derived from another, and
 * nothing is initialized, so each getter returns null until its setter runs.
 */
package com.welvilia.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes it, and Shop instances serialized earlier then fail to deserialize.
 */
public class Shop implements Serializable{

	private Integer id;

    private String shopNo;

    private String shopname;

    private String phone;

    private String address;

    /**
     * shopdistance is a plain Double with no unit and no link to lat or lon in this class, so its
     * meaning depends on whatever code fills it.
     */
    private Double shopdistance;

    /**
     * The four BigDecimal fields are stored by reference. BigDecimal is immutable, so sharing the
     * caller's instance cannot change this record later.
     */
    private BigDecimal shopMoney;

    private BigDecimal product;

    private BigDecimal environment;

    private BigDecimal service;

    private Integer shopType;

    /**
     * Counters are Integer, not int, so they can be null. Unboxing one in arithmetic, for example
     * saleNum + 1, throws NullPointerException while it is unset.
     */
    private Integer saleNum;

    private Integer storeClick;

    private Integer collect;

    private Integer attention;

    /**
     * Boolean flags have three states: true, false and null. The getters use the getIs... form, so
     * bean tools see property names such as isAudit.
     */
    private Boolean is4s;

    private Boolean isAudit;

    private Boolean isUnion;

    private Integer commentCount;

    private Integer groupbuyNum;

    private String shopPic;

    private String description;

    private String imagePic;

    private String appointmentPic;

    private Boolean isAppointment;

    private Integer areaId;

    /**
     * city and provice are Integer ids here, but ShopInfo holds the same names as String, so
     * copying between the two types needs a conversion.
     */
    private Integer city;

    private Integer provice;

    private String geohash;

    /**
     * lat and lon are independent Doubles, and geohash is set separately; nothing here keeps the
     * three consistent.
     */
    private Double lat;

    private Double lon;
    
    private Boolean storeRecommend;
    
    private String createPerson;
    private String updatePerson;
    
    public String getAddress() {
        return address;
    }

    public String getAppointmentPic() {
        return appointmentPic;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public Integer getAttention() {
        return attention;
    }

    public Integer getCity() {
        return city;
    }

    public Integer getCollect() {
        return collect;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getEnvironment() {
        return environment;
    }

    public String getGeohash() {
        return geohash;
    }

    public Integer getGroupbuyNum() {
        return groupbuyNum;
    }

    public Integer getId() {
        return id;
    }

    public String getImagePic() {
        return imagePic;
    }

    public Boolean getIs4s() {
        return is4s;
    }

    public Boolean getIsAppointment() {
        return isAppointment;
    }

    public Boolean getIsAudit() {
        return isAudit;
    }

    public Boolean getIsUnion() {
        return isUnion;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public String getPhone() {
        return phone;
    }

    public BigDecimal getProduct() {
        return product;
    }

    public Integer getProvice() {
        return provice;
    }

    public Integer getSaleNum() {
        return saleNum;
    }

    public BigDecimal getService() {
        return service;
    }

    public BigDecimal getShopMoney() {
        return shopMoney;
    }

    public String getShopNo() {
        return shopNo;
    }

    public String getShopPic() {
        return shopPic;
    }

    public Integer getShopType() {
        return shopType;
    }

    public Double getShopdistance() {
        return shopdistance;
    }

    public String getShopname() {
        return shopname;
    }

    public Integer getStoreClick() {
        return storeClick;
    }

    public Boolean getStoreRecommend() {
        return storeRecommend;
    }

    public String getUpdatePerson() {
        return updatePerson;
    }

    public void setAddress(String address) {
        // Trim example: setAddress("  abc ") stores "abc". An all-space argument becomes an empty
        // string, not null, and null passes through unchanged.
        this.address = address == null ? null : address.trim();
    }

    public void setAppointmentPic(String appointmentPic) {
        this.appointmentPic = appointmentPic == null ? null : appointmentPic.trim();
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setAttention(Integer attention) {
        this.attention = attention;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson == null ? null : createPerson.trim();
    }

    public void setDescription(String description) {
        this.description = description == null ? null : description.trim();
    }

    public void setEnvironment(BigDecimal environment) {
        this.environment = environment;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash == null ? null : geohash.trim();
    }

    public void setGroupbuyNum(Integer groupbuyNum) {
        this.groupbuyNum = groupbuyNum;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImagePic(String imagePic) {
        this.imagePic = imagePic == null ? null : imagePic.trim();
    }

    public void setIs4s(Boolean is4s) {
        this.is4s = is4s;
    }

    public void setIsAppointment(Boolean isAppointment) {
        this.isAppointment = isAppointment;
    }

    public void setIsAudit(Boolean isAudit) {
        this.isAudit = isAudit;
    }

    public void setIsUnion(Boolean isUnion) {
        this.isUnion = isUnion;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? null : phone.trim();
    }

    public void setProduct(BigDecimal product) {
        this.product = product;
    }

    public void setProvice(Integer provice) {
        this.provice = provice;
    }

    public void setSaleNum(Integer saleNum) {
        this.saleNum = saleNum;
    }

    public void setService(BigDecimal service) {
        this.service = service;
    }

    public void setShopMoney(BigDecimal shopMoney) {
        this.shopMoney = shopMoney;
    }

    public void setShopNo(String shopNo) {
        // Because trimming happens here, a lookup that compares shopNo against untrimmed input can
        // miss, so search keys need the same trim.
        this.shopNo = shopNo == null ? null : shopNo.trim();
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic == null ? null : shopPic.trim();
    }

    public void setShopType(Integer shopType) {
        this.shopType = shopType;
    }

    public void setShopdistance(Double shopdistance) {
        this.shopdistance = shopdistance;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname == null ? null : shopname.trim();
    }

    public void setStoreClick(Integer storeClick) {
        this.storeClick = storeClick;
    }

    public void setStoreRecommend(Boolean storeRecommend) {
        this.storeRecommend = storeRecommend;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson == null ? null : updatePerson.trim();
    }

    
}
