package com.welvilia.bitmap.download;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SimpleDownloader$FlushedInputStream extends FilterInputStream {
	final SimpleDownloader downloader;

	public SimpleDownloader$FlushedInputStream(SimpleDownloader paramDownloader,
			InputStream inputStream) {
		super(inputStream);
		this.downloader = paramDownloader;
	}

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
