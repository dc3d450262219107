/*
 * Holds two payment result values, out_trade_no and totle_fee, both as Strings, so the fee is kept
 * as text and never parsed; the empty constructor leaves both null.
 */
package com.welvilia.model.param;

import java.io.Serializable;

public class PayResultParam implements Serializable {
    private String out_trade_no;
    private String totle_fee;

    public PayResultParam() {
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getTotle_fee() {
        return totle_fee;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setTotle_fee(String totle_fee) {
        this.totle_fee = totle_fee;
    }
}
