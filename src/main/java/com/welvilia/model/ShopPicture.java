/*
 * Holds one picture's type code and three picture strings for small, middle and large sizes. Each
 * String setter trims whitespace and keeps null as null.
 */
package com.welvilia.model;

import java.io.Serializable;

public class ShopPicture implements Serializable{
	
	/**
	 * pictureType is a Byte, so it can be null and only holds values from -128 to 127.
	 */
	private Byte pictureType;
	
	private String picSmall;

    private String picMiddle;

    private String picLarge;
   

    public String getPicLarge() {
        return picLarge;
    }

    public String getPicMiddle() {
        return picMiddle;
    }

    public String getPicSmall() {
        return picSmall;
    }

    public Byte getPictureType() {
        return pictureType;
    }

    public void setPicLarge(String picLarge) {
        this.picLarge = picLarge == null ? null : picLarge.trim();
    }

    public void setPicMiddle(String picMiddle) {
        this.picMiddle = picMiddle == null ? null : picMiddle.trim();
    }

    public void setPicSmall(String picSmall) {
        this.picSmall = picSmall == null ? null : picSmall.trim();
    }

    public void setPictureType(Byte pictureType) {
        this.pictureType = pictureType;
    }
}
