/*
 * Pairs a string code with a CommentPage payload kept in the field named date, read and written by
 * one getter and one setter with no checks.
 */
package com.welvilia.model.param;

public class CommentService {
    private String code;
    private CommentPage date;

    public String getCode() {
        return code;
    }

    public CommentPage getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(CommentPage date) {
        this.date = date;
    }
}
