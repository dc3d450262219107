/*
 * Holds one commodity type record as a serializable bean of thirteen properties, read and written
 * only through its getters and setters. Every String setter trims surrounding whitespace before
 * storing and keeps null as null, while the Boolean and Integer setters store their argument
 * unchanged. So a value read back differs from the value passed in only for strings with leading
 * or trailing blanks. CommodityTypeService carries lists of these records in its date property.
 */
package com.welvilia.model.param;

import java.io.Serializable;

public class CommodityType implements Serializable{
    private String commoditytypeDes;

    private String commoditytypeField1;

    private String commoditytypeField2;

    /**
     * Boxed Boolean, so this flag has three states: true, false, and null when never set or set to
     * null. Code that unboxes it must handle null.
     */
    private Boolean commoditytypeFirstShow;

    private Boolean commoditytypeFrontShow;

    private String commoditytypeId;

    private String commoditytypeKey;

    private String commoditytypeName;

    private String commoditytypeParentId;

    private String commoditytypeShopId;

    /**
     * Boxed Integer that stays null until set, so unboxing it without a check throws
     * NullPointerException.
     */
    private Integer commoditytypeSort;

    private String commoditytypeTypeId;

    private String commoditytypeTypeName;

    public String getCommoditytypeDes() {
        return commoditytypeDes;
    }

    public String getCommoditytypeField1() {
        return commoditytypeField1;
    }

    public String getCommoditytypeField2() {
        return commoditytypeField2;
    }

    public Boolean getCommoditytypeFirstShow() {
        return commoditytypeFirstShow;
    }

    public Boolean getCommoditytypeFrontShow() {
        return commoditytypeFrontShow;
    }

    public String getCommoditytypeId() {
        return commoditytypeId;
    }

    public String getCommoditytypeKey() {
        return commoditytypeKey;
    }

    public String getCommoditytypeName() {
        return commoditytypeName;
    }

    public String getCommoditytypeParentId() {
        return commoditytypeParentId;
    }

    public String getCommoditytypeShopId() {
        return commoditytypeShopId;
    }

    public Integer getCommoditytypeSort() {
        return commoditytypeSort;
    }

    public String getCommoditytypeTypeId() {
        return commoditytypeTypeId;
    }

    public String getCommoditytypeTypeName() {
        return commoditytypeTypeName;
    }

    public void setCommoditytypeDes(String commoditytypeDes) {
        // Trimming example: "  Fresh fruit " is stored as "Fresh fruit", and an all-blank string
        // becomes an empty string rather than null.
        this.commoditytypeDes = commoditytypeDes == null ? null : commoditytypeDes.trim();
    }

    public void setCommoditytypeField1(String commoditytypeField1) {
        this.commoditytypeField1 = commoditytypeField1 == null ? null : commoditytypeField1.trim();
    }

    public void setCommoditytypeField2(String commoditytypeField2) {
        this.commoditytypeField2 = commoditytypeField2 == null ? null : commoditytypeField2.trim();
    }

    /**
     * Boolean flags get no normalisation, and null passes straight through.
     */
    public void setCommoditytypeFirstShow(Boolean commoditytypeFirstShow) {
        this.commoditytypeFirstShow = commoditytypeFirstShow;
    }

    public void setCommoditytypeFrontShow(Boolean commoditytypeFrontShow) {
        this.commoditytypeFrontShow = commoditytypeFrontShow;
    }

    public void setCommoditytypeId(String commoditytypeId) {
        // Ids are trimmed as well, so a value compared against this id must also have no
        // surrounding whitespace to match.
        this.commoditytypeId = commoditytypeId == null ? null : commoditytypeId.trim();
    }

    public void setCommoditytypeKey(String commoditytypeKey) {
        this.commoditytypeKey = commoditytypeKey == null ? null : commoditytypeKey.trim();
    }

    public void setCommoditytypeName(String commoditytypeName) {
        this.commoditytypeName = commoditytypeName == null ? null : commoditytypeName.trim();
    }

    public void setCommoditytypeParentId(String commoditytypeParentId) {
        this.commoditytypeParentId = commoditytypeParentId == null ? null : commoditytypeParentId.trim();
    }

    public void setCommoditytypeShopId(String commoditytypeShopId) {
        this.commoditytypeShopId = commoditytypeShopId == null ? null : commoditytypeShopId.trim();
    }

    /**
     * Stored as given with no range check, so null, zero and negative values are all accepted.
     */
    public void setCommoditytypeSort(Integer commoditytypeSort) {
        this.commoditytypeSort = commoditytypeSort;
    }

    public void setCommoditytypeTypeId(String commoditytypeTypeId) {
        this.commoditytypeTypeId = commoditytypeTypeId == null ? null : commoditytypeTypeId.trim();
    }

    public void setCommoditytypeTypeName(String commoditytypeTypeName) {
        this.commoditytypeTypeName = commoditytypeTypeName == null ? null : commoditytypeTypeName.trim();
    }
}
