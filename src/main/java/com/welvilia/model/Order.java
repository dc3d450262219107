/*
 * Serializable page of OrderMainForm entries with a page count and a hasNextPage flag; unlike
 * CommentPage and CommodityPage, it has no endRow.
 */
package com.welvilia.model;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable{
    private List<OrderMainForm> list;

    private int pages;

    /**
     * Boxed, so null until set, while pages defaults to 0.
     */
    private Boolean hasNextPage;

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<OrderMainForm> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public void setHasNextPage(Boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<OrderMainForm> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
