/*
 * Draws and drives a section index overlay for a ListView. It paints a translucent rounded strip
 * on the right edge with the adapter's section labels, plus a large centred preview of the touched
 * section. A touch inside the strip jumps the list to that section. Visibility is a four-state
 * machine in which 0 is hidden, 1 is fading in, 2 is held while touched and 3 is fading out.
 * ScrollHandler messages step alpha toward each target. onSizeChanged must run before draw or
 * touch handling, since it creates indexBounds.
 */
package com.caltafen.android.ui.widget.indexablelistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class IndexScroller {
    private float density;
    private float scaledDensity;
    private int width;
    private int height;
    private float indexWidth;
    private float padding;
    /**
     * Read by ScrollHandler to choose the fade step; changed only through setState.
     */
    int state = 0;
    /**
     * Ranges from 0 to 1 and scales the strip background (up to 64) and the label alpha (up to
     * 255).
     */
    float alpha;
    /**
     * -1 when no section is touched; the preview is drawn only when it is 0 or more.
     */
    private int touchedIndex = -1;
    private RectF indexBounds;
    private boolean tracking = false;
    private float textPadding;
    ListView listView = null;
    private SectionIndexer indexer = null;
    private String[] sections = null;
    /**
     * Message 0 is the only fade message; it is queued with removeMessages first, so at most one
     * is pending.
     */
    private Handler handler = new ScrollHandler(this);

    public IndexScroller(Context context, ListView listView) {
        // density sizes the strip in pixels, and scaledDensity sizes the text.
        this.density = context.getResources().getDisplayMetrics().density;
        this.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.listView = listView;
        this.setAdapter(listView.getAdapter());
        // E.g. density 2 gives a strip 40 px wide with a 20 px margin and 10 px text padding.
        this.indexWidth = 20.0F * this.density;
        this.padding = 10.0F * this.density;
        this.textPadding = 5.0F * this.density;
    }

    /**
     * Clamps y above the top padding to the first section and y at or below the bottom padding to
     * the last. Between them it maps y linearly; e.g. top 20, height 960, padding 20 and 26
     * sections give slots of 920/26 ≈ 35.4 px, so y 200 gives 160/35.4 ≈ 4.5, cast to 4.
     */
    private int getSectionForY(float y) {
        if (sections != null && sections.length != 0) {
            if (y < this.indexBounds.top + this.padding) {
                return 0;
            } else {
                return y >= this.indexBounds.top + this.indexBounds.height() - this.padding ? this.sections.length - 1 : (int) ((y - this.indexBounds.top - this.padding) / ((this.indexBounds.height() - 2.0F * this.padding) / (float) this.sections.length));
            }
        } else {
            return 0;
        }
    }

    /**
     * Values outside 0..3 are ignored. State 1 restarts from alpha 0 at once, state 2 cancels
     * fading so the strip stays fully visible while touched, and state 3 holds full alpha for 3000
     * ms before fading.
     */
    void setState(int state) {
        if (state >= 0 && state <= 3) {
            this.state = state;
            switch (this.state) {
                case 0:
                    this.handler.removeMessages(0);
                    return;
                case 1:
                    this.alpha = 0.0F;
                    this.scheduleFade(0L);
                    break;
                case 2:
                    this.handler.removeMessages(0);
                    break;
                case 3:
                    this.alpha = 1.0F;
                    this.scheduleFade(3000L);
            }

        }
    }

    void scheduleFade(long delay) {
        this.handler.removeMessages(0);
        this.handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + delay);
    }

    /**
     * Only the left edge bounds x, so a touch anywhere to the right of the strip's left side,
     * margin included, counts.
     */
    private boolean isTouchInside(float x, float y) {
        return x >= this.indexBounds.left && y >= this.indexBounds.top && y <= this.indexBounds.top + this.indexBounds.height();
    }

    public void draw(Canvas canvas) {
        // Nothing is drawn while hidden.
        if (this.state != 0) {
            Paint indexbkPaint = new Paint();
            indexbkPaint.setColor(Color.BLACK);
            indexbkPaint.setAlpha((int) (64.0F * this.alpha));
            indexbkPaint.setAntiAlias(true);
            canvas.drawRoundRect(this.indexBounds, 5.0F * this.density, 5.0F * this.density, indexbkPaint);
            if (this.sections != null && this.sections.length > 0) {
                if (this.touchedIndex >= 0) {
                    Paint previewPaint = new Paint();
                    previewPaint.setColor(Color.BLACK);
                    previewPaint.setAlpha(96);
                    previewPaint.setAntiAlias(true);
                    previewPaint.setShadowLayer(3.0F, 0.0F, 0.0F, Color.argb(64, 0, 0, 0));
                    Paint previewTextPaint = new Paint();
                    previewTextPaint.setColor(Color.WHITE);
                    previewTextPaint.setAntiAlias(true);
                    previewTextPaint.setTextSize(50.0F * this.scaledDensity);
                    float previewTextWidth = previewTextPaint.measureText(this.sections[this.touchedIndex]);
                    // The preview is a square whose side is the text height plus twice
                    // textPadding; the next line centres it in the view.
                    float previewSize = 2.0F * this.textPadding + previewTextPaint.descent() - previewTextPaint.ascent();
                    RectF previewRect = new RectF(((float) this.width - previewSize) / 2.0F, ((float) this.height - previewSize) / 2.0F, ((float) this.width - previewSize) / 2.0F + previewSize, ((float) this.height - previewSize) / 2.0F + previewSize);
                    canvas.drawRect(previewRect, previewPaint);
                    canvas.drawText(this.sections[this.touchedIndex], previewRect.left + (previewSize - previewTextWidth) / 2.0F - 1.0F, previewRect.top + this.textPadding - previewTextPaint.ascent() + 1.0F, previewTextPaint);
                }

                Paint indexPaint = new Paint();
                indexPaint.setColor(Color.WHITE);
                indexPaint.setAlpha((int) (255.0F * this.alpha));
                indexPaint.setAntiAlias(true);
                indexPaint.setTextSize(12.0F * this.scaledDensity);
                // Uses the same slot formula as getSectionForY, so each drawn label sits over its
                // touch slot.
                float sectionHeight = (this.indexBounds.height() - 2.0F * this.padding) / (float) this.sections.length;
                // Centres each label vertically inside its slot; subtracting ascent below turns
                // the top offset into a baseline.
                float paddingTop = (sectionHeight - (indexPaint.descent() - indexPaint.ascent())) / 2.0F;
                for (int i = 0; i < this.sections.length; ++i) {
                    float paddingLeft = (this.indexWidth - indexPaint.measureText(this.sections[i])) / 2.0F;
                    canvas.drawText(this.sections[i], paddingLeft + this.indexBounds.left, this.indexBounds.top + this.padding + (float) i * sectionHeight + paddingTop - indexPaint.ascent(), indexPaint);
                }

            }
        }
    }

    /**
     * Acts only when held in state 2; it then starts the 3000 ms hold and fade-out.
     */
    public void hide() {
        if (this.state == 2) {
            this.setState(3);
        }

    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.width = w;
        this.height = h;
        // E.g. w 1080, h 1000 and density 2 give a strip from x 1020 to 1060 and y 20 to 980.
        this.indexBounds = new RectF((float) w - this.padding - this.indexWidth, this.padding, (float) w - this.padding, (float) h - this.padding);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture only when the overlay is visible, the adapter is a
                // SectionIndexer and the touch lands in the strip.
                if (this.state != 0 && this.indexer != null && this.isTouchInside(ev.getX(), ev.getY())) {
                    this.setState(2);
                    this.tracking = true;
                    this.touchedIndex = this.getSectionForY(ev.getY());
                    // The indexer converts the section index into a list position.
                    this.listView.setSelection(this.indexer.getPositionForSection(this.touchedIndex));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.tracking) {
                    this.tracking = false;
                    this.touchedIndex = -1;
                }

                if (this.state == 2) {
                    this.setState(3);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.tracking) {
                    if (this.isTouchInside(ev.getX(), ev.getY())) {
                        this.touchedIndex = this.getSectionForY(ev.getY());
                        this.listView.setSelection(this.indexer.getPositionForSection(this.touchedIndex));
                    }

                    // While tracking, moves are consumed even outside the strip, so the list does
                    // not scroll during an index drag.
                    return true;
                }
        }

        // Returning false lets the list handle the event.
        return false;
    }

    public void setAdapter(Adapter adapter) {
        if (adapter instanceof SectionIndexer) {
            this.indexer = (SectionIndexer) adapter;
            // The cast requires getSections to return an actual String array.
            this.sections = (String[]) this.indexer.getSections();
        }

    }

    /**
     * Starts a fade-in from hidden, or restarts the full-alpha hold while fading out. States 1 and
     * 2 are left alone.
     */
    public void show() {
        if (state == 0) {
            this.setState(1);
        } else if (state == 3) {
            this.setState(3);
        }

    }
}
