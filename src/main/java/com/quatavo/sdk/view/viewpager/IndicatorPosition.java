package com.quatavo.sdk.view.viewpager;

/**
 * Where InfiniteIndicatorLayout puts its page dots.
 */
public enum IndicatorPosition {
    Center_Bottom
}
