/*
 * Serializable holder for one record of nine values, mostly strings, with a Float for mcarKim;
 * each plain getter and setter stores and returns its value as given.
 */
package com.welvilia.model.param;

import java.io.Serializable;

public class MemCar implements Serializable {

    private String mcarId;
    private String mcarMemId;
    private String mcarCarId;
    private String mcarSn;
    /**
     * mcarKim is a boxed Float, so it reads null until set and keeps only float precision of about
     * seven significant digits.
     */
    private Float mcarKim;
    private String mcarField1;
    private String mcarField2;
    /**
     * The time is kept as a String, so no format is parsed or checked here; whatever text the
     * caller supplies comes back as is.
     */
    private String mcarTime;
    private String mcarCarName;

    public String getMcarId() {
        return mcarId;
    }

    public String getMcarMemId() {
        return mcarMemId;
    }

    public String getMcarCarId() {
        return mcarCarId;
    }

    public String getMcarSn() {
        return mcarSn;
    }

    public Float getMcarKim() {
        return mcarKim;
    }

    public String getMcarField1() {
        return mcarField1;
    }

    public String getMcarField2() {
        return mcarField2;
    }

    public String getMcarTime() {
        return mcarTime;
    }

    public String getMcarCarName() {
        return mcarCarName;
    }

    public void setMcarId(String mcarId) {
        this.mcarId = mcarId;
    }

    public void setMcarMemId(String mcarMemId) {
        this.mcarMemId = mcarMemId;
    }

    public void setMcarCarId(String mcarCarId) {
        this.mcarCarId = mcarCarId;
    }

    public void setMcarSn(String mcarSn) {
        this.mcarSn = mcarSn;
    }

    public void setMcarKim(Float mcarKim) {
        this.mcarKim = mcarKim;
    }

    public void setMcarField1(String mcarField1) {
        this.mcarField1 = mcarField1;
    }

    public void setMcarField2(String mcarField2) {
        this.mcarField2 = mcarField2;
    }

    public void setMcarTime(String mcarTime) {
        this.mcarTime = mcarTime;
    }

    public void setMcarCarName(String mcarCarName) {
        this.mcarCarName = mcarCarName;
    }
}
