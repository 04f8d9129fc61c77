/*
 * Builds a header/content pair from XML attributes inside an inflated container, and shows or
 * hides the content with height animations. The attributes must name both layouts, or init throws;
 * the one-argument constructor skips init, so the frames and animDuration stay null. show and hide
 * check the animating flag, start an animation on contentLayout, set animating, and post a
 * runnable after animDuration milliseconds. Header clicks go to a HeaderClickListener built with
 * this layout.
 */
package com.caltafen.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.caltafen.android.R;

/**
 * 可展开/收起的布局：点击头部切换内容区域的显示。
 */
public class ExpandableLayout extends RelativeLayout {

    /**
     * The view that show and hide animate; it starts GONE once the content is inflated.
     */
    FrameLayout contentLayout;
    private FrameLayout headerLayout;

    /**
     * Set only in init outside edit mode; it is unboxed by setDuration and postDelayed, so it must
     * be set before show or hide.
     */
    Integer animDuration;
    /**
     * Guard that makes show and hide do nothing while it is true; both set it before posting their
     * finish runnable.
     */
    Boolean animating = false;
    /**
     * Returned by isOpened; it starts false.
     */
    Boolean opened = false;

    OnExpandListener expandListener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Attribute indices 0, 1 and 2 follow the declared order of R.styleable.ExpandableLayout:
     * header layout, content layout and duration.
     */
    private void init(Context context, AttributeSet attrs) {
        View rootView = View.inflate(context, 2130968766, this);

        headerLayout = (FrameLayout) rootView.findViewById(R.id.headerLayout);

        final TypedArray styledAttributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.ExpandableLayout
        );

        // getResourceId returns -1 when the attribute is absent, and that value is used as the
        // "missing" check below.
        int headerResource = styledAttributes.getResourceId(0, -1);
        int contentResource = styledAttributes.getResourceId(1, -1);

        contentLayout = (FrameLayout) rootView.findViewById(R.id.contentLayout);

        if (headerResource != -1 && contentResource != -1) {
            // In the layout editor, inflation and the click listener are skipped and only the
            // attributes are recycled.
            if (!isInEditMode()) {
                // With no duration attribute, this falls back to the platform short animation
                // time.
                this.animDuration = styledAttributes.getInt(2, getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));

                View headerView = View.inflate(context, headerResource, null);
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                headerLayout.addView(headerView);

                View contentView = View.inflate(context, contentResource, null);
                contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                contentLayout.addView(contentView);
                contentLayout.setVisibility(View.GONE);

                headerLayout.setOnClickListener(new HeaderClickListener(this));
            }
            // The TypedArray is recycled on both branches, and before the throw, so it goes back
            // to the pool either way.
            styledAttributes.recycle();

        } else {
            styledAttributes.recycle();
            throw new IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!");
        }

    }

    /**
     * 高度从0动画展开到测量高度
     * @param view
     */
    final void expandView(View view) {
        // An exact width with unspecified height gives the content's full natural height even
        // while it is GONE; for example, a width of 720 is measured as EXACTLY 720 with height
        // unbounded.
        view.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targelHeight = view.getMeasuredHeight();

        // The height is zeroed before the view becomes VISIBLE, so it first appears collapsed and
        // the animation grows it toward targelHeight.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new ExpandAnimation(this, view, targelHeight);
        animation.setDuration(animDuration);
        view.startAnimation(animation);
    }

    final void collapseView(View view) {

        // Uses the last measured height, from expandView or the most recent layout pass, as the
        // starting height.
        int initialHeight = view.getMeasuredHeight();

        Animation animation = new CollapseAnimation(this, view, initialHeight);
        animation.setDuration(animDuration);
        view.startAnimation(animation);
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public FrameLayout getHeaderLayout() {
        return headerLayout;
    }

    public void hide() {
        if (!animating) {
            collapseView(contentLayout);
            animating = true;
            // new Handler() binds to the calling thread's Looper, so show and hide must run on a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new HideFinishRunnable(this), animDuration);
        }
    }

    public Boolean isOpened() {
        return opened;
    }

    public void setExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public void show() {
        if (!animating) {
            expandView(contentLayout);
            animating = true;
            new Handler().postDelayed(new ShowFinishRunnable(this), animDuration);
        }
    }

    /**
     * Stored through setExpandListener; each callback receives this layout.
     */
    public interface OnExpandListener {

        void onCollapse(ExpandableLayout view);
        void onExpand(ExpandableLayout view);
    }
}
