/*
 * Applies a sales-department detail reply to SalesDepartDetailActivity. It fills the title, the
 * history section, the paged stock list and the rating block from one SalesDepartDetailInfo.
 * Paging state is shared with the scroll and cancel/failure listeners through activity.canLoadMore
 * and activity.page. A failed reply only shows its message.
 */
package com.caltafen.android.ui.activity.rankings;

import android.view.View;

import com.caltafen.android.entity.rank.SalesDepartDetailHistoryInfo;
import com.caltafen.android.entity.rank.SalesDepartDetailHistoryStocks;
import com.caltafen.android.entity.rank.SalesDepartDetailInfo;
import com.caltafen.android.entity.rank.SalesDepartDetailPineCe;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;

import java.util.List;

/**
 * 营业部详情返回监听器
 */
class SalesDepartDetailResponseListener
		implements ResponseSucess {

	final SalesDepartDetailActivity activity;

	SalesDepartDetailResponseListener(SalesDepartDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRender(int type, RequestTResult result) {
		// Runs before the success check, so the load-more spinner ends for failed replies too.
		activity.scrollView.stopLoadMore();
		if (result.isSuccess()) {
			SalesDepartDetailInfo salesDepartDetailInfo = (SalesDepartDetailInfo) result
					.getT();
			if (salesDepartDetailInfo != null) {
				activity.historyTitle.setText(salesDepartDetailInfo.xiwei_name);

				List<SalesDepartDetailHistoryInfo> infos = salesDepartDetailInfo.history_info;
				if (infos != null && infos.size() > 0) {
					// The history block is replaced on each reply rather than appended.
					activity.historyInfos = infos;
					activity.showHistoryInfo();
				} else {
					// With no history rows the whole content section is hidden.
					activity.contentLayout.setVisibility(View.GONE);
				}

				List<SalesDepartDetailHistoryStocks> stocks = salesDepartDetailInfo.history_stocks;
				if (stocks != null && stocks.size() > 0) {
					// Stocks are appended, so the list builds up across pages.
					activity.stocks.addAll(stocks);
					activity.showHistoryStocks();
					// A page shorter than 20 rows is treated as the last one; for example, 13 rows
					// turn paging off, while 20 rows leave it on.
					if (stocks.size() < 20) {
						activity.canLoadMore = false;
						activity.scrollView.setPullLoadEnable(false);
					}
				} else {
					// An empty page ends paging and hides the load footer.
					activity.canLoadMore = false;
					activity.scrollView.setPullLoadEnable(false);
				}

				SalesDepartDetailPineCe pingce = salesDepartDetailInfo.pingce;
				if (pingce != null) {
					// The rating block is bound only when the reply carries one, so an earlier
					// binding stays in place otherwise.
					activity.bindPineCe(pingce);
				}
			}
		} else {
			activity.showBlankToast(result.getMsg());
		}
	}
}
