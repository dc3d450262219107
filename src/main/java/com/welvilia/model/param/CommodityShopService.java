/*
 * Pairs a string code with a CommodityShopPage held in the field named date, read and written by
 * one getter and one setter with no checks.
 */
package com.welvilia.model.param;

public class CommodityShopService {
    private String code;
    private CommodityShopPage date;

    public String getCode() {
        return code;
    }

    public CommodityShopPage getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(CommodityShopPage date) {
        this.date = date;
    }
}
