/*
 * Holds one page of Road entries with endRow, pages and hasNextPage, all filled by the caller with
 * no computed values.
 */
package com.welvilia.model.param;

import java.util.List;

public class RoadPage {
    private int endRow;
    private Boolean hasNextPage;
    /**
     * The field is named List, like the type; Java resolves the type from context, and setList
     * assigns the field without this because its parameter is the lowercase list.
     */
    private List<Road>List;
    private int pages;

    public int getEndRow() {
        return endRow;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<Road> getList() {
        return List;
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

    public void setList(List<Road> list) {
        List = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
