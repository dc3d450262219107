/*
 * Fetches the raw bytes of an image from an http(s) URL, a file: URI or a plain file path, and
 * returns null rather than throwing when it fails. download picks the source by prefix and hands
 * off to downloadBitmap for network reads or readFile for local ones. Both collect the whole
 * payload in a ByteArrayOutputStream, so callers get the complete content in memory.
 */
package com.welvilia.bitmap.download;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class SimpleDownloader implements Downloader {

	private static final String TAG = SimpleDownloader.class.getSimpleName();

	@Override
	public byte[] download(final String url) {
		byte[] binaryData = null;
		if (url != null) {
			if (url.trim().toLowerCase().startsWith("http")) {
				binaryData = downloadBitmap(url);
			} else if (url.trim().toLowerCase().startsWith("file:")) {
				try {
					File imgFile = new File(new URI(url));
					if (imgFile.exists() && imgFile.canRead()) {
						binaryData = readFile(imgFile);
					}
				} catch (URISyntaxException e) {
					Log.e(TAG, "Error in read from file - " + url + " : " + e);
				}
			} else {
				// Anything without an http or file: prefix is treated as a filesystem path; a
				// missing or unreadable file yields null.
				File imgFile = new File(url);
				if (imgFile.exists() && imgFile.canRead()) {
					binaryData = readFile(imgFile);
				}
			}
		}
		return binaryData;
	}

	/**
	 * Reads in 1024-byte chunks; any exception is logged and leaves the result null, and the
	 * stream is closed in the finally block either way.
	 */
	private byte[] readFile(final File file) {

		byte[] binaryData = null;
		if (file != null) {
			FileInputStream iStream = null;
			try {
				iStream = new FileInputStream(file);

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				int i = -1;
				while ((i = iStream.read(buf)) != -1) {
					baos.write(buf, 0, i);
				}
				binaryData = baos.toByteArray();
			} catch (Exception e) {
				Log.e(TAG, "Error in read from file - " + file + " : " + e);

			} finally {
				if (iStream != null) {
					try {
						iStream.close();
					} catch (IOException ioe) {
						// Do nothing here
					}
				}
			}
		}
		return binaryData;
	}

	private byte[] downloadBitmap(final String url) {
		final int IO_BUFFER_SIZE = 8 * 1024;

		HttpURLConnection urlConnection = null;
		BufferedOutputStream out = null;
		FlushedInputStream in = null;

		try {

			URL imageUrl = new URL(url);
			urlConnection = (HttpURLConnection) imageUrl.openConnection();
			in = new FlushedInputStream(this, new BufferedInputStream(
					urlConnection.getInputStream(), IO_BUFFER_SIZE));
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int i = -1;
			// Reads one byte at a time; the 8 KB BufferedInputStream underneath keeps this from
			// reaching the connection for each byte.
			while ((i = in.read()) != -1) {
				baos.write(i);
			}
			byte[] data = baos.toByteArray();
			return data;
		} catch (IOException e) {
			Log.e(TAG, "Error in downloadBitmap - " + url + " : " + e);
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (final IOException e) {
				// Do nothing here
			}
		}
		return null;
	}

	public static class FlushedInputStream extends FilterInputStream {
		final SimpleDownloader downloader;

		public FlushedInputStream(SimpleDownloader downloader,
				InputStream inputStream) {
			super(inputStream);
			this.downloader = downloader;
		}

		/**
		 * Keeps skipping until n bytes are passed or the stream ends. When the inner skip returns
		 * 0, one byte is read to tell a stall from end of stream: for n = 10, inner skips of 4 and
		 * then 0, followed by a successful read, give 5, and the loop asks for the remaining 5.
		 */
		@Override
		public long skip(long n) throws IOException {
			long totalBytesSkipped = 0L;
			while (totalBytesSkipped < n) {
				long bytesSkipped = this.in.skip(n - totalBytesSkipped);
				if (bytesSkipped == 0L) {
					if (read() < 0)
						break;
					bytesSkipped = 1L;
				}
				totalBytesSkipped += bytesSkipped;
			}
			return totalBytesSkipped;
		}
	}
}
