/*
 * Wraps a String code and one CouponPage in the date property. Its accessors are named getCode and
 * setCode even though the field is Code, so bean tools see the property as code.
 */
package com.welvilia.model.param;

public class CouponServer {
    private String Code;
    private CouponPage date;

    public String getCode() {
        return Code;
    }

    public CouponPage getDate() {
        return date;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDate(CouponPage date) {
        this.date = date;
    }
}
