/*
 * Holds one region node as a serializable bean: a name, a parent id, a depth and a sort key link
 * the regions into a tree. Unlike most beans in this package, its setters store every value
 * unchanged, with no trimming.
 */
package com.welvilia.model.param;

import java.io.Serializable;

/**
 * 地区
 */
public class Area implements Serializable {

    /**
     * Id
     */
    private String areaId;

    /**
     * 地区名称
     */
    private String areaName;

    /**
     * 父地区id
     */
    private String areaParentId;

    /**
     * 深度：深度为1是：省，2：市，3：县/区
     */
    private Integer areaDeep;

    /**
     * 备用字段1
     */
    private String areaField1;

    /**
     * 备用字段2
     */
    private String areaField2;

    /**
     * 排序
     */
    private Integer areaSort;

    /**
     * Boxed, so the depth is null until set.
     */
    public Integer getAreaDeep() {
        return areaDeep;
    }

    public String getAreaField1() {
        return areaField1;
    }

    public String getAreaField2() {
        return areaField2;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaParentId() {
        return areaParentId;
    }

    public Integer getAreaSort() {
        return areaSort;
    }

    public void setAreaDeep(Integer areaDeep) {
        // No range check is made: a depth of 0, 4 or a negative number is stored as given.
        this.areaDeep = areaDeep;
    }

    public void setAreaField1(String areaField1) {
        this.areaField1 = areaField1;
    }

    public void setAreaField2(String areaField2) {
        this.areaField2 = areaField2;
    }

    public void setAreaId(String areaId) {
        // The id is stored untrimmed, so "12" and "12 " stay different values.
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        // Stored exactly as passed, including any outer spaces or null.
        this.areaName = areaName;
    }

    public void setAreaParentId(String areaParentId) {
        // Stored as given, with no check that it names an existing area or differs from this
        // area's own id.
        this.areaParentId = areaParentId;
    }

    public void setAreaSort(Integer areaSort) {
        // The sort key is boxed, so it may be null, and it is not range-checked.
        this.areaSort = areaSort;
    }
}
