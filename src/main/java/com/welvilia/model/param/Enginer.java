package com.welvilia.model.param;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Persistent bean for one technician. Every String setter trims surrounding whitespace and keeps
 * null as null; numeric, BigDecimal and Boolean setters store the value unchanged.
 */
public class Enginer implements Serializable {

    /**
     * 技师Id
     */
    private String enginerId;

    /**
     * 店铺Id
     */
    private String enginerShopId;

    /**
     * 技师姓名
     */
    private String enginerName;

    /**
     * 技师头像
     */
    private String enginerImage;

    /**
     * 技师年龄
     */
    private Integer enginerAge;

    /**
     * 技师电话
     */
    private String enginerPhone;

    /**
     * 技师密码
     */
    private String enginerPassword;

    /**
     * 技师技能
     */
    private String enginerSkill;

    /**
     * 技师等级
     */
    private BigDecimal enginerGoods;

    /**
     * 技师被评分
     */
    private Integer enginerPoint;

    /**
     * 技师受赞
     */
    private Integer enginerComment;

    /**
     * 技师签到(0:未签到,1:已签到)
     */
    private Boolean enginerStatue;

    /**
     * 技师是否接受预约(0:不接受预约，1:接受预约)
     */
    private Boolean enginerShow;

    /**
     * 技师经度(百度)(lon)
     */
    private Double enginerLon;

    /**
     * 技师纬度(百度)(lat)
     */
    private Float enginerLat;

    /**
     * 技师预约人数
     */
    private Integer enginerOrder;

    /**
     * 技师入驻时间
     */
    private String enginerTime;

    /**
     * 开票额度
     */
    private BigDecimal enginerMoney;

    /**
     * 提现密码
     */
    private String enginerField1;

    /**
     * 备注
     */
    private String enginerField2;

    /**
     * 技师Id
     * @return ENGINER_ID  技师Id
     */
    public String getEnginerId() {
        return enginerId;
    }

    /**
     * 技师Id
     * @param enginerId  技师Id
     */
    public void setEnginerId(String enginerId) {
        // Trimming stores " abc " as "abc" and turns a blank "   " into the empty string, not
        // null. Lookups by this id must use the trimmed form.
        this.enginerId = enginerId == null ? null : enginerId.trim();
    }

    /**
     * 店铺Id
     * @return ENGINER_SHOP_ID  店铺Id
     */
    public String getEnginerShopId() {
        return enginerShopId;
    }

    /**
     * 店铺Id
     * @param enginerShopId  店铺Id
     */
    public void setEnginerShopId(String enginerShopId) {
        this.enginerShopId = enginerShopId == null ? null : enginerShopId.trim();
    }

    /**
     * 技师姓名
     * @return ENGINER_NAME  技师姓名
     */
    public String getEnginerName() {
        return enginerName;
    }

    /**
     * 技师姓名
     * @param enginerName  技师姓名
     */
    public void setEnginerName(String enginerName) {
        this.enginerName = enginerName == null ? null : enginerName.trim();
    }

    /**
     * 技师头像
     * @return ENGINER_IMAGE  技师头像
     */
    public String getEnginerImage() {
        return enginerImage;
    }

    /**
     * 技师头像
     * @param enginerImage  技师头像
     */
    public void setEnginerImage(String enginerImage) {
        this.enginerImage = enginerImage == null ? null : enginerImage.trim();
    }

    /**
     * 技师年龄
     * @return ENGINER_AGE  技师年龄
     */
    public Integer getEnginerAge() {
        return enginerAge;
    }

    /**
     * 技师年龄
     * @param enginerAge  技师年龄
     */
    public void setEnginerAge(Integer enginerAge) {
        // This is a wrapper type, so null means no value. Unboxing a null into an int throws
        // NullPointerException.
        this.enginerAge = enginerAge;
    }

    /**
     * 技师电话
     * @return ENGINER_PHONE  技师电话
     */
    public String getEnginerPhone() {
        return enginerPhone;
    }

    /**
     * 技师电话
     * @param enginerPhone  技师电话
     */
    public void setEnginerPhone(String enginerPhone) {
        this.enginerPhone = enginerPhone == null ? null : enginerPhone.trim();
    }

    /**
     * 技师密码
     * @return ENGINER_PASSWORD  技师密码
     */
    public String getEnginerPassword() {
        return enginerPassword;
    }

    /**
     * 技师密码
     * @param enginerPassword  技师密码
     */
    public void setEnginerPassword(String enginerPassword) {
        // The password is trimmed too, so spaces at either end never reach the stored value. Any
        // value compared against it has to be trimmed the same way to match.
        this.enginerPassword = enginerPassword == null ? null : enginerPassword.trim();
    }

    /**
     * 技师技能
     * @return ENGINER_SKILL  技师技能
     */
    public String getEnginerSkill() {
        return enginerSkill;
    }

    /**
     * 技师技能
     * @param enginerSkill  技师技能
     */
    public void setEnginerSkill(String enginerSkill) {
        this.enginerSkill = enginerSkill == null ? null : enginerSkill.trim();
    }

    /**
     * 技师等级
     * @return ENGINER_GOODS  技师等级
     */
    public BigDecimal getEnginerGoods() {
        return enginerGoods;
    }

    /**
     * 技师等级
     * @param enginerGoods  技师等级
     */
    public void setEnginerGoods(BigDecimal enginerGoods) {
        // The value is stored as given, without rescaling. BigDecimal.equals counts scale, so 4.5
        // and 4.50 are not equal, while compareTo treats them as the same.
        this.enginerGoods = enginerGoods;
    }

    /**
     * 技师被评分
     * @return ENGINER_POINT  技师被评分
     */
    public Integer getEnginerPoint() {
        return enginerPoint;
    }

    /**
     * 技师被评分
     * @param enginerPoint  技师被评分
     */
    public void setEnginerPoint(Integer enginerPoint) {
        this.enginerPoint = enginerPoint;
    }

    /**
     * 技师受赞
     * @return ENGINER_COMMENT  技师受赞
     */
    public Integer getEnginerComment() {
        return enginerComment;
    }

    /**
     * 技师受赞
     * @param enginerComment  技师受赞
     */
    public void setEnginerComment(Integer enginerComment) {
        this.enginerComment = enginerComment;
    }

    /**
     * 技师签到(0:未签到,1:已签到)
     * @return ENGINER_STATUE  技师签到(0:未签到,1:已签到)
     */
    public Boolean getEnginerStatue() {
        return enginerStatue;
    }

    /**
     * 技师签到(0:未签到,1:已签到)
     * @param enginerStatue  技师签到(0:未签到,1:已签到)
     */
    public void setEnginerStatue(Boolean enginerStatue) {
        // In this Boolean wrapper, the 0 and 1 of the field comment map to false and true, and
        // null is a third, unset state.
        this.enginerStatue = enginerStatue;
    }

    /**
     * 技师是否接受预约(0:不接受预约，1:接受预约)
     * @return ENGINER_SHOW  技师是否接受预约(0:不接受预约，1:接受预约)
     */
    public Boolean getEnginerShow() {
        return enginerShow;
    }

    /**
     * 技师是否接受预约(0:不接受预约，1:接受预约)
     * @param enginerShow  技师是否接受预约(0:不接受预约，1:接受预约)
     */
    public void setEnginerShow(Boolean enginerShow) {
        this.enginerShow = enginerShow;
    }

    /**
     * 技师经度(百度)(lon)
     * @return ENGINER_LON  技师经度(百度)(lon)
     */
    public Double getEnginerLon() {
        return enginerLon;
    }

    /**
     * 技师经度(百度)(lon)
     * @param enginerLon  技师经度(百度)(lon)
     */
    public void setEnginerLon(Double enginerLon) {
        this.enginerLon = enginerLon;
    }

    /**
     * 技师纬度(百度)(lat)
     * @return ENGINER_LAT  技师纬度(百度)(lat)
     */
    public Float getEnginerLat() {
        return enginerLat;
    }

    /**
     * 技师纬度(百度)(lat)
     * @param enginerLat  技师纬度(百度)(lat)
     */
    public void setEnginerLat(Float enginerLat) {
        // Latitude is a Float while longitude is a Double. Near 40 degrees a float steps by about
        // 0.0000038, so finer digits are lost on storage.
        this.enginerLat = enginerLat;
    }

    /**
     * 技师预约人数
     * @return ENGINER_ORDER  技师预约人数
     */
    public Integer getEnginerOrder() {
        return enginerOrder;
    }

    /**
     * 技师预约人数
     * @param enginerOrder  技师预约人数
     */
    public void setEnginerOrder(Integer enginerOrder) {
        this.enginerOrder = enginerOrder;
    }

    /**
     * 技师入驻时间
     * @return ENGINER_TIME  技师入驻时间
     */
    public String getEnginerTime() {
        return enginerTime;
    }

    /**
     * 技师入驻时间
     * @param enginerTime  技师入驻时间
     */
    public void setEnginerTime(String enginerTime) {
        // The value is kept as text and only trimmed; no date format is checked here.
        this.enginerTime = enginerTime == null ? null : enginerTime.trim();
    }

    /**
     * 开票额度
     * @return ENGINER_MONEY  开票额度
     */
    public BigDecimal getEnginerMoney() {
        return enginerMoney;
    }

    /**
     * 开票额度
     * @param enginerMoney  开票额度
     */
    public void setEnginerMoney(BigDecimal enginerMoney) {
        this.enginerMoney = enginerMoney;
    }

    /**
     * 提现密码
     * @return ENGINER_FIELD1  提现密码
     */
    public String getEnginerField1() {
        return enginerField1;
    }

    /**
     * 提现密码
     * @param enginerField1  提现密码
     */
    public void setEnginerField1(String enginerField1) {
        // Per the field comment this holds the withdrawal password, and it is trimmed like every
        // other String here.
        this.enginerField1 = enginerField1 == null ? null : enginerField1.trim();
    }

    /**
     * 备注
     * @return ENGINER_FIELD2  备注
     */
    public String getEnginerField2() {
        return enginerField2;
    }

    /**
     * 备注
     * @param enginerField2  备注
     */
    public void setEnginerField2(String enginerField2) {
        this.enginerField2 = enginerField2 == null ? null : enginerField2.trim();
    }
}
