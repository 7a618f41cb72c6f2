/*
 * Switches the floating button to its "below" image and background, using the half-left set when x
 * is positive and the half-right set otherwise.
 */
package com.quatavo.sdk.bobble;

final class FloatBtnBelowImageRunnable implements Runnable {
	private FloatBtnView view;
	
	FloatBtnBelowImageRunnable(FloatBtnView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		if (view.x > 0.0F) {
			view.setImageSrcResource(view.belowImgResIdHalfLeft, view.backgroundResIdHalfLeft);
			return;
		}
		view.setImageSrcResource(view.belowImgResIdHalfRight, view.backgroundResIdHalfRight);
	}
}
