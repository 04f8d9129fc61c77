/*
 * Container for several quote lists returned together: five StockDealInfo lists and one
 * IndustryInfo list, each with a getter and setter. The fields are package-private with no
 * initialisers, so each list is null until assigned, and callers must null-check before iterating.
 * Setters store the caller's list reference directly and getters hand that same reference back, so
 * a change made through either side is seen by both.
 */
package com.caltafen.android.entity.stock;

import java.util.ArrayList;

public class StockQuotInfo {
    ArrayList<StockDealInfo> index_list;
    ArrayList<StockDealInfo> rise_list;
	ArrayList<StockDealInfo> fall_list;
	ArrayList<StockDealInfo> turnover_list;
	ArrayList<StockDealInfo> zf_list;
	ArrayList<IndustryInfo> hot_industry;

    public StockQuotInfo() {
        super();
    }

    public ArrayList<StockDealInfo> getFall_list() {
        return fall_list;
    }

    public ArrayList<IndustryInfo> getHot_industry() {
        return hot_industry;
    }

    public ArrayList<StockDealInfo> getIndex_list() {
        return index_list;
    }

    public ArrayList<StockDealInfo> getRise_list() {
        return rise_list;
    }

    public ArrayList<StockDealInfo> getTurnover_list() {
        return turnover_list;
    }

    public ArrayList<StockDealInfo> getZf_list() {
        return zf_list;
    }

    public void setFall_list(ArrayList<StockDealInfo> fall_list) {
        this.fall_list = fall_list;
    }

    public void setHot_industry(ArrayList<IndustryInfo> hot_industry) {
        this.hot_industry = hot_industry;
    }

    public void setIndex_list(ArrayList<StockDealInfo> index_list) {
        this.index_list = index_list;
    }

    public void setRise_list(ArrayList<StockDealInfo> rise_list) {
        this.rise_list = rise_list;
    }

    public void setTurnover_list(ArrayList<StockDealInfo> turnover_list) {
        this.turnover_list = turnover_list;
    }

    public void setZf_list(ArrayList<StockDealInfo> zf_list) {
        this.zf_list = zf_list;
    }
}
