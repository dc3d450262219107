/*
 * Serializable holder for a member account: ids, contact and login details, points, a BigDecimal
 * memberPredeposit, time strings, spare fields, two Boolean flags and a remember flag. Every
 * setter stores its argument unchanged, with no trimming, so any normalising is up to callers.
 */
package com.welvilia.model.param;

import java.io.Serializable;
import java.math.BigDecimal;

public class Member implements Serializable {

    private String memberId;
    private String memberShopId;
    private String memberPhone;
    /**
     * memberPassword is held and returned exactly as given; nothing in this class hashes or
     * compares it.
     */
    private String memberPassword;
    private String memberPayment;
    private Integer memberType;
    /**
     * BigDecimal keeps exact decimal digits, so for example 0.1 plus 0.2 stays 0.3, where double
     * arithmetic would give 0.30000000000000004.
     */
    private BigDecimal memberPredeposit;
    private String memberAvatar;
    /**
     * memberTime, memberOldTime and memberLoginTime are plain Strings, so nothing here parses,
     * checks or orders them.
     */
    private String memberTime;
    private String memberOldTime;
    private String memberLoginTime;
    private Integer memberPoint;
    private String memberWeixin;
    private String memberLoginIp;
    /**
     * memberLoginNum is a boxed Integer and reads null until set; code that adds to it must handle
     * null before unboxing, or it throws NullPointerException.
     */
    private Integer memberLoginNum;
    private String memberField1;
    private String memberField2;
    /**
     * Boxed Booleans, so each of these flags has three states: true, false, and null when never
     * set.
     */
    private Boolean memberState;
    private Boolean memberAllowtalk;

    /**
     * Primitive boolean, so it starts false. Its accessors are isRember and setRember, which
     * JavaBeans naming reads as a property called rember rather than isRember, so bean-based
     * mappers see the name rember.
     */
    private boolean isRember;

    public boolean isRember() {
        return isRember;
    }

    public void setRember(boolean rember) {
        isRember = rember;
    }

    public Boolean getMemberAllowtalk() {
        return memberAllowtalk;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public String getMemberField1() {
        return memberField1;
    }

    public String getMemberField2() {
        return memberField2;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberLoginIp() {
        return memberLoginIp;
    }

    public Integer getMemberLoginNum() {
        return memberLoginNum;
    }

    public String getMemberLoginTime() {
        return memberLoginTime;
    }

    public String getMemberOldTime() {
        return memberOldTime;
    }

    public String getMemberPassword() {
        return memberPassword;
    }

    public String getMemberPayment() {
        return memberPayment;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public Integer getMemberPoint() {
        return memberPoint;
    }

    public BigDecimal getMemberPredeposit() {
        return memberPredeposit;
    }

    public String getMemberShopId() {
        return memberShopId;
    }

    public Boolean getMemberState() {
        return memberState;
    }

    public String getMemberTime() {
        return memberTime;
    }

    public Integer getMemberType() {
        return memberType;
    }

    public String getMemberWeixin() {
        return memberWeixin;
    }

    public void setMemberAllowtalk(Boolean memberAllowtalk) {
        this.memberAllowtalk = memberAllowtalk;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public void setMemberField1(String memberField1) {
        this.memberField1 = memberField1;
    }

    public void setMemberField2(String memberField2) {
        this.memberField2 = memberField2;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberLoginIp(String memberLoginIp) {
        this.memberLoginIp = memberLoginIp;
    }

    public void setMemberLoginNum(Integer memberLoginNum) {
        this.memberLoginNum = memberLoginNum;
    }

    public void setMemberLoginTime(String memberLoginTime) {
        this.memberLoginTime = memberLoginTime;
    }

    public void setMemberOldTime(String memberOldTime) {
        this.memberOldTime = memberOldTime;
    }

    public void setMemberPassword(String memberPassword) {
        this.memberPassword = memberPassword;
    }

    public void setMemberPayment(String memberPayment) {
        this.memberPayment = memberPayment;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setMemberPoint(Integer memberPoint) {
        this.memberPoint = memberPoint;
    }

    public void setMemberPredeposit(BigDecimal memberPredeposit) {
        this.memberPredeposit = memberPredeposit;
    }

    public void setMemberShopId(String memberShopId) {
        this.memberShopId = memberShopId;
    }

    public void setMemberState(Boolean memberState) {
        this.memberState = memberState;
    }

    public void setMemberTime(String memberTime) {
        this.memberTime = memberTime;
    }

    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }

    public void setMemberWeixin(String memberWeixin) {
        this.memberWeixin = memberWeixin;
    }
}
