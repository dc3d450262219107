/*
 * Holds one page of shopWithBLOBs entries with paging counters; endRow and pages are primitive
 * ints that read 0 until set, while hasNextPage and list read null.
 */
package com.welvilia.model.param;

import java.util.List;

public class ShopPage {

    private int endRow;

    private Boolean hasNextPage;

    private List<shopWithBLOBs> list;

    private int pages;

    public int getEndRow() {
        return endRow;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<shopWithBLOBs> getList() {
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

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list show through
     * getList.
     */
    public void setList(List<shopWithBLOBs> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
