/*
 * Plain holder pairing a display name with the pinyin key that PinyinComparator sorts on.
 */
package com.welvilia.citylistdemo;

public class SortModel {

	private String name;   //显示数据
	private String pinyin;   //显示首字母
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPinyin() {
		return pinyin;
	}
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
	

}
