/*
 * Pairs a code string with a single Member held in the field named date, the one-member
 * counterpart of EnginerService.
 */
package com.welvilia.model.param;

public class MemberService {

    private String code;
    private Member date;

    public String getCode() {
        return code;
    }

    public Member getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(Member date) {
        this.date = date;
    }
}
