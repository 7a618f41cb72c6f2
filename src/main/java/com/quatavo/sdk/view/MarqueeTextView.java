/*
 * A single-line TextView whose text scrolls as a marquee without end. TextView animates a marquee
 * only while it counts as focused. isFocused always returns true, and the two focus-change
 * overrides pass on only focus gains. Together these keep the text scrolling when another view
 * takes focus.
 */
package com.quatavo.sdk.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView
{
    
    public MarqueeTextView(Context context,AttributeSet attrs, int defStyle)
    {
        
        super(context,attrs, defStyle);
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.setSingleLine();
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee loop forever instead of stopping after a set
        // number of passes.
        setMarqueeRepeatLimit(-1);
    }
    
    public MarqueeTextView(Context context,AttributeSet attrs)
    {
        super(context,attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.setSingleLine();
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        
    }
    
    public MarqueeTextView(Context context)
    {
        // Passing null attributes routes this constructor through the same marquee setup as the
        // two-argument one.
        this(context,null);
    }
    
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
        // A loss of focus is dropped here, so TextView never sees it and keeps the marquee
        // running.
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }
    
    @Override
    public void onWindowFocusChanged(boolean focused)
    {
        if (focused)
            super.onWindowFocusChanged(focused);
    }
    
    @Override
    public boolean isFocused()
    {
        // Reporting focus at all times lets the marquee run even when the view does not hold
        // focus.
        return true;
    }
    
}
