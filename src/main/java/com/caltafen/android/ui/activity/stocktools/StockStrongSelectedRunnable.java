/*
 * Rebuilds the hot, industry and concept lists of the strong-stock screen from one reply bean and
 * runs through the activity's uiHandler. Each part is applied only when it is present, and
 * industry and concept only when they are also non-empty, so a missing part leaves that list as it
 * was.
 */
package com.caltafen.android.ui.activity.stocktools;

import com.caltafen.android.entity.stocktools.StockStrongSelectedBean;

class StockStrongSelectedRunnable implements Runnable {
    final StockStrongSelectedResponse owner;
    final StockStrongSelectedBean bean;

    StockStrongSelectedRunnable(StockStrongSelectedResponse stockstrongselectedresponse, StockStrongSelectedBean stockstrongselectedbean) {
        owner = stockstrongselectedresponse;
        bean = stockstrongselectedbean;
    }

    public void run() {
        if(bean.hot_list != null)
        {
            owner.activity.hotInfos.clear();
            // The old list is cleared before the bean's list replaces it. padHotInfos is then
            // applied to the new list before the adapter is refreshed.
            owner.activity.hotInfos = bean.hot_list;
            owner.activity.padHotInfos(owner.activity.hotInfos);
            owner.activity.refreshHotAdapter();
        }
        if(bean.industry_list != null && bean.industry_list.size() > 0)
        {
            owner.activity.industryMap = bean.industry_list;
            owner.activity.industryEntries = owner.activity.parseRows(owner.activity.industryMap);
            // The order matters: rows are parsed from the map and grouped into stocks and names,
            // and only then do the adapter and the side-bar letters read the filled names.
            owner.activity.buildGroups(owner.activity.industryEntries, owner.activity.industryStocks, owner.activity.industryNames, true);
            owner.activity.refreshIndustryAdapter();
            owner.activity.setIndexLetters(owner.activity.industryNames, owner.activity.industrySideBar);
        }
        if(bean.concept_list != null && bean.concept_list.size() > 0)
        {
            owner.activity.conceptMap = bean.concept_list;
            owner.activity.conceptEntries = owner.activity.parseRows(owner.activity.conceptMap);
            owner.activity.buildGroups(owner.activity.conceptEntries, owner.activity.conceptStocks, owner.activity.conceptNames, false);
            owner.activity.refreshConceptAdapter();
            owner.activity.setIndexLetters(owner.activity.conceptNames, owner.activity.conceptSideBar);
        }
    }
}
