/*
 * Holds one page of CouponMemAndCM results together with endRow, hasNextPage and pages. These
 * values are only stored, never computed, so nothing here keeps them consistent with the list
 * size. CouponServer carries it as its date property.
 */
package com.welvilia.model.param;

import java.util.List;

public class CouponPage {
    private int endRow;
    /**
     * Boxed, so it is null when never set, whereas endRow and pages default to 0.
     */
    private Boolean hasNextPage;
    private List<CouponMemAndCM> list;
    private int pages;

    public int getEndRow() {
        return endRow;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<CouponMemAndCM> getList() {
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

    public void setList(List<CouponMemAndCM> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
