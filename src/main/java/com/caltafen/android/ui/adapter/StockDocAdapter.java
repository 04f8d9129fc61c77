/*
 * Binds each StockDoc to a row showing its title and a date cut out of pubdate, and lets callers
 * replace the whole list.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockDoc;

import java.util.List;

public class StockDocAdapter extends QuBaseAdapter<StockDoc>{

	public StockDocAdapter(Context context, List<StockDoc> modelList) {
		super(context, modelList);
	}

	@Override
	protected int setViewResource() {
		return R.layout.stock_doc_item_view;
	}

	@Override
	public View bindConvertView(int position, View convertView,
			final StockDoc entity) {
		TextView title = (TextView)convertView.findViewById(R.id.title);
		TextView date = (TextView)convertView.findViewById(R.id.doc_date);
		// pubdate is turned into text and split by position, characters 4–5 and then everything
		// from 6 on, so 12345678 shows as 56-78; fewer than six characters makes substring throw.
		String d = entity.pubdate+"";
		title.setText(entity.title);
		date.setText(d.substring(4,6)+"-"+d.substring(6));
		convertView.setTag(entity);
		return convertView;
	}

	public void refreshData(List<StockDoc> modelList){
		// The inherited list is emptied and refilled in place rather than swapped, and
		// notifyDataSetChanged then redraws the rows.
		this.modelList.clear();
		this.modelList.addAll(modelList);
		notifyDataSetChanged();
	}

}
