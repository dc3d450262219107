/*
 * Plain holder for id, mId, content and phone, with content and phone trimmed on set and null kept
 * as null. Unlike the other models shown, it does not implement Serializable.
 */
package com.welvilia.model;

public class Feedback {
    private Integer id;

    private Integer mId;

    private String content;

    private String phone;

    public String getContent() {
        return content;
    }

    public Integer getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getmId() {
        return mId;
    }

    public void setContent(String content) {
        this.content = content == null ? null : content.trim();
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? null : phone.trim();
    }

    public void setmId(Integer mId) {
        this.mId = mId;
    }
}
