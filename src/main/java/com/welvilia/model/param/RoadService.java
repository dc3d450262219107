/*
 * Pairs a code string with a plain list of Road entries in the field named date, with no page
 * wrapper around it.
 */
package com.welvilia.model.param;

import java.util.List;

public class RoadService {
    private String code;
    private List<Road> date;

    public String getCode() {
        return code;
    }

    public List<Road> getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(List<Road> date) {
        this.date = date;
    }
}
