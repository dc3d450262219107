/*
 * Serializable input carrying a phone, a current and a new password, a type and an SMS code, each
 * stored and returned unchanged by its getter and setter pair.
 */
package com.welvilia.model.param;

import java.io.Serializable;

public class MemberParam implements Serializable {

    private String memberPhone;
    private String memberPassword;
    /**
     * memberNewPassword sits beside memberPassword so one object can carry both the old and the
     * new value.
     */
    private String memberNewPassword;
    /**
     * Boxed Integer, so an absent type reaches readers as null rather than 0.
     */
    private Integer memberType;
    private String smsCode;

    public String getMemberNewPassword() {
        return memberNewPassword;
    }

    public String getMemberPassword() {
        return memberPassword;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public Integer getMemberType() {
        return memberType;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setMemberNewPassword(String memberNewPassword) {
        this.memberNewPassword = memberNewPassword;
    }

    public void setMemberPassword(String memberPassword) {
        this.memberPassword = memberPassword;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
