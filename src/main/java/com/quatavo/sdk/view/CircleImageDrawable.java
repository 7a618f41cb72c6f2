/*
 * Draws a bitmap clipped to a circle. The constructor wraps the bitmap in a shader on an
 * anti-aliased paint, and draw() fills a circle with that paint, so each pixel of the circle comes
 * from the bitmap at the same coordinates. Alpha and color filter changes go straight to the same
 * paint.
 */
package com.quatavo.sdk.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.Drawable;

public class CircleImageDrawable extends Drawable {
	private int width;
	private int height;
	private Bitmap bitmap;
	private Paint paint;

	public CircleImageDrawable(Bitmap bitmap) {
		this.bitmap = bitmap;
		BitmapShader bitmapShader = new BitmapShader(bitmap, TileMode.MIRROR,
                TileMode.REPEAT);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(bitmapShader);

		// Intrinsic size equals the bitmap's, and draw() uses these fields rather than
		// getBounds(). For example, a 200x120 bitmap gives a centre of (100,60) and a radius of
		// 60.
		width = bitmap.getWidth();
		height = bitmap.getHeight();
	}

	@Override
	public void draw(Canvas canvas) {
		//圆心的x坐标为图片宽度的一半
		int cCenterX = width / 2;
		//圆心的y坐标为图片高度的一半
		int cCenterY = height / 2;
		// 半径取宽高中较小者的一半，圆不超出图片
		canvas.drawCircle(cCenterX, cCenterY, Math.min(width, height) / 2, paint);

	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);

	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}

}
