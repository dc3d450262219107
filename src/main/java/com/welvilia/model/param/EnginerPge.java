/*
 * Holds one page of Enginer records with its paging counters; the list is stored and returned by
 * reference, so changes made through getList show in this object.
 */
package com.welvilia.model.param;

import java.util.List;

public class EnginerPge {

    private int endRow;
    /**
     * Boxed, so it reads null until set, unlike the int counters which start at 0.
     */
    private Boolean hasNextPage;
    private List<Enginer> list;
    private int pages;

    public int getEndRow() {
        return endRow;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<Enginer> getList() {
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

    public void setList(List<Enginer> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
