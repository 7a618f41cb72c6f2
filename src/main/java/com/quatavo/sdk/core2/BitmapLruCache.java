/*
 * LRU cache of bitmaps keyed by string, whose size limit counts bitmap bytes rather than entries.
 */
package com.quatavo.sdk.core2;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapLruCache  extends LruCache<String, Bitmap> {
	BitmapLruCache(int maxSize) {
		super(maxSize);
	}

	@Override
	protected final int sizeOf(String key, Bitmap obj) {
		return obj.getByteCount();
	}
}
