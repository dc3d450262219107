/*
 * Holds one reply in the exchange about a booking, consultation or application as a serializable
 * bean. Each String setter trims surrounding whitespace and keeps null as null. The score and the
 * Boolean fields are stored exactly as given.
 */
package com.welvilia.model.param;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 服务预约、咨询、申请的对答实体
 */
public class AnswerRePly implements Serializable {

    /**
     * id
     */
    private String replyId;

    /**
     * 预约、咨询、申请 id
     */
    private String replyAnswerId;

    /**
     * 服务工程师，只有当预约与责询时才会有
     * 或者系统管理员、或为系统----发布为自动库回复
     */
    private String replyEngId;

    /**
     * 内容
     */
    private String replyContent;

    /**
     * 状态：1、待回复 2、已回复
     */
    private Boolean replySatue;

    /**
     * 客户满意度评分
     */
    private BigDecimal replyScore;

    /**
     * 是否启用:1、初始状态-启用  0、禁用；
     * 其他1-3、其他状态删除
     */
    private Boolean replyIsshow;

    /**
     * 服务时间--主要给预约用
     * 或者回复时间、咨询时间
     */
    private String replyTime;

    /**
     * 备用字段1
     */
    private String replyField1;

    /**
     * 备用字段2
     */
    private String replyField2;

    /**
     * Returns the trimmed id of the request this reply belongs to, or null if it was never set.
     */
    public String getReplyAnswerId() {
        return replyAnswerId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyEngId() {
        return replyEngId;
    }

    public String getReplyField1() {
        return replyField1;
    }

    public String getReplyId() {
        return replyId;
    }

    public Boolean getReplyIsshow() {
        return replyIsshow;
    }

    /**
     * Boxed, so the result is null until a status has been set.
     */
    public Boolean getReplySatue() {
        return replySatue;
    }

    /**
     * Returns whatever BigDecimal was stored, with its scale intact, or null.
     */
    public BigDecimal getReplyScore() {
        return replyScore;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyAnswerId(String replyAnswerId) {
        this.replyAnswerId = replyAnswerId == null ? null : replyAnswerId.trim();
    }

    public void setReplyContent(String replyContent) {
        // Only the ends are trimmed, so line breaks inside the reply are kept. A null reply stays
        // null.
        this.replyContent = replyContent == null ? null : replyContent.trim();
    }

    public void setReplyEngId(String replyEngId) {
        // Trimmed like the other ids, with no check that it names any engineer or account.
        this.replyEngId = replyEngId == null ? null : replyEngId.trim();
    }

    public void setReplyField1(String replyField1) {
        this.replyField1 = replyField1 == null ? null : replyField1.trim();
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId == null ? null : replyId.trim();
    }

    public void setReplyIsshow(Boolean replyIsshow) {
        // Only true, false or null can be held here.
        this.replyIsshow = replyIsshow;
    }

    public void setReplySatue(Boolean replySatue) {
        this.replySatue = replySatue;
    }

    public void setReplyScore(BigDecimal replyScore) {
        // No range or scale check is made, so negative or very large scores are accepted.
        this.replyScore = replyScore;
    }

    public void setReplyTime(String replyTime) {
        // The time is kept as trimmed text with no parsing.
        this.replyTime = replyTime == null ? null : replyTime.trim();
    }
}
