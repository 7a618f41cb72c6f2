/*
 * Dims the floating button: it picks the half-left or half-right forward image by comparing x with
 * DISTANCE_MOVE, then sets alpha 120 on the image and, when hasUnread is set, on its background.
 */
package com.quatavo.sdk.bobble;

import android.os.Build;

final class FloatBtnDimRunnable implements Runnable {
	private FloatBtnView view;

	FloatBtnDimRunnable(FloatBtnView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		float centerX = view.x;
		if (centerX > view.DISTANCE_MOVE) {
			view.setImageSrcResource(view.forwardImgResIdHalfLeft,
					view.backgroundResIdHalfLeft);
		} else {
			view.setImageSrcResource(view.forwardImgResIdHalfRight,
					view.backgroundResIdHalfRight);
		}
		// setImageAlpha exists only from API 16; setAlpha(int) covers older devices.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.setImageAlpha(120);
		} else {
			view.setAlpha(120);
		}
		if (view.hasUnread) {
			view.getBackground().setAlpha(120);
		}
	}
}
