/*
 * A stock code, name and concept list, where getIs_zixuan asks PortfolioManager about stock_code
 * on each call instead of storing a flag.
 */
package com.caltafen.android.entity.strategy;

import com.caltafen.android.manager.stock.PortfolioManager;

import java.util.List;

public class StockList {
    public String stock_code = "";
    public String stock_name = "";
    public List<String> concept_list = null;

    public boolean getIs_zixuan() {
        return PortfolioManager.isStockInPortfolio(stock_code);
    }
}
