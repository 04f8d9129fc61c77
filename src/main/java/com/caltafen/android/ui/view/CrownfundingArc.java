/*
 * A View that draws a translucent white 2dp arc inset 10dp from its edges. The bounds come from
 * the size stored in onMeasure.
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

public class CrownfundingArc extends View{
	private Paint paint = new Paint();
	private int width,height;
	
	public CrownfundingArc(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		// Alpha 77 of 255 is about 30% opacity.
		paint.setAlpha(77);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtils.dip2px(context, 2.0F));
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		int padding = ScreenUtils.dip2px(getContext(), 10.0F);
		// The arc starts at 110° (angles run clockwise from 3 o'clock) and sweeps 320°. This
		// leaves a 40° gap from 70° to 110°, centred on the bottom at 90°. useCenter is false, so
		// no wedge lines are drawn to the centre.
		canvas.drawArc(new RectF(padding, padding, width-padding, height-padding), 110, 320, false, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = getMeasuredWidth();
		height = getMeasuredHeight();
	}
}
