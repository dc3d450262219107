/*
 * Extends Order with the shop's identity, contact details and location, so one object holds an
 * order together with a shop. The shop setters store values as given, without the trimming that
 * Order's String setters apply. shopLat and shopLon are nullable Doubles.
 */
package com.welvilia.model.param;

public class OrderAndShop extends Order{
    private String shopImage;//照片
    /**
     * shopId is separate from the inherited orderShopId, and nothing here keeps the two equal.
     */
    private String shopId;
    private String shopAddress;
    private String shopName;
    private String shopTel;
    private Double shopLat;
    private Double shopLon;

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopImage() {
        return shopImage;
    }

    public Double getShopLat() {
        return shopLat;
    }

    public Double getShopLon() {
        return shopLon;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopTel() {
        return shopTel;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public void setShopLat(Double shopLat) {
        this.shopLat = shopLat;
    }

    public void setShopLon(Double shopLon) {
        this.shopLon = shopLon;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopTel(String shopTel) {
        this.shopTel = shopTel;
    }
}
