/*
 * Extends Enginer with a photo, a skill description, a photo URL and a list of EnginerWithPic
 * entries, so one object carries the inherited engineer values and these extra ones together.
 */
package com.welvilia.model.param;

import java.util.List;

public class EnginerWithBLOBs extends Enginer {

	/**
	 * 技师图片
	 */
	private String enginerPhoto;

	/**
	 * 技师技能描述
	 */
	private String enginerDes;

	private String enginerPhotoUrl;

	private List<EnginerWithPic> pic;

	/**
	 * 技师图片
	 * 
	 * @return ENGINER_PHOTO 技师图片
	 */
	public String getEnginerPhoto() {
		return enginerPhoto;
	}

	/**
	 * 技师图片
	 * 
	 * @param enginerPhoto
	 *            技师图片
	 */
	public void setEnginerPhoto(String enginerPhoto) {
		// Unlike the setters inherited from Enginer, which trim strings and keep null as null, the
		// setters added here store the value untouched, so surrounding spaces survive.
		this.enginerPhoto = enginerPhoto;
	}

	/**
	 * 技师技能描述
	 * 
	 * @return ENGINER_DES 技师技能描述
	 */
	public String getEnginerDes() {
		return enginerDes;
	}

	/**
	 * 技师技能描述
	 * 
	 * @param enginerDes
	 *            技师技能描述
	 */
	public void setEnginerDes(String enginerDes) {
		this.enginerDes = enginerDes;
	}

	public String getEnginerPhotoUrl() {
		return enginerPhotoUrl;
	}

	public List<EnginerWithPic> getPic() {
		return pic;
	}

	public void setEnginerPhotoUrl(String enginerPhotoUrl) {
		this.enginerPhotoUrl = enginerPhotoUrl;
	}

	public void setPic(List<EnginerWithPic> pic) {
		this.pic = pic;
	}
}
