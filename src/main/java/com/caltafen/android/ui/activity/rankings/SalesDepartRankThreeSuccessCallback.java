/*
 * Handles the one-year (tab 3) ranking response. It first ends the refresh indicator. On success
 * it stamps the refresh time, hands the rows to onListLoaded and replaces the activity's filters.
 * oneYearNeedReload is cleared only when a bean is present, so an empty body leaves the tab marked
 * for reload. A server-reported failure is shown as a toast with its message.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.entity.rank.Filters;
import com.caltafen.android.entity.rank.SalesDepartRankBean;
import com.caltafen.android.entity.rank.SalesDepartRankItem;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.List;

class SalesDepartRankThreeSuccessCallback implements ResponseCallback.ResponseSucess {
    final SalesDepartRankActivity activity;

    SalesDepartRankThreeSuccessCallback(SalesDepartRankActivity salesDepartRankActivity) {
        this.activity = salesDepartRankActivity;
    }

    public void onRender(int requestCode, RequestTResult result) {
        // Stopping the indicator before checking the result ends it on every outcome.
        this.activity.stopListRefresh(3);
        if (result.isSuccess()) {
            this.activity.oneYearList.setRefreshTime(TimeUtils.getCurrentTime());
            SalesDepartRankBean bean = (SalesDepartRankBean) result.getT();
            if (bean != null) {
                List<SalesDepartRankItem> yyb_list = bean.yyb_list;
                List<Filters> filters = bean.filters;
                if (yyb_list != null && yyb_list.size() >= 0) {
                    this.activity.onListLoaded(yyb_list, 3);
                }
                // An empty or null filter list leaves the activity's previous filters in place.
                if (filters != null && filters.size() > 0) {
                    this.activity.setFilters(filters);
                }
                this.activity.oneYearNeedReload = false;
                return;
            }
            return;
        }
        this.activity.showBlankToast(result.getMsg());
    }
}
