/*
 * Serializable holder for one page of Commodity results, with the list, a page count, endRow and
 * hasNextPage; it matches CommentPage except for the element type.
 */
package com.welvilia.model;

import java.io.Serializable;
import java.util.List;

public class CommodityPage implements Serializable{
    private List<Commodity> list;

    private int pages;

    private int endRow;

    /**
     * Null until set, whereas pages and endRow start at 0 as ints.
     */
    private Boolean hasNextPage;

    public int getEndRow() {
        return endRow;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<Commodity> getList() {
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

    public void setList(List<Commodity> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
