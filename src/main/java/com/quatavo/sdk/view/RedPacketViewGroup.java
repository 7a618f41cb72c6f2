package com.quatavo.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A coupon row: a LinearLayout whose left edge is a coloured stripe that tells the coupon's state.
 */
public class RedPacketViewGroup extends LinearLayout {
    private final Paint paint = new Paint();
    private int leftColor;

    public RedPacketViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setLeftColor(RedPacketViewGroup view, int color) {
        view.leftColor = color;
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(leftColor);
        canvas.drawRect(0, 0, getPaddingLeft(), getHeight(), paint);
    }
}
