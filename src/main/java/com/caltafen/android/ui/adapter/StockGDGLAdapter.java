/*
 * Turns a list of relation groups into rows of a chain diagram. Link beans carry a name, rate,
 * date and control value drawn beside an arrow, and node beans carry a type and a name or stock.
 * getView picks a layout by position and group size and hands the group to one of three binders,
 * which fill texts and wire clicks. Company and man nodes start a new relation query through
 * StockGdglTool, while stock nodes open the stock page through the activity's startStock. Every
 * layout that gets bound is inflated fresh, so no state carries over between rows.
 */
package com.caltafen.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockGdglBean;
import com.caltafen.android.ui.activity.stocktools.StockGdglTool;
import com.caltafen.android.ui.activity.stocktools.StockholderRelativeActivity;
import com.caltafen.android.ui.adapter.QuBaseAdapter.ViewHolder;

import java.util.List;

public class StockGDGLAdapter extends BaseAdapter {
	
	/**
	 * A link whose control equals this value draws the left arrow; any other value, bectr
	 * included, draws the right one.
	 */
	public static final String ctr = "ctrl";
	public static final String bectr = "be-ctrl";
	private List<List<StockGdglBean>> groups;
	/**
	 * Serves as the Context for the inflater and the resources, and as the target of every
	 * startStock click.
	 */
	StockholderRelativeActivity activity = null;
	
	public StockGDGLAdapter(StockholderRelativeActivity activity, List<List<StockGdglBean>> groups) {
		this.activity = activity;
		this.groups = groups;
	}
	
	/**
	 * Only swaps the reference; rows are redrawn once notifyDataSetChanged is called. A null list
	 * gives a count of zero.
	 */
	public void setData(List<List<StockGdglBean>> groups) {
		this.groups = groups;
	}

	@Override
	public int getCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups == null ? null : groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		List<StockGdglBean> group = groups.get(position);
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View layout = null;
        // Each chosen layout is inflated anew instead of reusing convertView, which is why the
        // binders never reset visibility, colours or listeners left by an earlier row.
        if(position == 0) {
        	// Position is tested before size: row 0 always gets this single-node layout and binds
        	// only entry 1, so a first group of four still shows one node. After row 0, two
        	// entries make a pair row and three or more a quad row.
        	layout = inflater.inflate(R.layout.stockholder_relative_item_layout_third, null);
        } else if(group.size() == 2) {
        	layout = inflater.inflate(R.layout.stockholder_relative_item_layout_first, null);
        } else if(group.size() > 2) {
        	layout = inflater.inflate(R.layout.stockholder_relative_item_layout_second, null);
        } else {
        	// Groups of zero or one entry past row 0 fall back to the recycled view and are not
        	// bound.
        	layout = convertView;
        }
        if(position == 0) {
        	bindSingleRow(group.get(1), layout);
        } else if(group.size() == 2) {
            bindPairRow(group.get(0), group.get(1), layout);
        } else if(group.size() > 2) {
        	// A quad row reads entries 0 to 3, so a group with more than two entries needs at
        	// least four; entries beyond the fourth are not shown.
        	bindQuadRow(group.get(0), group.get(1), group.get(2), group.get(3), layout);
        }
		return layout;
	}
	
	/**
	 * Entry 0 is the link (texts and arrow1) and entry 1 the node (right1, the name, and for
	 * stocks the code and arrow2). A null link leaves the layout's own texts and arrow in place;
	 * the node is not null-checked.
	 */
	private void bindPairRow(final StockGdglBean propertyInfo, final StockGdglBean bean, View layout) {
		ImageView arrow1 = (ImageView)ViewHolder.get(layout, R.id.arrow1);
		TextView stockRate1 = (TextView)ViewHolder.get(layout, R.id.stockRate1);
		TextView relativeRate1 = (TextView)ViewHolder.get(layout, R.id.relativeRate1);
		TextView posiDate1 = (TextView)ViewHolder.get(layout, R.id.posiDate1);
		LinearLayout right1 = (LinearLayout)ViewHolder.get(layout, R.id.right1);
		TextView name1 = (TextView)ViewHolder.get(layout, R.id.compName1);
		TextView stockID = (TextView)ViewHolder.get(layout, R.id.stockID);
		ImageView arrow2 = (ImageView)ViewHolder.get(layout, R.id.arrow2);
        if(propertyInfo != null) {
	        stockRate1.setText(propertyInfo.name);
	        relativeRate1.setText(propertyInfo.rate);
	        posiDate1.setText(propertyInfo.date);
        	// control is compared through its own equals, so it must be non-null whenever the link
        	// is present.
        	if(propertyInfo.control.equals(ctr)) {
                arrow1.setBackgroundResource(R.drawable.arrow_red_left);
            } else {
                arrow1.setBackgroundResource(R.drawable.arrow_red_right);
            }
        }
		// A company or man node re-queries the relation tree from its name and type. A stock node
		// opens the stock detail page instead. Any other type leaves the node area unbound.
		switch (bean.type) {
		case "company":
			right1.setBackgroundResource(R.drawable.pop_menu_third);
			right1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only name and type are copied into a fresh bean, so the query gets no other
					// fields from the row.
					StockGdglBean expendBean = new StockGdglBean();
					expendBean.name = bean.name;
					expendBean.type = bean.type;
					// queryRequest gets 0 as its second argument for every node type in this
					// adapter.
					StockGdglTool.getInstance(activity).queryRequest(expendBean, 0);
				}
			});
			name1.setText(bean.name);
			break;
		case "man":
			right1.setBackgroundResource(R.drawable.pop_menu_third_man);
			right1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					StockGdglBean expendBean = new StockGdglBean();
					expendBean.name = bean.name;
					expendBean.type = bean.type;
					StockGdglTool.getInstance(activity).queryRequest(expendBean, 0);
				}
			});
			name1.setText(bean.name);
			break;
		// Stock nodes show stock_name and stock_code instead of name, drawn in the up colour, and
		// both the node area and arrow2 open the same stock page.
		case "stock":
			right1.setBackgroundResource(R.drawable.realestate_pop_menu_third);
			name1.setText(bean.stock_name);
			name1.setTextColor(activity.getResources().getColor(R.color.market_item_change_up_bg_color));
			stockID.setVisibility(View.VISIBLE);
			stockID.setText(bean.stock_code);
			right1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.startStock(bean.stock_code, bean.stock_name);
				}
			});
			arrow2.setVisibility(View.VISIBLE);
			arrow2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.startStock(bean.stock_code, bean.stock_name);
				}
			});
			break;
		default:
			break;
		}
	}
	
	/**
	 * Maps the group as link, node, link, node. propertyInfo1 fills the first link and arrow1,
	 * bean2 the node in right1, propertyInfo2 the second link and arrow3, and bean3 the node in
	 * right3. A null link leaves its layout defaults.
	 */
	private void bindQuadRow(final StockGdglBean propertyInfo1, final StockGdglBean bean2, final StockGdglBean propertyInfo2, final StockGdglBean bean3, View layout) {
		ImageView arrow1 = (ImageView)ViewHolder.get(layout, R.id.arrow1);
		TextView stockRate1 = (TextView)ViewHolder.get(layout, R.id.stockRate1);
		TextView relativeRate1 = (TextView)ViewHolder.get(layout, R.id.relativeRate1);
		TextView posiDate1 = (TextView)ViewHolder.get(layout, R.id.posiDate1);
		LinearLayout right1 = (LinearLayout)ViewHolder.get(layout, R.id.right1);
		TextView compName1 = (TextView)ViewHolder.get(layout, R.id.compName1);
		TextView stockID = (TextView)ViewHolder.get(layout, R.id.stockID);
		ImageView arrow3 = (ImageView)ViewHolder.get(layout, R.id.arrow3);
		
		TextView stockRate2 = (TextView)ViewHolder.get(layout, R.id.stockRate2);
		TextView relativeRate2 = (TextView)ViewHolder.get(layout, R.id.relativeRate2);
		TextView posiDate2 = (TextView)ViewHolder.get(layout, R.id.posiDate2);
		LinearLayout right3 = (LinearLayout)ViewHolder.get(layout, R.id.right3);
		TextView compName3 = (TextView)ViewHolder.get(layout, R.id.compName3);
		TextView stockID3 = (TextView)ViewHolder.get(layout, R.id.stockID3);
		ImageView arrow2 = (ImageView)ViewHolder.get(layout, R.id.arrow2);
        if(propertyInfo1 != null) {
	        stockRate1.setText(propertyInfo1.name);
	        relativeRate1.setText(propertyInfo1.rate);
	        posiDate1.setText(propertyInfo1.date);
        	if(propertyInfo1.control.equals(ctr)) {
                arrow1.setBackgroundResource(R.drawable.arrow_red_left);
            } else {
                arrow1.setBackgroundResource(R.drawable.arrow_red_right);
            }
        }
        if(propertyInfo2 != null) {
        	stockRate2.setText(propertyInfo2.name);
        	relativeRate2.setText(propertyInfo2.rate);
        	posiDate2.setText(propertyInfo2.date);
        	if(propertyInfo2.control.equals(ctr)) {
        		arrow3.setBackgroundResource(R.drawable.arrow_red_left);
        	} else {
        		arrow3.setBackgroundResource(R.drawable.arrow_red_right);
        	}
        }
		// The first node behaves as in bindPairRow, except that a stock here gets no arrow; arrow2
		// belongs to the second node.
		switch (bean2.type) {
		case "company":
			right1.setBackgroundResource(R.drawable.pop_menu_third);
			compName1.setText(bean2.name);
			right1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					StockGdglBean expendBean = new StockGdglBean();
					expendBean.name = bean2.name;
					expendBean.type = bean2.type;
					StockGdglTool.getInstance(activity).queryRequest(expendBean, 0);
				}
			});
			break;
		case "man":
			right1.setBackgroundResource(R.drawable.pop_menu_third_man);
			compName1.setText(bean2.name);
			right1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					StockGdglBean expendBean = new StockGdglBean();
					expendBean.name = bean2.name;
					expendBean.type = bean2.type;
					StockGdglTool.getInstance(activity).queryRequest(expendBean, 0);
				}
			});
			break;
		case "stock":
			right1.setBackgroundResource(R.drawable.realestate_pop_menu_third);
			compName1.setText(bean2.stock_name);
			compName1.setTextColor(activity.getResources().getColor(R.color.market_item_change_up_bg_color));
			stockID.setVisibility(View.VISIBLE);
			stockID.setText(bean2.stock_code);
			right1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.startStock(bean2.stock_code, bean2.stock_name);
				}
			});
			break;
		default:
			break;
		}
		// The second node uses right3, compName3 and stockID3; as a stock it also shows arrow2,
		// which opens the same page as its node area.
		switch (bean3.type) {
		case "company":
			right3.setBackgroundResource(R.drawable.pop_menu_third);
			compName3.setText(bean3.name);
			right3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					StockGdglBean expendBean = new StockGdglBean();
					expendBean.name = bean3.name;
					expendBean.type = bean3.type;
					StockGdglTool.getInstance(activity).queryRequest(expendBean, 0);
				}
			});
			break;
		case "man":
			right3.setBackgroundResource(R.drawable.pop_menu_third_man);
			compName3.setText(bean3.name);
			right3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					StockGdglBean expendBean = new StockGdglBean();
					expendBean.name = bean3.name;
					expendBean.type = bean3.type;
					StockGdglTool.getInstance(activity).queryRequest(expendBean, 0);
				}
			});
			break;
		case "stock":
			right3.setBackgroundResource(R.drawable.realestate_pop_menu_third);
			compName3.setText(bean3.stock_name);
			compName3.setTextColor(activity.getResources().getColor(R.color.market_item_change_up_bg_color));
			stockID3.setVisibility(View.VISIBLE);
			stockID3.setText(bean3.stock_code);
			right3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.startStock(bean3.stock_code, bean3.stock_name);
				}
			});
			arrow2.setVisibility(View.VISIBLE);
			arrow2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.startStock(bean3.stock_code, bean3.stock_name);
				}
			});
			break;
		default:
			break;
		}
	}
	
	/**
	 * Binds the lone node of row 0 into right1. Company and man names are drawn in
	 * R.color.red_text_color, and stocks in the up colour with their code shown. No link or arrow
	 * is filled.
	 */
	private void bindSingleRow(final StockGdglBean bean, View layout) {
		LinearLayout layoutSingle = (LinearLayout)ViewHolder.get(layout, R.id.right1);
		TextView singleCompName = (TextView)ViewHolder.get(layout, R.id.compName1);
		TextView stockID = (TextView)ViewHolder.get(layout, R.id.stockID);
		switch (bean.type) {
		case "company":
			singleCompName.setText(bean.name);
			singleCompName.setTextColor(activity.getResources().getColor(R.color.red_text_color));
			layoutSingle.setBackgroundResource(R.drawable.pop_menu_third);
			layoutSingle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					StockGdglBean expendBean = new StockGdglBean();
					expendBean.name = bean.name;
					expendBean.type = bean.type;
					StockGdglTool.getInstance(activity).queryRequest(expendBean, 0);
				}
			});
			break;
		case "man":
			singleCompName.setText(bean.name);
			layoutSingle.setBackgroundResource(R.drawable.pop_menu_third_man);
			singleCompName.setTextColor(activity.getResources().getColor(R.color.red_text_color));
			layoutSingle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					StockGdglBean expendBean = new StockGdglBean();
					expendBean.name = bean.name;
					expendBean.type = bean.type;
					StockGdglTool.getInstance(activity).queryRequest(expendBean, 0);
				}
			});
			singleCompName.setTextColor(activity.getResources().getColor(R.color.red_text_color));
			break;
		case "stock":
			layoutSingle.setBackgroundResource(R.drawable.realestate_pop_menu_third);
			singleCompName.setText(bean.stock_name);
			stockID.setText(bean.stock_code);
			stockID.setVisibility(View.VISIBLE);
			singleCompName.setTextColor(activity.getResources().getColor(R.color.market_item_change_up_bg_color));
			layoutSingle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.startStock(bean.stock_code, bean.stock_name);
				}
			});
			break;
		// Any other type leaves the row as inflated, with no text and no click.
		default:
			break;
		}
	}

}
