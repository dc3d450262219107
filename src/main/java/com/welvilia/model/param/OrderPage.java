/*
 * Holds one page of OrderAndShop results plus the paging figures endRow, pages and hasNextPage.
 * The caller sets all of them, and nothing computes them or checks them against the list.
 */
package com.welvilia.model.param;

import java.util.List;

public class OrderPage {
    private int endRow;
    /**
     * A Boolean, so it is null when unset, whereas the int counters default to 0.
     */
    private Boolean hasNextPage;
    private List<OrderAndShop>list;
    private int pages;

    public int getEndRow() {
        return endRow;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<OrderAndShop> getList() {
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

    public void setList(List<OrderAndShop> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
