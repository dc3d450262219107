/*
 * Orders SortModel entries by pinyin string: "@" sorts before every other value, "#" after every
 * other value, and the rest in plain String order, so "@" vs "A" gives -1 and "#" vs "B" gives 1.
 */
package com.welvilia.citylistdemo;

import java.util.Comparator;

public class PinyinComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		return compareModels((SortModel) o1, (SortModel) o2);
	}

	// 按字母优先，其他其次
	public int compareModels(SortModel model1, SortModel model2) {
		if (model1.getPinyin().equals(model2.getPinyin())) {
			return 0;
		} else if (model1.getPinyin().equals("@")
				|| model2.getPinyin().equals("#")) {
			return -1;
		} else if (model1.getPinyin().equals("#")
				|| model2.getPinyin().equals("@")) {
			return 1;
		} else {
			return model1.getPinyin().compareTo(model2.getPinyin());
		}
	}
}
