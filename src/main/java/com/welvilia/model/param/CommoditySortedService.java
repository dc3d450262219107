/*
 * Pairs a string code with a CommoditySortedPage kept in the field named date, read and written by
 * one getter and one setter with no checks.
 */
package com.welvilia.model.param;

public class CommoditySortedService {
    private String code;
    private CommoditySortedPage date;

    public String getCode() {
        return code;
    }

    public CommoditySortedPage getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(CommoditySortedPage date) {
        this.date = date;
    }
}
