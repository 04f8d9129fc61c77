/*
 * Keeps the week K moving-average readout in step with the viewport: each pinch or drag on
 * weekKChart hands the rightmost visible candle index to updateWeekKMaValues. Long press, taps and
 * fling are left empty.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.OnChartGestureListener;

class WeekKGestureListener implements OnChartGestureListener {
        final StockChartActivity activity;
        
        WeekKGestureListener(StockChartActivity activity) {
            this.activity = activity;
        }

        public void onChartLongPressed(MotionEvent me) {
        }

        public void onChartDoubleTapped(MotionEvent me) {
        }

        public void onChartSingleTapped(MotionEvent me) {
        }

        public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        }

        /**
         * Has the same body as onChartTranslate, so zoom and scroll both refresh the readout.
         */
        public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        	int highestX = activity.weekKChart.getHighestVisibleXIndex();
            activity.updateWeekKMaValues(highestX);
        }

        public void onChartTranslate(MotionEvent me, float dX, float dY) {
        	int highestX = activity.weekKChart.getHighestVisibleXIndex();
            activity.updateWeekKMaValues(highestX);
        }
    }
