/*
 * Mutable serializable record holding ids, a distance, a car name and VIN, and create and update
 * audit fields, reached only through plain getters and setters. Most String setters trim their
 * input and keep null as null, so a value read back can differ from the one passed in. buyCar is
 * the exception and is stored exactly as given. No method checks ranges, required values or
 * agreement between fields, so any field may be null until it is set.
 */
package com.welvilia.model;

import java.io.Serializable;
import java.util.Date;

public class BlindCar implements Serializable{
    private Integer id;

    private Integer uId;

    private Integer carId;

    private Integer distance;

    private String buyCar;

    private String createPerson;

    /**
     * Date values are stored by reference, so later changes the caller makes to the same Date
     * object show through this record.
     */
    private Date createDate;

    private String updatePerson;

    private Date updateDate;

    private String carName;

    private String carVin;

    private Boolean idDelete;

    public String getBuyCar() {
        return buyCar;
    }

    public Integer getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarVin() {
        return carVin;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public Integer getDistance() {
        return distance;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIdDelete() {
        return idDelete;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public String getUpdatePerson() {
        return updatePerson;
    }

    public Integer getuId() {
        return uId;
    }

    /**
     * Unlike the other String setters here, stores the value untrimmed.
     */
    public void setBuyCar(String buyCar) {
        this.buyCar = buyCar;
    }

    public void setCarId(Integer carId) {
        this.carId = carId;
    }

    public void setCarName(String carName) {
        // Trims before storing, so "  ABC " becomes "ABC" and a string of only spaces becomes
        // empty rather than null.
        this.carName = carName == null ? null : carName.trim();
    }

    public void setCarVin(String carVin) {
        this.carVin = carVin == null ? null : carVin.trim();
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson == null ? null : createPerson.trim();
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdDelete(Boolean idDelete) {
        this.idDelete = idDelete;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson == null ? null : updatePerson.trim();
    }

    public void setuId(Integer uId) {
        this.uId = uId;
    }
}
