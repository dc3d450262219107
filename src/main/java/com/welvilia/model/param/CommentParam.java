/*
 * Holds the fields of one comment together with paging numbers, in a mutable bean where each
 * getter or setter reads or writes one field with no checks. Reference fields stay null and int
 * fields stay 0 until a setter runs. So an unset page, page size or status cannot be told from an
 * explicit 0. No method depends on another, so setters may be called in any order.
 */
package com.welvilia.model.param;

import java.math.BigDecimal;

public class CommentParam {
    private String commentCommodityId;
    private String commentContent;
    private String commentId;
    /**
     * Boxed Boolean, so it is null until set, and unboxing the getter's result into a boolean then
     * throws NullPointerException.
     */
    private Boolean commentIsshow;
    private String commentReplay;
    /**
     * BigDecimal equals also compares scale, so 4.0 and 4.00 are unequal under equals but equal
     * under compareTo.
     */
    private BigDecimal commentScore;
    private String commentShopId;
    private int commentStatue;
    /**
     * Both times are plain strings; nothing here parses them or checks that the update time
     * follows the comment time.
     */
    private String commentTime;
    private String commentUpdateTime;
    /**
     * The field starts with a capital letter, but the accessors getMemId and setMemId give the
     * bean property name memId; code that binds by field name sees MemId instead.
     */
    private String MemId;
    private String orderNo;
    private int page;
    private int pageSize;

    public String getCommentCommodityId() {
        return commentCommodityId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentId() {
        return commentId;
    }

    public Boolean getCommentIsshow() {
        return commentIsshow;
    }

    public String getCommentReplay() {
        return commentReplay;
    }

    public BigDecimal getCommentScore() {
        return commentScore;
    }

    public String getCommentShopId() {
        return commentShopId;
    }

    public int getCommentStatue() {
        return commentStatue;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommentUpdateTime() {
        return commentUpdateTime;
    }

    public String getMemId() {
        return MemId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCommentCommodityId(String commentCommodityId) {
        this.commentCommodityId = commentCommodityId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentIsshow(Boolean commentIsshow) {
        this.commentIsshow = commentIsshow;
    }

    public void setCommentReplay(String commentReplay) {
        this.commentReplay = commentReplay;
    }

    public void setCommentScore(BigDecimal commentScore) {
        this.commentScore = commentScore;
    }

    public void setCommentShopId(String commentShopId) {
        this.commentShopId = commentShopId;
    }

    public void setCommentStatue(int commentStatue) {
        this.commentStatue = commentStatue;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setCommentUpdateTime(String commentUpdateTime) {
        this.commentUpdateTime = commentUpdateTime;
    }

    public void setMemId(String memId) {
        MemId = memId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
