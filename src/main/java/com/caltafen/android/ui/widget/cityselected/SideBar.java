/*
 * A vertical A-to-Z index bar: it draws its letter list in 26 equal slots down the view, and a
 * touch or drag maps the finger's Y position to one of those slots. When the slot changes, the
 * view reports that letter to the listener, shows it in the optional hint TextView and redraws it
 * highlighted. On finger up or cancel it clears the highlight and hides the hint. The letters
 * default to INDEX_STRING and can be replaced with setIndexText.
 */
package com.caltafen.android.ui.widget.cityselected;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SideBar extends View {
    /**
     * Holds 26 entries; initView wraps this same array with Arrays.asList, so the default letters
     * list is a fixed-size view backed by it.
     */
    public static String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private List<String> letters;
    /**
     * -1 means no letter is highlighted; a drag sets it and up/cancel resets it.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    /**
     * Optional; every use is null-checked, so the bar works without a hint view.
     */
    private TextView hintTextView;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Runs from every constructor, because the two shorter ones chain into the three-argument one.
     */
    private void initView() {
        // 设置背景颜色
        this.setBackgroundColor(Color.parseColor("#1d1f28"));
        // 设置List中显示的字母数据
        letters = Arrays.asList(INDEX_STRING);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();  // 得到事件类型
        final float y = event.getY();  // 当前点击的Y位置
        final int oldSelected = selectedIndex;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener; // 事件监听器
        // Uses the fixed 26 slots whatever the list size; e.g. height 520, y 130 gives 130/520*26
        // = 6.5, cast to 6, so letter "G". Y beyond the bottom yields 26 or more and is rejected
        // below.
        final int currentIndex = (int) (y / getHeight() * 26);  // 当前选中的位置号，按固定26格计算
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 手指抬起，恢复背景色、将当前选定项置为-1并重绘，同时设置TextView不显示
                setBackgroundColor(Color.parseColor("#1d1f28"));
                selectedIndex = -1;
                invalidate();
                if (hintTextView != null) {
                    hintTextView.setVisibility(GONE);
                }
                break;

            default:
                // 其他情况-选中项不为当前项且选中项范围可用、
                if (oldSelected != currentIndex && currentIndex >= 0 && currentIndex < letters.size()) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters.get(currentIndex));
                    }
                    if (hintTextView != null) {
                        // 设置TextView显示内容且可见
                        hintTextView.setText(letters.get(currentIndex));
                        hintTextView.setVisibility(VISIBLE);
                    }

                    // 将选中项置为当前项
                    selectedIndex = currentIndex;
                    invalidate();
                }
                break;
        }

        // Consumes every event, so the view keeps getting the moves and the final up of the
        // gesture.
        return true;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int height = getHeight();
        final int width = getWidth();
        // Integer division; e.g. height 520 gives slots of 20 px, and letter i gets its baseline
        // at 20*(i+1).
        final int singleHeight = height / 26;
        for (int i = 0; i < letters.size(); i++) {
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#ffffff"));
                // Fake bold is cleared by the reset at the end of each pass, so only the selected
                // letter keeps it.
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#a8a9ab"));
            }
            // Typeface, anti-aliasing and size are set again on every pass because paint.reset()
            // below wipes them.
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // Raw pixel size, not scaled by display density.
            paint.setTextSize(30);
            // 计算每一个字母的x、y轴坐标
            float posX = width / 2 - paint.measureText(letters.get(i)) / 2;
            // Puts the baseline at the bottom edge of slot i.
            float posY = singleHeight * i + singleHeight;
            canvas.drawText(letters.get(i), posX, posY, paint);
            paint.reset();
        }

    }

    /**
     * Drawing and touch both read this list, but touch still divides the height into 26 slots.
     */
    public void setIndexText(List<String> indexText) {
        this.letters = indexText;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public void setTextView(TextView textView) {
        this.hintTextView = textView;
    }

    /**
     * Called once per slot change during a drag, with the letter now under the finger.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String hintText);
    }
}
