/*
 * Holds one type entry with names, three picture strings, a parent id, a sort number and a letter.
 * Its setters store each value unchanged, with no trimming, unlike ShopPicture.
 */
package com.welvilia.model;

import java.io.Serializable;

public class TypeModel implements Serializable {

	private Integer id;

    private String name;

    private String picSmall;

    private String picMiddle;

    private String picLarge;

    private String englishName;

    /**
     * parentId is only an Integer. Nothing here links it to another TypeModel, checks that it
     * exists or stops a type from being its own parent.
     */
    private Integer parentId;

    /**
     * isother may be null as well as true or false.
     */
    private Boolean isother;

    /**
     * sortNo is nullable, so sorting by it in natural order throws NullPointerException for any
     * entry whose sortNo was never set.
     */
    private Integer sortNo;

    private String letter;

    

    public String getEnglishName() {
        return englishName;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsother() {
        return isother;
    }

    public String getLetter() {
        return letter;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getPicLarge() {
        return picLarge;
    }

    public String getPicMiddle() {
        return picMiddle;
    }

    public String getPicSmall() {
        return picSmall;
    }

    public Integer getSortNo() {
        return sortNo;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsother(Boolean isother) {
        this.isother = isother;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setPicLarge(String picLarge) {
        this.picLarge = picLarge;
    }

    public void setPicMiddle(String picMiddle) {
        this.picMiddle = picMiddle;
    }

    public void setPicSmall(String picSmall) {
        this.picSmall = picSmall;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }


}
