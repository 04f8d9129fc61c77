package com.caltafen.android.ui.widget;

/**
 * Callbacks registered through setExpandListener for expand and collapse events.
 */
public interface ExpandableLayout$OnExpandListener {

    void onCollapse(ExpandableLayout view);
    void onExpand(ExpandableLayout view);
}
