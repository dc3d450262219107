/*
 * Holds one page of CommoditySorted objects with an end row, a next-page flag and a page count,
 * each set separately; nothing here derives the flag or the count from the list. setList keeps the
 * given list reference, and hasNextPage stays null until set.
 */
package com.welvilia.model.param;

import java.util.List;

public class CommoditySortedPage {
    private int endRow;
    private Boolean hasNextPage;
    private List<CommoditySorted> list;
    private int pages;

    public int getEndRow() {
        return endRow;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<CommoditySorted> getList() {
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

    public void setList(List<CommoditySorted> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
