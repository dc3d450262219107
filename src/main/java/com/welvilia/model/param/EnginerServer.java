/*
 * Pairs a code string with a list of Enginer records kept in the field named date, stored and
 * returned as given.
 */
package com.welvilia.model.param;

import java.util.List;

public class EnginerServer {

    private String code;
    private List<Enginer> date;

    public String getCode() {
        return code;
    }

    public List<Enginer> getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(List<Enginer> date) {
        this.date = date;
    }
}
