/*
 * Holds StockStrongHotInfo entries plus two maps from string keys to string lists, for industry
 * and concept; all start null.
 */
package com.caltafen.android.entity.stocktools;

import java.util.HashMap;
import java.util.List;

public class StockStrongSelectedBean {
    public List<StockStrongHotInfo> hot_list = null;
    public HashMap<String, List<String>> industry_list = null;
    public HashMap<String, List<String>> concept_list = null;
}
