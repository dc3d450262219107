/*
 * Pairs a response code with a list of MemCar records under the field date, storing both
 * references as given.
 */
package com.welvilia.model.param;

import java.util.List;

public class CarService {
    private String code;
    private List<MemCar> date;

    public String getCode() {
        return code;
    }

    public List<MemCar> getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(List<MemCar> date) {
        this.date = date;
    }
}
