/*
 * Mutable serializable record with an id, a parentId, a Byte level, sort fields, three picture
 * URLs and a struct name, read and written only through getters and setters. Every String setter
 * except setSortLetters trims non-null input and passes null through. No method checks that
 * parentId matches any other record's id, and none validates values.
 */
package com.welvilia.model;

import java.io.Serializable;

public class Car implements Serializable{
    private Integer id;

    private Integer parentId;

    private String name;

    /**
     * A boxed Byte, so it holds -128 to 127 or null.
     */
    private Byte level;

    private Integer sortNo;

    private String sortLetters;

    /**
     * Boolean wrapper, null until set, so unboxing getIsDelete() into a boolean before a value is
     * assigned throws NullPointerException.
     */
    private Boolean isDelete;

    private String bpicUrl;

    private String mpicUrl;

    private String spicUrl;

    private String structName;

    public String getBpicUrl() {
        return bpicUrl;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public Byte getLevel() {
        return level;
    }

    public String getMpicUrl() {
        return mpicUrl;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public Integer getSortNo() {
        return sortNo;
    }

    public String getSpicUrl() {
        return spicUrl;
    }

    public String getStructName() {
        return structName;
    }

    public void setBpicUrl(String bpicUrl) {
        // Trims, so whitespace around a URL is not returned to callers; null passes through
        // unchanged.
        this.bpicUrl = bpicUrl == null ? null : bpicUrl.trim();
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setLevel(Byte level) {
        this.level = level;
    }

    public void setMpicUrl(String mpicUrl) {
        this.mpicUrl = mpicUrl == null ? null : mpicUrl.trim();
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    /**
     * Stored exactly as given, leading and trailing spaces included, unlike the other String
     * setters.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    public void setSpicUrl(String spicUrl) {
        this.spicUrl = spicUrl == null ? null : spicUrl.trim();
    }

    public void setStructName(String structName) {
        this.structName = structName == null ? null : structName.trim();
    }
}
