/*
 * Pairs a code string with one ReplayPage stored in the field named date, with no logic beyond
 * access.
 */
package com.welvilia.model.param;

public class ReplayService {
    private String code;
    private ReplayPage date;

    public String getCode() {
        return code;
    }

    public ReplayPage getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(ReplayPage date) {
        this.date = date;
    }
}
