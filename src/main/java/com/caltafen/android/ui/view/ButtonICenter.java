/*
 * A Button that draws its left compound drawable and its text as one centred group. Before normal
 * drawing it shifts the canvas right by half the width left over after the text, the drawable
 * padding and the drawable's intrinsic width. Without a left drawable it draws as a plain Button.
 */
package com.caltafen.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonICenter extends Button {

    public ButtonICenter(Context context) {
        super(context);
    }
    public ButtonICenter(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    public ButtonICenter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        CharSequence contentDescription = getContentDescription();
        if (drawables != null) {
            Drawable leftDrawable = drawables[0];//获取drawableLeft
            if (leftDrawable != null) {
                Paint textPaint = getPaint();
                float textWidth = textPaint.measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = 0;
                    drawableWidth = leftDrawable.getIntrinsicWidth();
                    //下面这是在计算 （控件的宽度-文字的长度-drawableLeft的长度-中间样式的宽度）/2的值
                    float b_width = (getWidth() - (textWidth + drawablePadding + drawableWidth)) / 2;
                    canvas.translate(b_width, 0);
            }
        }
        // This runs after the translate, so the shift applies to the drawable and to the text.
        super.onDraw(canvas);
        Editable editable = getEditableText();

    }
}
