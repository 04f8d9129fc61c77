/*
 * Several keyed minute series sharing one preClose and update time; list starts null.
 */
package com.caltafen.android.entity.stock;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class StockFiveDataMinuteInfo {
    public float preClose = 0.0f;
    public long updtime = 0;
    
    //key-date
    public List<Pair<String, ArrayList<StockMinuteSummary>>> list;
}
