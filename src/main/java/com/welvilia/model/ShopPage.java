/*
 * Carries one page of Shop results with its paging figures. The four values are set independently,
 * so the caller must keep endRow, pages and hasNextPage consistent with list.
 */
package com.welvilia.model;

import java.io.Serializable;
import java.util.List;

public class ShopPage implements Serializable{

	private int endRow;
	private Boolean hasNextPage;//下一页
	private List<Shop> list;
	private int pages;
	public int getEndRow() {
		return endRow;
	}
	public Boolean getHasNextPage() {
		return hasNextPage;
	}
	public List<Shop> getList() {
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
	public void setList(List<Shop> list) {
		this.list = list;
	}
	public void setPages(int pages) {
		this.pages = pages;
	}
	
	
}
