/*
 * Wraps a response code with one AnswerPage under the field date, storing both references as
 * given.
 */
package com.welvilia.model.param;

/**
 * 服务预约、咨询、申请分页查询返回结果集
 */
public class AnswerServer {
    private String code;
    private AnswerPage date;

    public String getCode() {
        return code;
    }

    public AnswerPage getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(AnswerPage date) {
        this.date = date;
    }
}
