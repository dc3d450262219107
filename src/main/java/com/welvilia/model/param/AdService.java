/*
 * Pairs a response code with a list of Ad records under the field date, storing both references as
 * given.
 */
package com.welvilia.model.param;

import java.util.List;

/**
 * 广告、促销-服务类
 */
public class AdService {
    private String code;
    private List<Ad> date;

    public String getCode() {
        return code;
    }

    public List<Ad> getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(List<Ad> date) {
        this.date = date;
    }
}
