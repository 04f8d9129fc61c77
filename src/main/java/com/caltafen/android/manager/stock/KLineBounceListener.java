/*
 * Bounce listener for a K-line chart. When the drag status becomes X_DRAG_ACTION, it locks the
 * chart's touch, drag and pinch zoom. It then asks StockDataManager for more K-line data for the
 * stored code and data type, passing the stored request listener along.
 */
package com.caltafen.android.manager.stock;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.interfaces.BounceListener;
import com.caltafen.library.http.QuRequestListener;

final class KLineBounceListener implements BounceListener {
    final StockDataManager.StockDataType dataType;
    final String code;
    final QuRequestListener listener;

    KLineBounceListener(String stockCode, StockDataManager.StockDataType type, QuRequestListener requestListener) {
        code = stockCode;
        dataType = type;
        listener = requestListener;
    }

    @Override
    public void onEnterBounceStatusChange(BarLineChartBase chart,
                                          BarLineChartBase.XDragArea oldStatus,
                                          BarLineChartBase.XDragArea newStatus) {
        // Other status changes do nothing. This class never turns touch back on, so the chart
        // stays locked until other code re-enables it.
        if(newStatus==BarLineChartBase.XDragArea.X_DRAG_ACTION){
            chart.setTouchEnabled(false);
            chart.setDragEnabled(false);
            chart.setPinchZoom(false);
            StockDataManager.getMoreKLineData(code, dataType, listener);
        }
    }
}
