/*
 * Mutable serializable record for one comment: member and shop ids, an order number, Byte values
 * for score, effect and service, status and isShow bytes, reply and remark text, and create and
 * update audit fields. All access goes through plain getters and setters. String setters trim and
 * keep null as null, while Byte, Integer and Date values are stored as passed.
 */
package com.welvilia.model;

import java.io.Serializable;
import java.util.Date;

public class CommodityComment implements Serializable{
    private Integer id;

    private Integer memberId;

    private String orderNo;

    /**
     * Held as a String, unlike the Integer shopId in Commodity and OrderMainForm, so " 12 " is
     * trimmed to "12" but is never parsed or checked as a number.
     */
    private String shopId;

    /**
     * The Byte fields accept -128 to 127 or null; no narrower range, such as a rating scale, is
     * enforced here.
     */
    private Byte score;

    private Byte effect;

    private Byte service;

    private Byte status;

    private Integer no;

    private String reply;

    private String remark;

    /**
     * Stored by reference, so later edits the caller makes to the same Date object change this
     * comment's date too.
     */
    private Date createDate;

    private String createPerson;

    private Date updateDate;

    private String updatePerson;

    /**
     * A Byte, not a Boolean, so any value in range can be stored; its meaning is left to callers.
     */
    private Byte isShow;

    public Date getCreateDate() {
        return createDate;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public Byte getEffect() {
        return effect;
    }

    public Integer getId() {
        return id;
    }

    public Byte getIsShow() {
        return isShow;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public Integer getNo() {
        return no;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getReply() {
        return reply;
    }

    public Byte getScore() {
        return score;
    }

    public Byte getService() {
        return service;
    }

    public String getShopId() {
        return shopId;
    }

    public Byte getStatus() {
        return status;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public String getUpdatePerson() {
        return updatePerson;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson == null ? null : createPerson.trim();
    }

    public void setEffect(Byte effect) {
        this.effect = effect;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsShow(Byte isShow) {
        this.isShow = isShow;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo == null ? null : orderNo.trim();
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public void setReply(String reply) {
        this.reply = reply == null ? null : reply.trim();
    }

    public void setScore(Byte score) {
        this.score = score;
    }

    public void setService(Byte service) {
        this.service = service;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId == null ? null : shopId.trim();
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson == null ? null : updatePerson.trim();
    }
}
