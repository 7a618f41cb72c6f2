/*
 * Stacks a FrameLayout of slide views above a TextView of dots, showing exactly one slide at a
 * time, starting with the first one added. The layout is itself the Runnable its handler posts:
 * startAutoScroll schedules run every three seconds, and run keeps rescheduling itself until
 * stopAutoScroll removes it. The dots are text characters, rebuilt from current on each change.
 */
package com.quatavo.sdk.view.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavo.sdk.view.viewpager.slider.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel: shows its slides one at a time, turns to the next every few seconds while
 * auto-scrolling, and marks the slide shown with a row of dots.
 */
public class InfiniteIndicatorLayout extends LinearLayout implements Runnable {
    private static final long INTERVAL = 3000;
    private final FrameLayout pages;
    private final TextView dots;
    private final List<View> slides = new ArrayList<View>();
    private final Handler handler = new Handler();
    private int current;

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pages = new FrameLayout(context);
        // Height 0 with weight 1 lets the pages take all the space the dots leave.
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        dots = new TextView(context);
        dots.setTextColor(Color.GRAY);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        View view = slider.getView(getResources().getDisplayMetrics().widthPixels, LayoutParams.MATCH_PARENT);
        // Only the first slide starts visible; later ones stay hidden until run reaches them.
        view.setVisibility(slides.isEmpty() ? VISIBLE : GONE);
        slides.add(view);
        pages.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showDots();
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        // The enum's single value is Center_Bottom, so the gravity is set directly.
        dots.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    public void startAutoScroll() {
        // Removing the pending run first keeps a repeated start from queuing two cycles, which
        // would turn slides twice as often.
        handler.removeCallbacks(this);
        handler.postDelayed(this, INTERVAL);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (slides.size() > 1) {
            slides.get(current).setVisibility(GONE);
            // Wraps around: with three slides, current goes 0, 1, 2, 0.
            current = (current + 1) % slides.size();
            slides.get(current).setVisibility(VISIBLE);
            showDots();
        }
        handler.postDelayed(this, INTERVAL);
    }

    private void showDots() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < slides.size(); i++) {
            text.append(i == current ? "●" : "○");
        }
        dots.setText(text);
    }
}
