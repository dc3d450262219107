/*
 * Holds one page of Appointment results: the list, the end row, the total page count and a
 * next-page flag.
 */
package com.welvilia.model.param;

import java.util.List;

public class AppointmentPage {
    /**
     * Both int fields read as 0 until set, so an empty or unfilled page shows 0 pages.
     */
    private int endRow;
    /**
     * Boxed, so it is null until set, and unboxing it then throws.
     */
    private Boolean hasNextPage;
    /**
     * The setter keeps the caller's list reference rather than a copy.
     */
    private List<Appointment> list;
    private int pages;

    public int getEndRow() {
        return endRow;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<Appointment> getList() {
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

    public void setList(List<Appointment> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
