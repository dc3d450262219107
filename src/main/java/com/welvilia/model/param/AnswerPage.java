/*
 * Holds one page of Answer results: the list, the end row, the total page count and a next-page
 * flag.
 */
package com.welvilia.model.param;

import java.util.List;

/**
 * 服务预约、咨询、申请分页查询返回结果集
 */
public class AnswerPage {
    /**
     * An unset int reads as 0, so a page that was never filled shows endRow 0 and pages 0.
     */
    private int endRow;
    /**
     * Boxed, so it stays null until set, and unboxing an unset value throws.
     */
    private Boolean hasNextPage;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * this getter.
     */
    private List<Answer> list;
    private int pages;

    public int getEndRow() {
        return endRow;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<Answer> getList() {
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

    public void setList(List<Answer> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
