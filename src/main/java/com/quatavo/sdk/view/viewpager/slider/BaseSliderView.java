/*
 * Holds one slide's URL, scale type, extras bundle and click listener through chained setters.
 * getView builds the slide's ImageView inside a LinearLayout, starts an ImageLoader for the URL
 * and routes the image's clicks to onClick, which hands the slide to the listener. The setters
 * must run before getView, which reads their values once.
 */
package com.quatavo.sdk.view.viewpager.slider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quatavo.sdk.core2.ImageLoader;

/**
 * One slide of InfiniteIndicatorLayout: a picture loaded from its URL, and a tap that reaches the
 * slide's listener.
 */
public abstract class BaseSliderView implements View.OnClickListener {
    private final Context context;
    private final Bundle bundle = new Bundle();
    private String imageUrl;
    private ScaleType scaleType = ScaleType.Fit;
    private OnSliderClickListener listener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView setImageUrl(String url) {
        this.imageUrl = url;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public BaseSliderView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** The slide's view, its picture loading inside a LinearLayout, whose params the loader sets. */
    public View getView(int width, int height) {
        ImageView image = new ImageView(context);
        if (scaleType == ScaleType.Fit) {
            image.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // The loader only places a picture into a view whose tag equals its URL, so the tag is set
        // to imageUrl before loading starts.
        image.setTag(imageUrl);
        image.setOnClickListener(this);
        LinearLayout frame = new LinearLayout(context);
        frame.addView(image, new LinearLayout.LayoutParams(width, height));
        new ImageLoader(context, ImageLoader.createCache(context), image, imageUrl, "AnGuo", width, height);
        return frame;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing.
        if (listener != null) {
            listener.onSliderClick(this);
        }
    }
}
