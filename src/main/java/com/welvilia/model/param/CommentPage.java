/*
 * Holds one page of Comment results: the list, the end row, the total page count and a next-page
 * flag.
 */
package com.welvilia.model.param;

import java.util.List;

public class CommentPage {

    /**
     * Both int fields read as 0 until set.
     */
    private int endRow;
    /**
     * Boxed, so it is null until set, and unboxing it then throws.
     */
    private Boolean hasNextPage;
    /**
     * The setter keeps the caller's list reference, so later edits to that list are visible here.
     */
    private List<Comment> list;
    private int pages;

    public int getEndRow() {
        return endRow;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<Comment> getList() {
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

    public void setList(List<Comment> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

}
