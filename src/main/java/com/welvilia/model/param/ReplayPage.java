/*
 * Holds one page of AnswerRePly items with endRow, pages and hasNextPage, in the same shape as
 * OrderPage. The caller sets the values, and they are not checked against the list.
 */
package com.welvilia.model.param;

import java.util.List;

public class ReplayPage {
    private int endRow;
    /**
     * Null when unset, unlike the int fields, which default to 0.
     */
    private Boolean hasNextPage;
    private List<AnswerRePly>list;
    private int pages;

    public int getEndRow() {
        return endRow;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<AnswerRePly> getList() {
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

    public void setList(List<AnswerRePly> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
