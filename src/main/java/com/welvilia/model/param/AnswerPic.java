/*
 * Holds one picture uploaded with a repair booking as a serializable bean with a getter and a
 * setter per field. Every String setter trims surrounding whitespace and keeps null as null. The
 * two Boolean setters store their argument unchanged.
 */
package com.welvilia.model.param;

import java.io.Serializable;

/**
 * 预约维修时的图片上传
 */
public class AnswerPic implements Serializable {
    /**
     * id
     */
    private String apicId;

    /**
     * answerid
     */
    private String apicAnswerId;

    /**
     * 图片链接，可以为网络链接，也可以为本地链接
     */
    private String apicUrl;

    /**
     * 图片名称
     */
    private String apicName;


    /**
     * 图片添加时间
     */
    private String apicTime;

    /**
     * 是否启用：1、启用 0、禁用 其他逻辑删除
     */
    private Boolean apicIsshow;

    /**
     * 状态    1、正常图片 ；其他待扩展
     */
    private Boolean apicStatue;

    /**
     * 所属相册
     */
    private String apicAlbum;

    /**
     * 备用字段1
     */
    private String apicField1;

    /**
     * 备用字段2
     */
    private String apicField2;


    public String getApicAlbum() {
        return apicAlbum;
    }

    /**
     * Returns the trimmed owner id, or null if it was never set.
     */
    public String getApicAnswerId() {
        return apicAnswerId;
    }

    public String getApicField1() {
        return apicField1;
    }

    public String getApicField2() {
        return apicField2;
    }

    public String getApicId() {
        return apicId;
    }

    /**
     * Boxed, so an unset value comes back as null, not false.
     */
    public Boolean getApicIsshow() {
        return apicIsshow;
    }

    public String getApicName() {
        return apicName;
    }

    public Boolean getApicStatue() {
        return apicStatue;
    }

    public String getApicTime() {
        return apicTime;
    }

    public String getApicUrl() {
        return apicUrl;
    }

    public void setApicAlbum(String apicAlbum) {
        // The album name is trimmed like every other text field here, so "a " and "a" are stored
        // alike.
        this.apicAlbum = apicAlbum == null ? null : apicAlbum.trim();
    }

    public void setApicAnswerId(String apicAnswerId) {
        // Only outer whitespace is removed, and the id is not checked against any record.
        this.apicAnswerId = apicAnswerId == null ? null : apicAnswerId.trim();
    }

    public void setApicField1(String apicField1) {
        this.apicField1 = apicField1 == null ? null : apicField1.trim();
    }

    public void setApicField2(String apicField2) {
        this.apicField2 = apicField2 == null ? null : apicField2.trim();
    }

    public void setApicId(String apicId) {
        this.apicId = apicId == null ? null : apicId.trim();
    }

    public void setApicIsshow(Boolean apicIsshow) {
        // Only true, false or null can be held here, and null is accepted without complaint.
        this.apicIsshow = apicIsshow;
    }

    public void setApicName(String apicName) {
        // A name made only of spaces becomes the empty string, not null.
        this.apicName = apicName == null ? null : apicName.trim();
    }

    public void setApicStatue(Boolean apicStatue) {
        this.apicStatue = apicStatue;
    }

    public void setApicTime(String apicTime) {
        // The time is kept as trimmed text and never parsed.
        this.apicTime = apicTime == null ? null : apicTime.trim();
    }

    public void setApicUrl(String apicUrl) {
        // The link is trimmed but not validated, so " pic.jpg " is stored as "pic.jpg". Any text,
        // including a relative path, is accepted.
        this.apicUrl = apicUrl == null ? null : apicUrl.trim();
    }
}
