package com.quatavo.sdk.view.viewpager.slider;

import android.content.Context;

/**
 * A slide that is only its picture.
 */
public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }
}
