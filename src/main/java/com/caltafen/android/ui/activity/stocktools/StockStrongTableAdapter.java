/*
 * Supplies the rows of the strong-stock table. Each row is one inflated item holding a fixed name
 * cell, a horizontally scrolling strip of value cells and a trend view. Each row of data is a list
 * of strings: entry 0 is the code, entry 1 is the name and later entries are the cell values. A
 * newly inflated item registers its scroll view with the activity, and every bind re-aligns all
 * registered scroll views to the activity's scroll offset so the columns line up.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.ui.view.CHTableScrollView;

import java.util.List;

/***
 * 表格数据源
 * 
 * 
 */
class StockStrongTableAdapter extends BaseAdapter {
	final StockStrongActivity activity;
	private Context context;
	private List<List<String>> rows;
	private String[] columns;

	public StockStrongTableAdapter(StockStrongActivity stockstrongactivity,
			Context context, List list, String[] as) {
		super();
		activity = stockstrongactivity;
		this.context = context;
		rows = list;
		columns = as;
	}
 
	public int getCount() {
		return rows.size();
	}

	public Object getItem(int i) {
		return rows.get(i);
	}

	public long getItemId(int i) {
		return (long) i;
	}

	public View getView(final int row, View convertView, ViewGroup viewgroup) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.stockstrong_item_detail_view, null);
			activity.columnViews.put("title", (TextView) convertView
					.findViewById(R.id.stockName));
			final View scrollView = convertView.findViewById(R.id.Hscroll11);
			 final LinearLayout ll =  (LinearLayout) scrollView.findViewById(R.id.ll_con);
			 // holderViews[0] is the name cell and holderViews[columns.length] is the trend view;
			 // the slots between them are value cells. columns[0] gets no value cell.
			 final View[] holderViews = new View[columns.length+1];
			 for(int i=0; i<columns.length+1; i++){
				//股票名称
				 if ( i == 0) { 
					 holderViews[0] = convertView.findViewById(R.id.item_stockstrong_table1); 
					 holderViews[0].setOnClickListener(activity.clickListener);
		         }else  
		             if ( i == columns.length) { 
		            	 holderViews[columns.length] = convertView.findViewById(R.id.trend);
		         }else {
		        	 
		        	 View contentSel = activity.createContentView(R.layout.item_stockstrong_table_con, columns[i]);
		        	 TextView content =  (TextView) contentSel.findViewById(R.id.con);
		        	 content.setOnClickListener(activity.clickListener);
		        	 ll.addView(contentSel); 
		        	 holderViews[i] = content;
		         }
			 }
			// The holder array is kept as the item's tag, so recycled items skip inflation and the
			// lookups.
			convertView.setTag(holderViews);
			activity.addHViews((CHTableScrollView) scrollView);
		}
		View[] holderViews = (View[]) (View[]) convertView.getTag();
		final int counts = holderViews.length;
		final List<String> rows = this.rows.get(row);
		   
		//第一列设置
		((LinearLayout) holderViews[0]).setTag(Integer.valueOf(row));
		TextView name1 = (TextView) holderViews[0].findViewById(R.id.stockName);
		TextView code1 = (TextView) holderViews[0].findViewById(R.id.stockCode);
		name1.setText(rows.get(1).toString());
		code1.setText(rows.get(0).toString());
		
		// The last holder, the trend view, also carries the row number and draws with a software
		// layer.
		holderViews[counts-1].setTag(Integer.valueOf(row)); 
		holderViews[counts-1].setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		//其他列设置
		for (int i = 1; i <counts-2; i++) {
	    	// Value cell i shows row entry i + 1. The loop stops before counts - 2, so with 5
	    	// columns and 6 holder views it binds cells 1 to 3.
	    	String  text = rows.get(i+1).toString();
	    	((TextView) holderViews[i]).setTag(Integer.valueOf(row));
	    	((TextView) holderViews[i]).setWidth(activity.cellWidth);
	    	
	    	// Cells flagged 1 in selectedColumnMap (0 when missing) are colored by
	    	// changeColorByRank. The others get the plain text in one fixed color.
	    	if (activity.selectedColumnMap.get(i, 0)==1) {
	    		activity.changeColorByRank((TextView) holderViews[i], text);
	    	}else {
	    		((TextView) holderViews[i]).setText(text);
	    		((TextView) holderViews[i]).setTextColor(Color
	    				.parseColor("#dfe0e1")); 
	    	}
		}

		for (CHTableScrollView scrollView : activity.mHScrollViews) {
			// 防止重复滑动
			if (activity.mTouchView != scrollView)
				scrollView.smoothScrollTo(activity.scrollX, activity.scrollY);
		}
		return convertView;
	}

}
