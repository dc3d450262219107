/*
 * Pairs a response code with a list of Area records under the field date, storing both references
 * as given.
 */
package com.welvilia.model.param;

import java.util.List;

public class AreaService {
    private String code;
    private List<Area> date;

    public String getCode() {
        return code;
    }

    public List<Area> getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(List<Area> date) {
        this.date = date;
    }
}
