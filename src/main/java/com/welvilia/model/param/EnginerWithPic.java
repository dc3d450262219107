/*
 * Holds four string values for one picture entry: a name, a cover and two ids. It is the element
 * type of the pic list in EnginerWithBLOBs, and each setter stores its value unchanged.
 */
package com.welvilia.model.param;

public class EnginerWithPic {

	private String apicName;
	private String apicCover;
	private String apicCommodityId;
	private String apicAlbumId;

	public String getApicName() {
		return apicName;
	}

	public String getApicCover() {
		return apicCover;
	}

	public String getApicCommodityId() {
		return apicCommodityId;
	}

	public String getApicAlbumId() {
		return apicAlbumId;
	}

	public void setApicName(String apicName) {
		this.apicName = apicName;
	}

	public void setApicCover(String apicCover) {
		this.apicCover = apicCover;
	}

	public void setApicCommodityId(String apicCommodityId) {
		this.apicCommodityId = apicCommodityId;
	}

	public void setApicAlbumId(String apicAlbumId) {
		this.apicAlbumId = apicAlbumId;
	}
}
