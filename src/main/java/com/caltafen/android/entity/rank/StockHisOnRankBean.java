/*
 * Stock name and code with StockHisOnRankItem history rows, which stay null until set.
 */
package com.caltafen.android.entity.rank;

import java.util.List;

public class StockHisOnRankBean {

    public String name = "";
    public String code = "";

    public List<StockHisOnRankItem> lists;

}
