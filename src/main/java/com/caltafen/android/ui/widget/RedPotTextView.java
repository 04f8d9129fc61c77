/*
 * Draws a red dot on top of a TextView's normal text, placed relative to the view's center using
 * dp offsets converted to pixels. The setters only store state, and onDraw reads it after the text
 * is drawn. Neither setter calls invalidate, so a change appears on the next redraw.
 */
package com.caltafen.android.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.caltafen.library.utils.ScreenUtils;

public class RedPotTextView extends TextView {

    private boolean redPotVisible = false;
    /**
     * These offsets are stored in pixels; positive redPotX moves the dot right and positive
     * redPotY moves it up.
     */
    private int redPotX = 0;
    private int redPotY = 0;

    public RedPotTextView(Context context) {
        super(context);
    }

    public RedPotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedPotTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RedPotTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isRedPotVisible() {
        return redPotVisible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first, so the dot is painted over it.
        super.onDraw(canvas);
        //绘制小红点
        if (redPotVisible) {
            int viewWidth = this.getWidth();
            int viewHeight = this.getHeight();

            int right = this.getPaddingRight();
            Paint p = new Paint();
            p.setColor(0xFFFF0000);
            p.setAntiAlias(true);
            p.setDither(true);
            p.setStyle(Paint.Style.FILL_AND_STROKE);
            // The center is (width/2 + redPotX, height/2 - redPotY) with a 3dp radius; for
            // example, a 200 by 100 view with offsets of 10 and 20 px puts the dot at (110, 30),
            // and the subtraction moves it up because canvas y grows downward.
            canvas.drawCircle(viewWidth / 2 + redPotX, viewHeight / 2 - redPotY, ScreenUtils.dip2px(this.getContext(), 3), p);
        }
    }

    /**
     * 1.row：小红点中心相对视图中心向右的偏移（dp）
     * 2.line：小红点中心相对视图中心向上的偏移（dp）
     */
    public void setRedPotPos(int row, int line) {
        // Each offset is converted to pixels once, at call time, using the current context's
        // density.
        this.redPotX = ScreenUtils.dip2px(this.getContext(), row);
        this.redPotY = ScreenUtils.dip2px(this.getContext(), line);
    }

    public void setRedPotVisible(boolean vis) {
        this.redPotVisible = vis;
    }
}
