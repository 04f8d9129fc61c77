/*
 * History row of StockHisOnRankBean: date, currQutoNum, currQutoRate and a reasons list that
 * starts null.
 */
package com.caltafen.android.entity.rank;

import java.util.List;

public class StockHisOnRankItem {
    public String date = "";
    public String currQutoNum = "";
    public String currQutoRate = "";
    public List<String> reasons;
}
