/*
 * A View that draws one rounded rectangle in solidColor, filled or, once strokeWidth is positive,
 * outlined, with corner radius viewRadius. onMeasure takes the larger of the parent's offered size
 * and viewWidth/viewHeight on each axis. The setters only store values and call neither invalidate
 * nor requestLayout, so a caller must trigger a redraw or re-measure itself.
 */
package com.caltafen.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CusRoundRect extends View{

    /**
     * 实心颜色
     */
    private int solidColor;
    /**
     * 边框宽度
     */
    private int strokeWidth;
    /**
     * 绘图
     */
    private Paint paint;
    /**
     * 控件宽度
     */
    private int viewWidth;
    /**
     * 控件半径
     */
    private int viewRadius = 5;
    /**
     * 控件高度
     */
    private int viewHeight;


    /**
     * Each constructor chain ends in a super constructor followed by initPaint, so paint is never
     * null in onDraw.
     */
    public CusRoundRect(Context context) {
        this(context,null);
    }

    public CusRoundRect(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public CusRoundRect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @TargetApi(21)
    public CusRoundRect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }
    /**
     *
     * @param widthMeasureSpec 测量宽度
     * @return
     */
	private int measureWidth(int widthMeasureSpec) {
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		int size = MeasureSpec.getSize(widthMeasureSpec);
		// The spec mode is not used: an offered 120 with viewWidth 200 gives 200. An UNSPECIFIED
		// spec, often size 0, falls back to viewWidth.
		return viewWidth > size?viewWidth:size;
	}
	private void initPaint(){
        this.paint = new Paint();
    }

    /**
     *用与让子视图告诉父视图，它需要多大的空间
     *
     *  heightMeasureSpec 测量高度
     * @return
     */
	private int measureHeight(int heightMeasureSpec) {
		int mode = MeasureSpec.getMode(heightMeasureSpec);
		int size = MeasureSpec.getSize(heightMeasureSpec);
		return viewHeight > size?viewHeight:size;
	}
	public int getStrokeWidth() {
		return strokeWidth;
	}
	public int getViewHeight() {
		return viewHeight;
	}
	public int getViewRadius() {
		return viewRadius;
	}
	public int getViewWidth() {
		return viewWidth;
	}
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setColor(solidColor);
        //给画布赋予一种颜色
        canvas.drawColor(Color.TRANSPARENT);
        // The style is set only here, and paint is reused across draws. Once strokeWidth has been
        // positive, the Paint keeps STROKE even if strokeWidth later returns to 0; if it is never
        // positive, the default FILL is used.
        if(strokeWidth > 0){
            paint.setStrokeWidth(strokeWidth);
            //STROKE模式为空心
            paint.setStyle(Paint.Style.STROKE);
        }
		RectF rect = new RectF();
		// Each side is inset by the full strokeWidth while the stroke is centred on the path. For
		// example, strokeWidth 4 on a 100x50 view gives rect 4..96 by 4..46, and the outer edge of
		// the stroke sits 2 px inside the view.
		rect.left = strokeWidth;
        rect.top = strokeWidth;
        rect.right= (getMeasuredWidth() - strokeWidth);
        rect.bottom = (getMeasuredHeight() - strokeWidth);
        // The same viewRadius, 5 px by default, is used for both corner radii.
        canvas.drawRoundRect(rect, viewRadius, viewRadius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is skipped. This call satisfies the rule that onMeasure must set a
        // measured dimension.
        setMeasuredDimension(measureWidth(widthMeasureSpec),measureHeight(heightMeasureSpec));
    }

    /**
     * 实心颜色
     */
    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }
    /**
     * 边框宽度
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
    public void setViewHeight(int viewHeight) {
		this.viewHeight = viewHeight;
	}
	public void setViewRadius(int viewRadius) {
		this.viewRadius = viewRadius;
	}
	public void setViewWidth(int viewWidth) {
		this.viewWidth = viewWidth;
	}

}
