/*
 * Reads settings by key from the resource bundle com.welvilia.manor.api.configs, loaded once when
 * the class initializes. It also fixes a download directory at Cms/download under external
 * storage.
 */
package com.welvilia.manor.api;

import android.os.Environment;

import java.io.File;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Configs {
	private static final ResourceBundle bundle = ResourceBundle
			.getBundle("com.welvilia.manor.api.configs");
	public static final String downloadPath = Environment
			.getExternalStorageDirectory() + File.separator + "Cms"
			+ File.separator + "download" + File.separator;
	
	public static String getConfig(String key) {
		String value = "";
		try {
			value = bundle.getString(key);
		} catch (MissingResourceException e) {
			// A missing key returns the key wrapped in '!', so key url yields !url! instead of
			// throwing.
			value = '!' + key + '!';
		}
		return value;
	}
}
