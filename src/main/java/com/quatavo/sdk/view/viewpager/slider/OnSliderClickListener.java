package com.quatavo.sdk.view.viewpager.slider;

/**
 * Told when the player taps a slide.
 */
public interface OnSliderClickListener {
    void onSliderClick(BaseSliderView slider);
}
