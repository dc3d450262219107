/*
 * Holds five String fields for one element of the pic list in shopWithBLOBs; unlike the trimming
 * setters there, these store values untrimmed.
 */
package com.welvilia.model.param;

import java.io.Serializable;

/**
 * Serializable matters here: shopWithBLOBs inherits Serializable from Shop, and its pic list
 * serializes only if every element does, so dropping this interface would make serializing a shop
 * with a non-empty pic list throw NotSerializableException.
 */
public class ShopWithPic implements Serializable {
    private String apicAlbumId;

    private String apicCommodityId;

    private String apicCover;

    private String apicName;

    private String apicType;


    public String getApicAlbumId() {
        return apicAlbumId;
    }

    public String getApicCommodityId() {
        return apicCommodityId;
    }

    public String getApicCover() {
        return apicCover;
    }

    public String getApicName() {
        return apicName;
    }

    public String getApicType() {
        return apicType;
    }

    public void setApicAlbumId(String apicAlbumId) {
        this.apicAlbumId = apicAlbumId;
    }

    public void setApicCommodityId(String apicCommodityId) {
        this.apicCommodityId = apicCommodityId;
    }

    public void setApicCover(String apicCover) {
        this.apicCover = apicCover;
    }

    public void setApicName(String apicName) {
        this.apicName = apicName;
    }

    public void setApicType(String apicType) {
        this.apicType = apicType;
    }
}
