/*
 * Holds one member's account, contact, address, balance, point and location data, and extends
 * Base. Every String setter except setMemberId trims leading and trailing whitespace and leaves
 * null as null; all other setters store their argument unchanged. No value is checked or derived
 * from another, and each getter declared here returns null until its setter runs.
 */
package com.welvilia.model;

import java.math.BigDecimal;

public class User extends  Base{

    /**
     * memberId is the one String not trimmed by its setter, so " abc" and "abc" stay different
     * values.
     */
    private String memberId;

    private String nickname;

    /**
     * password and payPassword are trimmed on set, so input with leading or trailing spaces is
     * stored without them. Any comparison against these values has to trim the candidate the same
     * way or it will not match.
     */
    private String password;

    private String payPassword;

    private String mobile;

    private String memberName;

    private String emailCode;

    private String email;

    /**
     * point and memberPoint are separate Integers, and setting one never updates the other.
     */
    private Integer point;

    private Boolean isRememberMe;

    /**
     * predeposit is a BigDecimal kept by reference; since it is immutable, the caller cannot
     * change it afterward. Null means no balance was set, not zero.
     */
    private BigDecimal predeposit;

    private Integer loginNum;

    private Integer memberContribution;

    private String telephone;

    private String zipcode;

    private String avatar;

    /**
     * gender is a nullable Boolean, and this class gives no meaning to true or false.
     */
    private Boolean gender;

    /**
     * usercity and city are separate fields, each trimmed on set, and nothing keeps them equal.
     */
    private String usercity;

    private String city;

    private String province;

    private String district;

    private String address;

    private String backCode;

    private Integer memberPoint;

    private String shippedToName;

    /**
     * An unset memberDegree is null, a third state beyond the two in the comment.
     * Boolean.TRUE.equals(getMemberDegree()) treats null as not true without risking a
     * NullPointerException.
     */
    private Boolean memberDegree;//车主等级 0为普通车主，1为陪驾师

    /**
     * The same null rule holds for memberType: code that unboxes it, as in if
     * (user.getMemberType()), throws NullPointerException when it was never set.
     */
    private Boolean memberType;//0为未认证，1为已认证

    /**
     * memberLat and memberLon are independent Doubles with no range check, so a value outside
     * -90..90 or -180..180 is stored as given.
     */
    private Double memberLat;

    private Double memberLon;

    private Integer commentNum;
    
    private String introduce;

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackCode() {
        return backCode;
    }

    public String getCity() {
        return city;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailCode() {
        return emailCode;
    }

    public Boolean getGender() {
        return gender;
    }

    public String getIntroduce() {
        return introduce;
    }

    public Boolean getIsRememberMe() {
        return isRememberMe;
    }

    public Integer getLoginNum() {
        return loginNum;
    }

    public Integer getMemberContribution() {
        return memberContribution;
    }

    public Boolean getMemberDegree() {
        return memberDegree;
    }

    public String getMemberId() {
        return memberId;
    }

    public Double getMemberLat() {
        return memberLat;
    }

    public Double getMemberLon() {
        return memberLon;
    }

    public String getMemberName() {
        return memberName;
    }

    public Integer getMemberPoint() {
        return memberPoint;
    }

    public Boolean getMemberType() {
        return memberType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public Integer getPoint() {
        return point;
    }

    public BigDecimal getPredeposit() {
        return predeposit;
    }

    public String getProvince() {
        return province;
    }

    public String getShippedToName() {
        return shippedToName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUsercity() {
        return usercity;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setAddress(String address) {
        // Trim example: setAddress("  abc ") stores "abc", and an all-space argument becomes an
        // empty string rather than null.
        this.address = address == null ? null : address.trim();
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar == null ? null : avatar.trim();
    }

    public void setBackCode(String backCode) {
        this.backCode = backCode == null ? null : backCode.trim();
    }

    public void setCity(String city) {
        this.city = city == null ? null : city.trim();
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public void setDistrict(String district) {
        this.district = district == null ? null : district.trim();
    }

    public void setEmail(String email) {
        // email is trimmed but is not lower-cased or checked for format.
        this.email = email == null ? null : email.trim();
    }

    public void setEmailCode(String emailCode) {
        this.emailCode = emailCode == null ? null : emailCode.trim();
    }

    public void setGender(Boolean gender) {
        this.gender = gender;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce == null ? null : introduce.trim();
    }

    public void setIsRememberMe(Boolean isRememberMe) {
        this.isRememberMe = isRememberMe;
    }

    public void setLoginNum(Integer loginNum) {
        this.loginNum = loginNum;
    }

    public void setMemberContribution(Integer memberContribution) {
        this.memberContribution = memberContribution;
    }

    public void setMemberDegree(Boolean memberDegree) {
        this.memberDegree = memberDegree;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberLat(Double memberLat) {
        this.memberLat = memberLat;
    }

    public void setMemberLon(Double memberLon) {
        this.memberLon = memberLon;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public void setMemberPoint(Integer memberPoint) {
        this.memberPoint = memberPoint;
    }

    public void setMemberType(Boolean memberType) {
        this.memberType = memberType;
    }

    public void setMobile(String mobile) {
        // mobile and telephone are only trimmed, so inner spaces or dashes are kept as given.
        this.mobile = mobile == null ? null : mobile.trim();
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? null : nickname.trim();
    }

    public void setPassword(String password) {
        this.password = password == null ? null : password.trim();
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword == null ? null : payPassword.trim();
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public void setPredeposit(BigDecimal predeposit) {
        this.predeposit = predeposit;
    }

    public void setProvince(String province) {
        this.province = province == null ? null : province.trim();
    }

    public void setShippedToName(String shippedToName) {
        this.shippedToName = shippedToName == null ? null : shippedToName.trim();
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone == null ? null : telephone.trim();
    }

    public void setUsercity(String usercity) {
        this.usercity = usercity == null ? null : usercity.trim();
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode == null ? null : zipcode.trim();
    }

    
   
   
}
