/*
 * Holds one repair booking with an engineer as a serializable bean with a getter and a setter per
 * field. Every String setter trims surrounding whitespace and keeps null as null. The money and
 * score BigDecimals, the points Integer and the two Boolean flags are stored exactly as given.
 * AppointmentPage carries lists of these records.
 */
package com.welvilia.model.param;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 预约维修师
 */
public class Appointment implements Serializable {
    /**
     * 问题描述
     */
    private String appointmentContent;

    /**
     * 工程师id
     */
    private String appointmentEnginerId;

    /**
     * 状态：1、待受理 2、已受理 3、预约取消
     */
    private Boolean appointmentStatue;

    /**
     * 服务预约类型：1、上门维修 0、店面维修
     */
    private Boolean appointmentType;

    /**
     * 维修服务费
     */
    private BigDecimal appointmentMoney;

    /**
     * 积分
     */
    private Integer appointmentPoint;


    /**
     * 对工程满意度公司评估
     */
    private BigDecimal appointmentScore;


    /**
     * id
     */
    private String appointmentId;

    /**
     * 用户ID
     * 便于系统查看历史预约列表
     */
    private String appointmentMemId;


    /**
     * 备用字段1
     */
    private String appointmentField1;

    /**
     * 备用字段2
     */
    private String appointmentField2;

    /**
     * 申请时间
     */
    private String appointmentTime;


    /**
     * 申请甩户联系电话
     */
    private String appointmentPhone;

    /**
     * Returns the trimmed problem text, or null if it was never set.
     */
    public String getAppointmentContent() {
        return appointmentContent;
    }

    public String getAppointmentEnginerId() {
        return appointmentEnginerId;
    }

    public String getAppointmentField1() {
        return appointmentField1;
    }

    public String getAppointmentField2() {
        return appointmentField2;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentMemId() {
        return appointmentMemId;
    }

    /**
     * Returns the stored amount with its original scale, so 50 and 50.00 differ under equals but
     * compare as equal with compareTo.
     */
    public BigDecimal getAppointmentMoney() {
        return appointmentMoney;
    }

    public String getAppointmentPhone() {
        return appointmentPhone;
    }

    /**
     * The field is boxed and starts as null, so unboxing an unset value into an int throws
     * NullPointerException.
     */
    public Integer getAppointmentPoint() {
        return appointmentPoint;
    }

    public BigDecimal getAppointmentScore() {
        return appointmentScore;
    }

    /**
     * Only true, false or null can come back from here.
     */
    public Boolean getAppointmentStatue() {
        return appointmentStatue;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public Boolean getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentContent(String appointmentContent) {
        // Trimming turns " no power " into "no power" and keeps inner spaces. A null argument
        // stays null rather than failing in trim().
        this.appointmentContent = appointmentContent == null ? null : appointmentContent.trim();
    }

    public void setAppointmentEnginerId(String appointmentEnginerId) {
        // The engineer id is trimmed, but nothing checks that it names an existing engineer.
        this.appointmentEnginerId = appointmentEnginerId == null ? null : appointmentEnginerId.trim();
    }

    public void setAppointmentField1(String appointmentField1) {
        this.appointmentField1 = appointmentField1 == null ? null : appointmentField1.trim();
    }

    public void setAppointmentField2(String appointmentField2) {
        this.appointmentField2 = appointmentField2 == null ? null : appointmentField2.trim();
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId == null ? null : appointmentId.trim();
    }

    public void setAppointmentMemId(String appointmentMemId) {
        this.appointmentMemId = appointmentMemId == null ? null : appointmentMemId.trim();
    }

    public void setAppointmentMoney(BigDecimal appointmentMoney) {
        // No sign, scale or rounding check is made, so zero or negative amounts are stored as
        // given.
        this.appointmentMoney = appointmentMoney;
    }

    public void setAppointmentPhone(String appointmentPhone) {
        // The phone is trimmed but not validated, so any text, including the empty string, is
        // accepted.
        this.appointmentPhone = appointmentPhone == null ? null : appointmentPhone.trim();
    }

    public void setAppointmentPoint(Integer appointmentPoint) {
        // Points are stored as given, with no check against the money value and no lower bound.
        this.appointmentPoint = appointmentPoint;
    }

    public void setAppointmentScore(BigDecimal appointmentScore) {
        // The score is stored unchanged, so any range is accepted and null clears it.
        this.appointmentScore = appointmentScore;
    }

    public void setAppointmentStatue(Boolean appointmentStatue) {
        // Only true, false or null can be held here.
        this.appointmentStatue = appointmentStatue;
    }

    public void setAppointmentTime(String appointmentTime) {
        // The application time is trimmed text and is never parsed or compared.
        this.appointmentTime = appointmentTime == null ? null : appointmentTime.trim();
    }

    public void setAppointmentType(Boolean appointmentType) {
        // Stored as given: true, false or null.
        this.appointmentType = appointmentType;
    }
}
