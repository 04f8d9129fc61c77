/*
 * A ListView that can host an IndexScroller overlay. It forwards drawing, size changes, touches
 * and adapter changes to that overlay. The overlay exists only while fast scroll is enabled
 * through this class, and a fling on the list makes it appear.
 */
package com.caltafen.android.ui.widget.indexablelistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

public class IndexableListView extends ListView {
    private boolean fastScrollEnabled = false;
    /**
     * Null while fast scroll is off; every forward checks for null.
     */
    IndexScroller indexScroller = null;
    private GestureDetector gestureDetector = null;

    public IndexableListView(Context context) {
        super(context);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The list is drawn first, so the index overlay paints on top of it.
     */
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (this.indexScroller != null) {
            this.indexScroller.draw(canvas);
        }

    }

    public boolean isFastScrollEnabled() {
        return this.fastScrollEnabled;
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.indexScroller != null) {
            this.indexScroller.onSizeChanged(w, h, oldw, oldh);
        }

    }

    public boolean onTouchEvent(MotionEvent ev) {
        // The scroller sees each event first, and when it claims one the list does not scroll.
        if (this.indexScroller != null && this.indexScroller.onTouchEvent(ev)) {
            return true;
        } else {
            // Created lazily on the first unclaimed touch; FlingListener shows the overlay on
            // flings.
            if (this.gestureDetector == null) {
                this.gestureDetector = new GestureDetector(this.getContext(), new FlingListener(this));
            }

            this.gestureDetector.onTouchEvent(ev);
            return super.onTouchEvent(ev);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (this.indexScroller != null) {
            // Keeps the overlay's sections in step with the new adapter.
            this.indexScroller.setAdapter(adapter);
        }

    }

    /**
     * Does not call the ListView version, so the platform's own fast scroller is not switched by
     * this.
     */
    public void setFastScrollEnabled(boolean enabled) {
        this.fastScrollEnabled = enabled;
        if (this.fastScrollEnabled) {
            if (this.indexScroller == null) {
                this.indexScroller = new IndexScroller(this.getContext(), this);
            }
        } else if (this.indexScroller != null) {
            // Dropping the reference right after hide stops all drawing and forwarding at once.
            this.indexScroller.hide();
            this.indexScroller = null;
        }

    }
}
