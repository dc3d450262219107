/*
 * Pairs a String code with one ShopPage held in the field named date; both start null and are
 * stored as given.
 */
package com.welvilia.model.param;

public class ShopListService {

    private String code;
    private ShopPage date;


    public String getCode() {
        return code;
    }

    public ShopPage getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(ShopPage date) {
        this.date = date;
    }
}
