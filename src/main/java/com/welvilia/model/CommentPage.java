/*
 * Serializable holder for one page of CommodityComment results: the item list, a page count,
 * endRow and a hasNextPage flag, all set and read through plain accessors.
 */
package com.welvilia.model;

import java.io.Serializable;
import java.util.List;

public class CommentPage implements Serializable{
    private List<CommodityComment> list;

    private int pages;

    private int endRow;

    /**
     * Boxed, so it stays null until set, while the int fields pages and endRow default to 0.
     */
    private Boolean hasNextPage;

    public int getEndRow() {
        return endRow;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<CommodityComment> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public void setHasNextPage(Boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<CommodityComment> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
