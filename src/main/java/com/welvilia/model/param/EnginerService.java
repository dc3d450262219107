/*
 * Pairs a code string with one EnginerPge page held in the field named date, so a paged result
 * travels with its code.
 */
package com.welvilia.model.param;

public class EnginerService {

    private String code;
    private EnginerPge date;

    public String getCode() {
        return code;
    }

    public EnginerPge getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(EnginerPge date) {
        this.date = date;
    }
}
