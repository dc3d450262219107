/*
 * Holds a fuller shop record than Shop: login and identity strings, scores, service-type flags,
 * audit and validity dates, location as Strings plus coordinates, and nested lists of ShopPicture
 * and Commodity objects. Unlike Shop, no setter here trims or converts its argument; each stores
 * the value exactly as given, including null. Lists and Dates are kept by reference, so the caller
 * and this object share them, and a later change on either side is seen by both. Nothing is
 * initialized, so every getter returns null until set.
 */
package com.welvilia.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared. Serializing an instance also serializes the list fields, which
 * at runtime requires the actual list objects and their elements to be serializable; ShopPicture
 * is.
 */
public class ShopInfo implements Serializable{

	private Integer id;

	private String shopNo;

	private String password;

	private String shopname;

	private String phone;

	private BigDecimal product;

	private BigDecimal environment;

	private BigDecimal service;

	private Integer shopType;

	private Integer collect;

	private Integer attention;

	private Boolean is4s;

	private String introduce;

	private String businessPic;

	private String qualificationsPic;
	
	private Integer qualificationsClass;
	/**
	 * provice, city and areaId are Strings here but Integers in Shop, so copying them into a Shop
	 * means converting between String and Integer.
	 */
	private String provice;

	private String city;

	private String areaId;

	private String address;

	/**
	 * examineDate, beginDate and endDate are independent, and nothing checks that beginDate comes
	 * before endDate.
	 */
	private Date examineDate;

	private Date beginDate;

	private Date endDate;

	/**
	 * getShopPictures returns the stored list itself, not a copy, so adding to the returned list
	 * changes this object. It is null until setShopPictures runs.
	 */
	private List<ShopPicture> shopPictures;
	
	private String imagePic;

    private String geohash;

    private Double lat;

    private Double lon;

    /**
     * statue and type are raw Integers, and this class enforces no allowed range for either.
     */
    private Integer statue;
    
	private Boolean isUnion;

	private Boolean isvip;

	private Boolean isgolden;

	/**
	 * Service flags are Boolean wrappers, so each may be null. Writing if (info.getIsWash())
	 * throws NullPointerException when the flag is unset, while Boolean.TRUE.equals(...) does not.
	 */
	private Boolean isWash;//洗车

	private Boolean isMaintenance;//保养

	private Boolean isCosmetology;//美容

	private Boolean isNight;//夜间救援
	
	private Boolean isRescue;//救援

	private Boolean isRepari;//维修（钣金、喷漆、维修）
	
	private Integer peopleNum;//工作人员数量
	
	/**
	 * commodities follows the same by-reference rule as shopPictures: the getter hands back the
	 * stored list.
	 */
	private List<Commodity> commodities;//服务商品
	private String examinePerson;
	private String updatePerson;

	/**
	 * Nothing in this class sets createDate or updateDate. Because Date is mutable, calling
	 * setTime on a Date that was passed in also alters this record.
	 */
	private Date createDate;
	private Date updateDate;
	private Integer type;

	public String getAddress() {
		return address;
	}

	public String getAreaId() {
		return areaId;
	}

	public Integer getAttention() {
		return attention;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public String getBusinessPic() {
		return businessPic;
	}

	public String getCity() {
		return city;
	}

	public Integer getCollect() {
		return collect;
	}

	public List<Commodity> getCommodities() {
		return commodities;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public BigDecimal getEnvironment() {
		return environment;
	}

	public Date getExamineDate() {
		return examineDate;
	}

	public String getExaminePerson() {
		return examinePerson;
	}

	public String getGeohash() {
		return geohash;
	}

	public Integer getId() {
		return id;
	}

	public String getImagePic() {
		return imagePic;
	}

	public String getIntroduce() {
		return introduce;
	}

	public Boolean getIs4s() {
		return is4s;
	}

	public Boolean getIsCosmetology() {
		return isCosmetology;
	}

	public Boolean getIsMaintenance() {
		return isMaintenance;
	}

	public Boolean getIsNight() {
		return isNight;
	}

	public Boolean getIsRepari() {
		return isRepari;
	}

	public Boolean getIsRescue() {
		return isRescue;
	}

	public Boolean getIsUnion() {
		return isUnion;
	}

	public Boolean getIsWash() {
		return isWash;
	}

	public Boolean getIsgolden() {
		return isgolden;
	}

	public Boolean getIsvip() {
		return isvip;
	}

	public Double getLat() {
		return lat;
	}

	public Double getLon() {
		return lon;
	}

	public String getPassword() {
		return password;
	}

	public Integer getPeopleNum() {
		return peopleNum;
	}

	public String getPhone() {
		return phone;
	}

	public BigDecimal getProduct() {
		return product;
	}

	public String getProvice() {
		return provice;
	}

	public Integer getQualificationsClass() {
		return qualificationsClass;
	}

	public String getQualificationsPic() {
		return qualificationsPic;
	}

	public BigDecimal getService() {
		return service;
	}

	public String getShopNo() {
		return shopNo;
	}

	public List<ShopPicture> getShopPictures() {
		return shopPictures;
	}

	public Integer getShopType() {
		return shopType;
	}

	public String getShopname() {
		return shopname;
	}

	public Integer getStatue() {
		return statue;
	}

	public Integer getType() {
		return type;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public String getUpdatePerson() {
		return updatePerson;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * setAreaId accepts any String, with no check that it matches city or provice.
	 */
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setAttention(Integer attention) {
		this.attention = attention;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public void setBusinessPic(String businessPic) {
		this.businessPic = businessPic;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCollect(Integer collect) {
		this.collect = collect;
	}

	public void setCommodities(List<Commodity> commodities) {
		this.commodities = commodities;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setEnvironment(BigDecimal environment) {
		this.environment = environment;
	}

	public void setExamineDate(Date examineDate) {
		this.examineDate = examineDate;
	}

	public void setExaminePerson(String examinePerson) {
		this.examinePerson = examinePerson;
	}

	public void setGeohash(String geohash) {
		this.geohash = geohash;
	}

	/**
	 * There are two setId overloads. An int argument or literal picks this one and autoboxes it,
	 * while setId(null) or an Integer argument picks setId(Integer). Both write the same field.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setImagePic(String imagePic) {
		this.imagePic = imagePic;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setIs4s(Boolean is4s) {
		this.is4s = is4s;
	}

	public void setIsCosmetology(Boolean isCosmetology) {
		this.isCosmetology = isCosmetology;
	}

	public void setIsMaintenance(Boolean isMaintenance) {
		this.isMaintenance = isMaintenance;
	}

	public void setIsNight(Boolean isNight) {
		this.isNight = isNight;
	}

	public void setIsRepari(Boolean isRepari) {
		this.isRepari = isRepari;
	}

	public void setIsRescue(Boolean isRescue) {
		this.isRescue = isRescue;
	}

	public void setIsUnion(Boolean isUnion) {
		this.isUnion = isUnion;
	}

	public void setIsWash(Boolean isWash) {
		this.isWash = isWash;
	}

	public void setIsgolden(Boolean isgolden) {
		this.isgolden = isgolden;
	}

	public void setIsvip(Boolean isvip) {
		this.isvip = isvip;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public void setLon(Double lon) {
		this.lon = lon;
	}

	/**
	 * The password is stored exactly as passed, without the trimming that the Shop and User
	 * setters apply.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public void setPeopleNum(Integer peopleNum) {
		this.peopleNum = peopleNum;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProduct(BigDecimal product) {
		this.product = product;
	}

	public void setProvice(String provice) {
		this.provice = provice;
	}

	public void setQualificationsClass(Integer qualificationsClass) {
		this.qualificationsClass = qualificationsClass;
	}

	public void setQualificationsPic(String qualificationsPic) {
		this.qualificationsPic = qualificationsPic;
	}

	public void setService(BigDecimal service) {
		this.service = service;
	}

	public void setShopNo(String shopNo) {
		this.shopNo = shopNo;
	}

	public void setShopPictures(List<ShopPicture> shopPictures) {
		this.shopPictures = shopPictures;
	}

	public void setShopType(Integer shopType) {
		this.shopType = shopType;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public void setStatue(Integer statue) {
		this.statue = statue;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public void setUpdatePerson(String updatePerson) {
		this.updatePerson = updatePerson;
	}

	
}
