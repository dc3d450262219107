/*
 * Wraps a String code and one CouponUsePage in the date property, with plain accessors that store
 * and return references as given.
 */
package com.welvilia.model.param;

public class CouponUse {
    private String code;
    private CouponUsePage date;

    public String getCode() {
        return code;
    }

    public CouponUsePage getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(CouponUsePage date) {
        this.date = date;
    }
}
