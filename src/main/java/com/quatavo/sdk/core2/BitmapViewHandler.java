/*
 * Applies a downloaded bitmap to the loader's image view on the handler's thread, but only while
 * the view's tag still equals the loader's current image URL.
 */
package com.quatavo.sdk.core2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

final class BitmapViewHandler extends Handler {
	private ImageLoader loader;
	
	BitmapViewHandler(ImageLoader loader){
		this.loader = loader;
	}
	@Override
	public final void handleMessage(Message msg) {
		// This drops stale results. If the view was reused for another URL, its tag no longer
		// matches and the bitmap is ignored.
		if(loader.imageView.getTag() == null 
				|| !loader.imageView.getTag().equals(loader.imageUrl)){
			return;
		}
		if(loader.useRelativeLayout){
			loader.imageView.setLayoutParams(new RelativeLayout.LayoutParams(loader.layoutWidth, loader.layoutHeight));
		}else{
			loader.imageView.setLayoutParams(new LinearLayout.LayoutParams(loader.layoutWidth,loader.layoutHeight));
		}
		loader.imageView.setBackgroundResource(android.R.color.transparent);
		loader.imageView.setImageBitmap((Bitmap)msg.obj);
	}
}
