/*
 * Holds one page of CommodityShop objects with an end row, a next-page flag and a page count, each
 * set on its own; nothing derives hasNextPage or pages from the list. The ints default to 0 and
 * hasNextPage to null, so unboxing it unset throws NullPointerException.
 */
package com.welvilia.model.param;

import java.util.List;

public class CommodityShopPage  {
    private int endRow;
    private Boolean hasNextPage;
    private List<CommodityShop> list;
    private int pages;

    public int getEndRow() {
        return endRow;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<CommodityShop> getList() {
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

    public void setList(List<CommodityShop> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

}
