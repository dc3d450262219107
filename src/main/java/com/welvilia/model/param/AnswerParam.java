/*
 * Carries the inputs of a paged Answer query: page number, page size, member id, phone and reply
 * answer id.
 */
package com.welvilia.model.param;

/**
 * 服务预约、咨询、申请分页查询入参
 */
public class AnswerParam {
    /**
     * 当前页
     */
    private int page;
    /**
     * 页大小
     */
    private int pageSize;


    /**
     * Unlike the entity setters, these setters do not trim, so surrounding spaces reach whoever
     * reads the value.
     */
    private String answerMemId;

    private String answerPhone;

    private String replyAnswerId;

    public String getAnswerMemId() {
        return answerMemId;
    }

    public String getAnswerPhone() {
        return answerPhone;
    }

    /**
     * An unset page reads as 0, because the field is a primitive int.
     */
    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getReplyAnswerId() {
        return replyAnswerId;
    }

    public void setAnswerMemId(String answerMemId) {
        this.answerMemId = answerMemId;
    }

    public void setAnswerPhone(String answerPhone) {
        this.answerPhone = answerPhone;
    }

    /**
     * No lower or upper bound is enforced, so zero or negative pages and sizes are accepted.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Stored as given, with neither trimming nor a null check.
     */
    public void setReplyAnswerId(String replyAnswerId) {
        this.replyAnswerId = replyAnswerId;
    }
}
