/*
 * Extends Shop with three more String fields and a list of ShopWithPic entries. Only the three new
 * String setters trim, so a value set through an inherited Shop setter keeps its whitespace while
 * one set here does not.
 */
package com.welvilia.model.param;

import java.util.List;

public class shopWithBLOBs extends Shop {
    private String shopDes;
    private String shopPhoto;
    private String shopPhotoUrl;
    private List<ShopWithPic> pic;

    public List<ShopWithPic> getPic() {
        return pic;
    }

    public String getShopDes() {
        return shopDes;
    }

    public String getShopPhoto() {
        return shopPhoto;
    }

    public String getShopPhotoUrl() {
        return shopPhotoUrl;
    }

    public void setPic(List<ShopWithPic> pic) {
        this.pic = pic;
    }

    /**
     * For example setShopDes(" text ") stores "text"; null stays null and a blank argument becomes
     * "".
     */
    public void setShopDes(String shopDes) {
        this.shopDes = shopDes == null ? null : shopDes.trim();
    }

    public void setShopPhoto(String shopPhoto) {
        this.shopPhoto = shopPhoto == null ? null : shopPhoto.trim();
    }

    public void setShopPhotoUrl(String shopPhotoUrl) {
        this.shopPhotoUrl = shopPhotoUrl == null ? null : shopPhotoUrl.trim();
    }
}
