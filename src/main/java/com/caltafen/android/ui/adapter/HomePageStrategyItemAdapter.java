/*
 * Binds strategy rows showing a "策略 " title with the strategy id, the win rate and the average
 * profit. Rows are recycled through a ViewHolder kept in the view tag. The divider is hidden on
 * the first row only, and each bind attaches a click listener for that row's strategy.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.index.StrategyList;

import java.util.List;

public class HomePageStrategyItemAdapter extends BaseAdapter {

  private List<StrategyList> strategies;
  Context context;

  public HomePageStrategyItemAdapter(Context context, List<StrategyList> data) {
    this.context = context;
    this.strategies = data;
  }

  @Override
  public int getCount() {
    // A null list yields 0 rows, so getView never reads it when null.
    return strategies == null ? 0 : strategies.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final ViewHolder viewHolder;
    final StrategyList strategy = strategies.get(position);;
    if (convertView == null) {
      convertView = View.inflate(context, R.layout.strategy_list_item, null);
      viewHolder = new ViewHolder();
      viewHolder.layout = (LinearLayout)convertView.findViewById(R.id.item_layout);
      viewHolder.title = (TextView)convertView.findViewById(R.id.item_title);
      viewHolder.winRate = (TextView)convertView.findViewById(R.id.win_rates);
      viewHolder.avgProfit = (TextView)convertView.findViewById(R.id.avg_profit);
      viewHolder.divider = convertView.findViewById(R.id.strategy_list_divider);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder)convertView.getTag();
    }
    
    // Both branches are needed because a recycled row keeps the divider state of the row it last
    // showed.
    if(position == 0){
      viewHolder.divider.setVisibility(View.GONE);
    } else {
      viewHolder.divider.setVisibility(View.VISIBLE);
    }
    viewHolder.title.setText("策略 " + strategy.strategy_id);
    viewHolder.winRate.setText(strategy.win_rate);
    viewHolder.avgProfit.setText(strategy.avg_profit);

    // A new listener on every bind, so a recycled row opens its current strategy and not the one
    // it last showed.
    viewHolder.layout.setOnClickListener(new StrategyClickListener(this, strategy));

    return convertView;
  }
  
  /** Views of one row. */
  static class ViewHolder {
    LinearLayout layout;
    TextView title;
    TextView winRate;
    TextView avgProfit;
    View divider;
  }
}
