/*
 * Contract that turns a URI string into raw bytes, one call per resource.
 */
package com.welvilia.bitmap.download;

public interface Downloader {
	public byte[] download(final String strUri);
}
