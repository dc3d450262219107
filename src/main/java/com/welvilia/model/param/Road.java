/*
 * Holds one road record: an Integer id, the texts roadQuick, roadName, roadAddress and roadField,
 * the Integers roadCar and roadNum, and a position as Doubles. String setters trim and pass null
 * through; the other setters store values as given, including null.
 */
package com.welvilia.model.param;

import java.io.Serializable;

public class Road implements Serializable {
    private Integer roadId;

    private String roadQuick;

    private String roadName;

    private Integer roadCar;

    private String roadAddress;

    /**
     * The coordinates are nullable Doubles, unlike the primitive doubles in RepalyParam, so a Road
     * may have no position at all.
     */
    private Double roadLat;

    private Double roadLon;

    private String roadField;

    private Integer roadNum;

    public String getRoadAddress() {
        return roadAddress;
    }

    public Integer getRoadCar() {
        return roadCar;
    }

    public String getRoadField() {
        return roadField;
    }

    public Integer getRoadId() {
        return roadId;
    }

    public Double getRoadLat() {
        return roadLat;
    }

    public Double getRoadLon() {
        return roadLon;
    }

    public String getRoadName() {
        return roadName;
    }

    public Integer getRoadNum() {
        return roadNum;
    }

    public String getRoadQuick() {
        return roadQuick;
    }

    public void setRoadAddress(String roadAddress) {
        // Trims surrounding whitespace, so "  Main St " is stored as "Main St", and null stays
        // null.
        this.roadAddress = roadAddress == null ? null : roadAddress.trim();
    }

    public void setRoadCar(Integer roadCar) {
        this.roadCar = roadCar;
    }

    public void setRoadField(String roadField) {
        this.roadField = roadField == null ? null : roadField.trim();
    }

    public void setRoadId(Integer roadId) {
        this.roadId = roadId;
    }

    public void setRoadLat(Double roadLat) {
        this.roadLat = roadLat;
    }

    public void setRoadLon(Double roadLon) {
        this.roadLon = roadLon;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName == null ? null : roadName.trim();
    }

    public void setRoadNum(Integer roadNum) {
        this.roadNum = roadNum;
    }

    public void setRoadQuick(String roadQuick) {
        this.roadQuick = roadQuick == null ? null : roadQuick.trim();
    }
}
