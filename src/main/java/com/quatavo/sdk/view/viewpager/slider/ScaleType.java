package com.quatavo.sdk.view.viewpager.slider;

/**
 * How a slide's picture fills the slide: Fit stretches it to the slide's bounds.
 */
public enum ScaleType {
    Fit
}
