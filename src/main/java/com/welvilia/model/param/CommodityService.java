/*
 * Pairs a string code with a List of Commodity in the field named date; the setter stores and the
 * getter returns the same list reference, so changes to it are shared.
 */
package com.welvilia.model.param;

import java.util.List;

public class CommodityService  {
    private String code;
    private List<Commodity> date;

    public String getCode() {
        return code;
    }

    public List<Commodity> getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(List<Commodity> date) {
        this.date = date;
    }

}
