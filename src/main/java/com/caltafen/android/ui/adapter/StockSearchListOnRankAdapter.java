/*
 * Binds rank-search results to rows showing code, name and a market label taken from the exchange
 * field. refreshListview swaps in a new result set by clearing and refilling the base adapter's
 * modelList, then redraws. setClickListener stores a listener in the adapter.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.rank.StockSearchOnRankResult;

import java.util.List;

public class StockSearchListOnRankAdapter extends QuBaseAdapter<StockSearchOnRankResult> {

    private Context context;

    private View.OnClickListener clickListener;


    public StockSearchListOnRankAdapter(Context cxt, List<StockSearchOnRankResult> stocks) {
        super(cxt, stocks);
        this.context = cxt;
    }

    @Override
    protected int setViewResource() {
        return R.layout.stock_search_on_rank_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, StockSearchOnRankResult model) {


        TextView stock_search_rank_code = ViewHolder.get(convertView, R.id.stock_search_rank_code);
        TextView stock_search_rank_name = ViewHolder.get(convertView, R.id.stock_search_rank_name);
        TextView stock_search_rank_type = ViewHolder.get(convertView, R.id.stock_search_rank_type);

        stock_search_rank_code.setText(model.code);
        stock_search_rank_name.setText(model.name);

        // Only the exact string "1" maps to 沪A; any other value, including null, gives 深A. Calling
        // equals on the literal keeps a null exchange from throwing.
        String stock_type = "1".equals(model.exchange) ? "沪A" : "深A";
        stock_search_rank_type.setText(stock_type);


        return convertView;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Clears before adding so the new results replace the old ones rather than extend them.
     */
    public void refreshListview(List<StockSearchOnRankResult> stocks) {

        modelList.clear();
        modelList.addAll(stocks);
        this.notifyDataSetChanged();
    }
}
