/*
 * Pairs a String code with a list of COrder objects in the date property. The setters store the
 * references as given, without copying.
 */
package com.welvilia.model.param;

import java.util.List;

public class CorderService {
    private String code;
    private List<COrder> date;

    public String getCode() {
        return code;
    }

    public List<COrder> getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(List<COrder> date) {
        this.date = date;
    }
}
