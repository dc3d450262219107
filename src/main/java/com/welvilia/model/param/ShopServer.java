/*
 * Pairs a String code with one shopWithBLOBs held in the field named date; both are stored exactly
 * as set.
 */
package com.welvilia.model.param;

public class ShopServer {
    private String code;
    private shopWithBLOBs date;


    public String getCode() {
        return code;
    }

    public shopWithBLOBs getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(shopWithBLOBs date) {
        this.date = date;
    }
}
