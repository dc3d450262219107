package com.welvilia.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.view.View;

import com.welvilia.bitmap.display.Displayer;
import com.welvilia.bitmap.display.SimpleDisplayer;
import com.welvilia.bitmap.download.Downloader;
import com.welvilia.bitmap.download.SimpleDownloader;
import com.welvilia.util.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Image loader shared by the whole app: display(view, url) downloads and decodes the image off
 * the UI thread, keeps it in a memory cache and shows it on the main thread. The view is tagged
 * with its url, so a load finishing for a view that was given another url since is dropped.
 * A null url or a failed download leaves the view as it is.
 */
public class FinalBitmap {
	private static final String TAG = FinalBitmap.class.getSimpleName();
	private static FinalBitmap instance;

	private final Downloader downloader = new SimpleDownloader();
	private final Displayer displayer = new SimpleDisplayer();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final ExecutorService executor = Executors.newFixedThreadPool(3,
			new ThreadFactory() {
				@Override
				public Thread newThread(Runnable runnable) {
					Thread thread = new Thread(runnable, "FinalBitmap");
					thread.setDaemon(true);
					return thread;
				}
			});
	// an eighth of the heap, counted in bytes
	private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String url, Bitmap bitmap) {
			return Utils.getBitmapSize(bitmap);
		}
	};

	private FinalBitmap() {
	}

	public static synchronized FinalBitmap create(Context context) {
		if (instance == null) {
			instance = new FinalBitmap();
		}
		return instance;
	}

	public void display(final View imageView, final String url) {
		imageView.setTag(url);
		if (url == null) {
			return;
		}
		Bitmap cached = memoryCache.get(url);
		if (cached != null) {
			displayer.display(imageView, cached);
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap;
				try {
					byte[] data = downloader.download(url);
					if (data == null) {
						return;
					}
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				} catch (RuntimeException | OutOfMemoryError e) {
					Log.e(TAG, "Error in loading " + url + " : " + e);
					return;
				}
				if (bitmap == null) {
					return;
				}
				memoryCache.put(url, bitmap);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(imageView.getTag())) {
							displayer.display(imageView, bitmap);
						}
					}
				});
			}
		});
	}
}
