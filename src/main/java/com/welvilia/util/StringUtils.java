package com.welvilia.util;

public class StringUtils {
	public static boolean isEmpty(String input) {
		return input == null || input.trim().length() == 0;
	}
}
