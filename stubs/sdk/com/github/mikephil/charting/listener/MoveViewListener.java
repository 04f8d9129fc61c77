/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.listener;

/** Called once a chart has moved its view (moveViewToLeftTop). */
public interface MoveViewListener {
    void OnViewMoved();
}
