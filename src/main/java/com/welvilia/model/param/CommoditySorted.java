/*
 * Extends Commodity with a shop's id, name, image, address and coordinates, so each element of a
 * CommoditySortedPage carries its shop data alongside the inherited commodity fields, with shopId
 * kept apart from commodityShopId.
 */
package com.welvilia.model.param;

public class CommoditySorted extends Commodity {
    private String shopAddress;
    private String shopId;
    private String shopImage;
    /**
     * Primitive doubles default to 0.0, so an unset coordinate cannot be told from a real 0.0,
     * unlike the nullable Double in CommodityShop.
     */
    private double shopLat;
    private double shopLon;
    private String shopName;

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopImage() {
        return shopImage;
    }

    public double getShopLat() {
        return shopLat;
    }

    public double getShopLon() {
        return shopLon;
    }

    public String getShopName() {
        return shopName;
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

    public void setShopLat(double shopLat) {
        this.shopLat = shopLat;
    }

    public void setShopLon(double shopLon) {
        this.shopLon = shopLon;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
