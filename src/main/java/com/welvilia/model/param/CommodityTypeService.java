/*
 * Pairs a String code with a list of CommodityType records in the date property. Both are stored
 * and returned as given, with no copying or null check.
 */
package com.welvilia.model.param;

import java.util.List;

public class CommodityTypeService {
    private String code;
    private List<CommodityType> date;

    public String getCode() {
        return code;
    }

    public List<CommodityType> getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(List<CommodityType> date) {
        this.date = date;
    }
}
