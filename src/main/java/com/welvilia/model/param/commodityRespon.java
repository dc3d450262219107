/*
 * Groups a String code, one CommodityShop in the field named date and a list of Comment objects;
 * setters store the references received, so the list is shared, not copied.
 */
package com.welvilia.model.param;

import java.util.List;

public class commodityRespon {

    private String code;
    private CommodityShop date;
    private List<Comment> comment;

    public String getCode() {
        return code;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }

    public CommodityShop getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(CommodityShop date) {
        this.date = date;
    }
}
