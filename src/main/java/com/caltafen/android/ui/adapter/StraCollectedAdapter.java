/*
 * Shows the user's collected strategies as rows built with a holder. Each row has a name, an id, a
 * gold marker, a formatted creation time, and up to three indicator and three stock-range labels.
 * indicator_cnt and stock_range_cnt decide how many label slots are visible, while the indicators
 * and stock_range lists supply the text. Each row has two click paths: a
 * StraCollectedClickListener on the detail layout, created per bind with the position, and the
 * shared clickListener on the header layout. refreshData replaces the items in place and redraws.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.strategy.UserCenterItemBean;
import com.caltafen.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class StraCollectedAdapter extends BaseAdapter {
	/**
	 * Kept by reference from the constructor; refreshData clears and refills this same list.
	 */
	List<UserCenterItemBean> items;
	Context context;
	private View.OnClickListener clickListener;

	public StraCollectedAdapter(Context context, List<UserCenterItemBean> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// items must not be null; there is no null check here.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not follow an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StrategyItemHolder holder = null;
		// The first use inflates the row and caches every child view in a StrategyItemHolder
		// stored as the tag; recycled rows read it back.
		if (convertView == null) {
			holder = new StrategyItemHolder();
			convertView = View.inflate(context,
					R.layout.mine_layout_collecte_list_item, null);
			holder.detailLayout = (LinearLayout) convertView
					.findViewById(R.id.mylayout_ca_dz_item);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.myLayout_ca_name);
			holder.codeText = (TextView) convertView
					.findViewById(R.id.myLayout_ca_item_name);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.myLayout_ca_item_price);
			holder.arrowImage = (ImageView) convertView
					.findViewById(R.id.myLayout_ca_item_arrow);
			holder.changeText = (TextView) convertView
					.findViewById(R.id.myLayout_ca_item_price_change);
			holder.volumeText = (TextView) convertView
					.findViewById(R.id.myLayout_ca_item_volume);
			holder.turnoverText = (TextView) convertView
					.findViewById(R.id.myLayout_ca_item_turnover);
			holder.peText = (TextView) convertView
					.findViewById(R.id.myLayout_ca_item_pe);
			holder.pbText = (TextView) convertView
					.findViewById(R.id.myLayout_ca_item_pb);
			holder.marketCapText = (TextView) convertView
					.findViewById(R.id.myLayout_ca_item_market_value);
			holder.highText = (TextView) convertView
					.findViewById(R.id.myLayout_ca_item_high51);
			holder.lowText = (TextView) convertView
					.findViewById(R.id.myLayout_ca_item_lowest51);
			holder.openText = (TextView) convertView
					.findViewById(R.id.myLayout_ca_item_open_limi_time);

			holder.headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.myLayout_ca_item_layout);

			holder.topDivider = convertView
					.findViewById(R.id.mylayout_ca_divider_line);
			holder.bottomDivider = convertView
					.findViewById(R.id.mylayout_ca_divider_line_center);
			convertView.setTag(holder);
		} else {
			holder = (StrategyItemHolder) convertView.getTag();
		}
		// 点击事件
		holder.detailLayout
				.setOnClickListener(new StraCollectedClickListener(this,
						position));
		UserCenterItemBean bean = items.get(position);

		// Only row 0 shows nameText as a section header; the GONE branch clears it on recycled
		// rows.
		if (position == 0) {
			holder.nameText.setVisibility(View.VISIBLE);
		} else {
			holder.nameText.setVisibility(View.GONE);
		}
		holder.codeText.setText(bean.strategy_name);
		holder.priceText.setText(bean.strategy_id);

		// is_gold must not be null; only the exact string "1" shows the marker.
		if (bean.is_gold.equals("1")) {
			holder.arrowImage.setVisibility(View.VISIBLE);
		} else {
			holder.arrowImage.setVisibility(View.GONE);
		}
		// ctime is a numeric string parsed with Long.valueOf; an empty or non-numeric value throws
		// NumberFormatException before formatting.
		holder.changeText.setText(TimeUtils.formatTime(Long
				.valueOf(bean.ctime)));

		// 其中的指标
		List<String> list = new ArrayList<String>();
		// Copying into a fresh list leaves bean.indicators unchanged; addAll throws
		// NullPointerException if indicators is null.
		list.addAll(bean.indicators);
		int cnt = 0;
		if (!TextUtils.isEmpty(bean.indicator_cnt)) {
			// indicator_cnt, not the list size, drives the slot layout; a non-numeric count throws
			// NumberFormatException.
			cnt = Integer.valueOf(bean.indicator_cnt);
		}
		// An empty or zero count hides every slot. list.get needs at least min(cnt, 3) entries, or it
		// throws IndexOutOfBoundsException.
		if (list != null) {
			// Above three, all four slots are visible but only three get text, so pbText shows
			// whatever text the layout or an earlier bind left in it.
			if (cnt > 3) {
				holder.volumeText.setVisibility(View.VISIBLE);
				holder.turnoverText.setVisibility(View.VISIBLE);
				holder.peText.setVisibility(View.VISIBLE);
				holder.pbText.setVisibility(View.VISIBLE);
				holder.volumeText.setText(list.get(0));
				holder.turnoverText.setText(list.get(1));
				holder.peText.setText(list.get(2));
			} else if (cnt == 3) {
				holder.volumeText.setVisibility(View.VISIBLE);
				holder.turnoverText.setVisibility(View.VISIBLE);
				holder.peText.setVisibility(View.VISIBLE);
				holder.pbText.setVisibility(View.INVISIBLE);
				holder.volumeText.setText(list.get(0));
				holder.turnoverText.setText(list.get(1));
				holder.peText.setText(list.get(2));
			} else if (cnt == 2) {
				// Two indicators fill volume and turnover: for ["A", "B"] volume reads A and
				// turnover reads B. The last two slots are INVISIBLE, not GONE, so the row keeps
				// its width.
				holder.pbText.setVisibility(View.INVISIBLE);
				holder.peText.setVisibility(View.INVISIBLE);
				holder.volumeText.setText(list.get(0));
				holder.turnoverText.setText(list.get(1));
				holder.volumeText.setVisibility(View.VISIBLE);
				holder.turnoverText.setVisibility(View.VISIBLE);
			} else if (cnt == 1) {
				holder.pbText.setVisibility(View.INVISIBLE);
				holder.peText.setVisibility(View.INVISIBLE);
				holder.volumeText.setVisibility(View.INVISIBLE);
				// With one indicator the text goes into turnoverText, the second slot, and
				// volumeText before it is hidden: for ["A"] only the second slot reads A.
				holder.turnoverText.setText(list.get(0));
				holder.turnoverText.setVisibility(View.VISIBLE);
			} else {
				// Negative counts also land in this branch.
				holder.volumeText.setVisibility(View.INVISIBLE);
				holder.turnoverText.setVisibility(View.INVISIBLE);
				holder.peText.setVisibility(View.INVISIBLE);
				holder.pbText.setVisibility(View.INVISIBLE);
			}
		}
		// 其中的范围
		List<String> mList = new ArrayList<String>();
		// Copied the same way as the indicators; stock_range must not be null.
		mList.addAll(bean.stock_range);

		int numm = 0;
		if (!TextUtils.isEmpty(bean.stock_range_cnt)) {
			// stock_range_cnt drives the range slots the same way indicator_cnt drives the
			// indicator slots.
			numm = Integer.valueOf(bean.stock_range_cnt);
		}
		// An empty or zero count hides every slot. mList needs at least min(numm, 3) entries. With one
		// item it goes in highText, and marketCapText stays blank.
		if (mList != null) {
			// As with indicators, above three openText is shown too, without its text being set
			// here.
			if (numm > 3) {
				holder.marketCapText.setVisibility(View.VISIBLE);
				holder.highText.setVisibility(View.VISIBLE);
				holder.lowText.setVisibility(View.VISIBLE);
				holder.openText.setVisibility(View.VISIBLE);
				holder.marketCapText.setText(mList.get(0));
				holder.highText.setText(mList.get(1));
				holder.lowText.setText(mList.get(2));
			} else if (numm == 3) {
				holder.marketCapText.setVisibility(View.VISIBLE);
				holder.highText.setVisibility(View.VISIBLE);
				holder.lowText.setVisibility(View.VISIBLE);
				holder.openText.setVisibility(View.INVISIBLE);
				holder.marketCapText.setText(mList.get(0));
				holder.highText.setText(mList.get(1));
				holder.lowText.setText(mList.get(2));
			} else if (numm == 2) {
				// Two ranges fill marketCap and high: for ["X", "Y"] marketCapText reads X and
				// highText reads Y, while low and open stay INVISIBLE.
				holder.openText.setVisibility(View.INVISIBLE);
				holder.lowText.setVisibility(View.INVISIBLE);
				holder.marketCapText.setText(mList.get(0));
				holder.highText.setText(mList.get(1));
				holder.marketCapText.setVisibility(View.VISIBLE);
				holder.highText.setVisibility(View.VISIBLE);
			} else if (numm == 1) {
				holder.openText.setVisibility(View.INVISIBLE);
				holder.lowText.setVisibility(View.INVISIBLE);
				holder.marketCapText.setVisibility(View.INVISIBLE);
				holder.highText.setText(mList.get(0));
				holder.highText.setVisibility(View.VISIBLE);
			} else {
				// Negative counts also hide all four slots.
				holder.marketCapText.setVisibility(View.INVISIBLE);
				holder.highText.setVisibility(View.INVISIBLE);
				holder.lowText.setVisibility(View.INVISIBLE);
				holder.openText.setVisibility(View.INVISIBLE);
			}
		}
		// Both dividers are switched to software rendering on every bind.
		holder.topDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		holder.bottomDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// 点击事件，位置存在 tag 中
		holder.headerLayout.setTag(position);
		// Uses the listener held at bind time; while it is null the header gets no click action.
		holder.headerLayout.setOnClickListener(clickListener);

		return convertView;
	}

	/**
	 * Rows already bound keep the old listener until they are bound again.
	 */
	public void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * Clears and refills the list the adapter was built with, so a caller still holding that list
	 * object sees the new contents too.
	 */
	public void refreshData(List<UserCenterItemBean> items) {
		this.items.clear();
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}
}
