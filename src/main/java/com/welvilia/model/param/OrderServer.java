/*
 * Pairs a code string with one OrderPage held in the field named date; both are stored as given.
 */
package com.welvilia.model.param;

public class OrderServer {
    private String code;
    private OrderPage date;

    public String getCode() {
        return code;
    }

    public OrderPage getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(OrderPage date) {
        this.date = date;
    }
}
