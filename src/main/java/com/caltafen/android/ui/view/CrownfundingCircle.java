/*
 * A View that draws a translucent white 2dp circle outline at its centre. The size stored in
 * onMeasure sets the centre, and only the width sets the radius.
 */
package com.caltafen.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.caltafen.library.utils.ScreenUtils;

public class CrownfundingCircle extends View{
	private Paint paint = new Paint();
	private int width,height;
	
	public CrownfundingCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setAlpha(77);
        paint.setStyle(Paint.Style.STROKE);
        // The 2dp stroke is centred on the circle's path, so half of it falls outside the radius.
        paint.setStrokeWidth(ScreenUtils.dip2px(context, 2.0F));
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		int padding = ScreenUtils.dip2px(getContext(), 10.0F);
		RectF RectF = new RectF(padding, padding, width-padding, height-padding);
		// Worked example: width 200 with padding 30 px gives radius 100 - 15 = 85, so the circle
		// spans x 15..185. The height only moves the centre, so a view shorter than it is wide
		// clips the circle.
		canvas.drawCircle(width/2, height/2, width/2 - padding/2, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = getMeasuredWidth();
		height = getMeasuredHeight();
	}
}
