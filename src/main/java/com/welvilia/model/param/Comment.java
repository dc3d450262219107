/*
 * Holds one product comment as a serializable bean with a getter and a setter per field. Every
 * String setter trims surrounding whitespace and keeps null as null. The score and the show flag
 * are boxed and may be null. The status is a primitive int, so it is 0 until set and can never be
 * null.
 */
package com.welvilia.model.param;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品评论
 */
public class Comment implements Serializable {
    /**
     * Id
     */
    private String commentId;

    /**
     * 商品Id：commodity.commodityId
     */
    private String commentCommodityId;

    /**
     * 店铺ID
     */
    private String commentShopId;

    /**
     * 评论内容
     */
    private String commentContent;

    /**
     * 评论时间
     */
    private String commentTime;

    /**
     * 评论打分
     */
    private BigDecimal commentScore;

    /**
     * 状态-----好评1、中评0、  默认为1
     */
    private int commentStatue;

    /**
     * 是否隐藏：0、禁用 1、启用 其他删除
     */
    private Boolean commentIsshow;

    /**
     * 评论回复
     */
    private String commentReplay;

    /**
     * 备用字段1
     */
    private String commentField1;

    /**
     * 备用字段2
     * 排序用时间轴
     */
    private String commentField2;

    /**
     * 评论修改时间，只有管理人员修改的时候才会使用
     */
    private String commentUpdateTime;

    public String getCommentCommodityId() {
        return commentCommodityId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentField1() {
        return commentField1;
    }

    public String getCommentField2() {
        return commentField2;
    }

    public String getCommentId() {
        return commentId;
    }

    /**
     * Boxed, so an unset flag comes back as null, not false.
     */
    public Boolean getCommentIsshow() {
        return commentIsshow;
    }

    public String getCommentReplay() {
        return commentReplay;
    }

    /**
     * Returns the stored score with its scale intact, or null if never set.
     */
    public BigDecimal getCommentScore() {
        return commentScore;
    }

    public String getCommentShopId() {
        return commentShopId;
    }

    /**
     * Never null: a comment whose status was never set reads as 0.
     */
    public int getCommentStatue() {
        return commentStatue;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommentUpdateTime() {
        return commentUpdateTime;
    }

    public void setCommentCommodityId(String commentCommodityId) {
        this.commentCommodityId = commentCommodityId == null ? null : commentCommodityId.trim();
    }

    public void setCommentContent(String commentContent) {
        // Trimming turns " good " into "good" and keeps inner spaces and line breaks. A null
        // argument stays null.
        this.commentContent = commentContent == null ? null : commentContent.trim();
    }

    public void setCommentField1(String commentField1) {
        this.commentField1 = commentField1 == null ? null : commentField1.trim();
    }

    public void setCommentField2(String commentField2) {
        // The text is trimmed but not parsed, so any format is accepted.
        this.commentField2 = commentField2 == null ? null : commentField2.trim();
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId == null ? null : commentId.trim();
    }

    public void setCommentIsshow(Boolean commentIsshow) {
        this.commentIsshow = commentIsshow;
    }

    public void setCommentReplay(String commentReplay) {
        // The reply text is trimmed the same way as the comment body.
        this.commentReplay = commentReplay == null ? null : commentReplay.trim();
    }

    public void setCommentScore(BigDecimal commentScore) {
        // No range or scale check is made, so any BigDecimal, including null, is stored.
        this.commentScore = commentScore;
    }

    public void setCommentShopId(String commentShopId) {
        this.commentShopId = commentShopId == null ? null : commentShopId.trim();
    }

    public void setCommentStatue(int commentStatue) {
        // Any int is accepted, so values other than 0 and 1 are not rejected.
        this.commentStatue = commentStatue;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime == null ? null : commentTime.trim();
    }

    public void setCommentUpdateTime(String commentUpdateTime) {
        // Kept as trimmed text with no parsing, like the creation time.
        this.commentUpdateTime = commentUpdateTime == null ? null : commentUpdateTime.trim();
    }
}
