/*
 * Holds one service booking, consultation or application request as a serializable bean with one
 * getter and one setter per field. Every String setter trims surrounding whitespace and keeps a
 * null as null. The three Boolean setters store their argument unchanged. AnswerPage carries lists
 * of these records.
 */
package com.welvilia.model.param;

import java.io.Serializable;

/**
 * 服务预约、咨询、申请说明
 */
public class Answer implements Serializable {
    /**
     * id
     */
    private String answerId;

    /**
     * 用户id
     * 申请用户id
     */
    private String answerMemId;

    /**
     * 用户联系电话
     * 申请用户联系电话
     */
    private String answerPhone;

    /**
     * 类型：1、服务预约 2、咨询 3、申请
     */
    private Boolean answerType;


    /**
     * 内容
     * 申请说明字段
     */
    private String answerCntent;

    /**
     * 状态：1、待受理 2、已受理
     */
    private Boolean answerStatue;

    /**
     * 是否启用:0、禁用  1、启用 ；
     * 其他0-3、删除
     */
    private Boolean answerIshow;


    /**
     * 服务预约大时、咨询的时候相关小时id
     */
    private String answerCarId;

    /**
     * 服务工程师--主要服务项目时所用
     */
    private String answerEngId;

    /**
     * 问题视频地址
     */
    private String answerField1;


    /**
     * 申请类型：1为多品牌权益申请
     */
    private String answerField2;


    /**
     * 服务预约或咨询时间
     */
    private String answerTime;

    /**
     * Returns exactly what the setter stored, already trimmed, or null if it was never set.
     */
    public String getAnswerCarId() {
        return answerCarId;
    }

    public String getAnswerCntent() {
        return answerCntent;
    }

    public String getAnswerEngId() {
        return answerEngId;
    }

    public String getAnswerField1() {
        return answerField1;
    }

    public String getAnswerField2() {
        return answerField2;
    }

    public String getAnswerId() {
        return answerId;
    }

    public Boolean getAnswerIshow() {
        return answerIshow;
    }

    public String getAnswerMemId() {
        return answerMemId;
    }

    public String getAnswerPhone() {
        return answerPhone;
    }

    /**
     * This boxed field starts as null, so callers that unbox it must handle the unset case.
     */
    public Boolean getAnswerStatue() {
        return answerStatue;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    /**
     * Only true, false or null can be held, and the getter returns null until a value is set.
     */
    public Boolean getAnswerType() {
        return answerType;
    }

    public void setAnswerCarId(String answerCarId) {
        this.answerCarId = answerCarId == null ? null : answerCarId.trim();
    }

    public void setAnswerCntent(String answerCntent) {
        // Trimming strips only leading and trailing blanks, so " broken screen " becomes "broken
        // screen". A text of only spaces becomes the empty string.
        this.answerCntent = answerCntent == null ? null : answerCntent.trim();
    }

    public void setAnswerEngId(String answerEngId) {
        this.answerEngId = answerEngId == null ? null : answerEngId.trim();
    }

    public void setAnswerField1(String answerField1) {
        this.answerField1 = answerField1 == null ? null : answerField1.trim();
    }

    public void setAnswerField2(String answerField2) {
        // This is a String field, so any code stored here is compared as text. Trimming makes " 1"
        // equal to "1" once set.
        this.answerField2 = answerField2 == null ? null : answerField2.trim();
    }

    public void setAnswerId(String answerId) {
        // The id is trimmed like the other text fields, so two ids that differ only by outer
        // spaces end up equal.
        this.answerId = answerId == null ? null : answerId.trim();
    }

    public void setAnswerIshow(Boolean answerIshow) {
        this.answerIshow = answerIshow;
    }

    public void setAnswerMemId(String answerMemId) {
        this.answerMemId = answerMemId == null ? null : answerMemId.trim();
    }

    public void setAnswerPhone(String answerPhone) {
        // The phone is trimmed but not checked: " 123 " is stored as "123", and letters or an
        // empty string are accepted.
        this.answerPhone = answerPhone == null ? null : answerPhone.trim();
    }

    public void setAnswerStatue(Boolean answerStatue) {
        this.answerStatue = answerStatue;
    }

    public void setAnswerTime(String answerTime) {
        // The time is kept as trimmed text. It is never parsed, so its format is up to the caller.
        this.answerTime = answerTime == null ? null : answerTime.trim();
    }

    public void setAnswerType(Boolean answerType) {
        this.answerType = answerType;
    }
}
