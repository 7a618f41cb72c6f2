package com.quatavo.sdk.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

/**
 * Puts the picture at url into imageView, sized w x h: from the cache when it is there, otherwise
 * after BitmapDownloadTask fetches it. The view's tag must equal url, or the picture is dropped.
 */
public final class ImageLoader {
	final BitmapViewHandler handler = new BitmapViewHandler(this);
	final ImageView imageView;
	final String imageUrl;
	final boolean useRelativeLayout;
	final int layoutWidth;
	final int layoutHeight;
	private final LruCache<String, Bitmap> cache;

	/**
	 * A memory cache of decoded pictures, bounded to an eighth of the heap.
	 */
	public static LruCache<String, Bitmap> createCache(Context context) {
		return new BitmapLruCache((int) (Runtime.getRuntime().maxMemory() / 8));
	}

	public ImageLoader(Context context, LruCache<String, Bitmap> cache, ImageView imageView,
			String url, String dirName, int width, int height) {
		this(context, cache, imageView, url, dirName, width, height, false);
	}

	public ImageLoader(Context context, LruCache<String, Bitmap> cache, ImageView imageView,
			String url, String dirName, int width, int height, boolean useRelativeLayout) {
		this.cache = cache;
		this.imageView = imageView;
		this.imageUrl = url;
		this.layoutWidth = width;
		this.layoutHeight = height;
		this.useRelativeLayout = useRelativeLayout;
		Bitmap cached = cache.get(url);
		if (cached != null) {
			Message msg = Message.obtain();
			msg.obj = cached;
			handler.sendMessage(msg);
		} else {
			new Thread(new BitmapDownloadTask(this, url)).start();
		}
	}

	final void cacheBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
