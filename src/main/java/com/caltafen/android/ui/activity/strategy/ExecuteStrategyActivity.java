/*
 * Shows the execution settings for one strategy, which arrives as a serialized StrategyDetailBean
 * under EXEC_STRATEGY. buildContentView reads that bean and cuts the end date out of its
 * reg_period. It then wires the title bar and a scroll view with pull and auto load turned off,
 * calls bindIndicators to draw the indicator chips and the stock range group, and finally calls
 * registerClicks. Taps on the action views and the delay menu reach onClick, which hands them to
 * ClickManager by view id. registerClicks registers those ids, onClick forwards them and onDestroy
 * unregisters them, so the three sets of ids must stay in step.
 */
package com.caltafen.android.ui.activity.strategy;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.strategy.StrategyDetailBean;
import com.caltafen.android.entity.strategy.StrategyStockRange;
import com.caltafen.android.manager.ClickManager;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.MultipleTextViewGroup;
import com.caltafen.android.ui.widget.xlistview.XScrollView;
import com.caltafen.library.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ExecuteStrategyActivity extends BaseQuActivity implements
		View.OnClickListener {

	/**
	 * Intent extra key whose value must be a Serializable StrategyDetailBean; buildContentView
	 * casts it without a null check.
	 */
	public static final String EXEC_STRATEGY = "execute_strategy";

	StrategyDetailBean detail;
	List<String> indicators = new ArrayList<String>();;
	List<String> stockRange = new ArrayList<String>();
	List<StrategyStockRange> stockRanges = new ArrayList<StrategyStockRange>();

	/**
	 * Splits on a literal dot (the regex is escaped) and joins the pieces, so "2010.01.01" becomes
	 * "20100101"; text with no dot comes back unchanged.
	 */
	final String removeDots(String text) {
		String strings[] = text.split("\\.");
		String result = "";
		for (int i = 0; i < strings.length; i++) {
			result += strings[i];
		}
		return result;
	}

	TextView dateText;
	private ImageView actionIcon;
	private ListView listView;
	private LinearLayout indicatorLayout;
	private MultipleTextViewGroup rangeGroup;
	private RelativeLayout clickLayout;
	private XScrollView scrollView;
	private LinearLayout rangeLayout;
	private LinearLayout contentLayout;
	private LinearLayout actionLayout;

	String defaultDate = "2010.01.01";
	private String regPeriod;
	/**
	 * Stays 2050 unless reg_period contains a dash; buildContentView then replaces it with the
	 * first four characters of the end part.
	 */
	int endYear = 2050;

	/**
	 * Copies the bean's indicators and stock ranges into the activity's lists only when the bean
	 * has some, so an empty or null list in the bean leaves whatever the lists already held. With
	 * no indicators, the layout keeps the GONE state set in buildContentView. With indicators, the
	 * layout is cleared first, so calling this again does not duplicate chips.
	 */
	private void bindIndicators() {

		if (detail.indicators != null && detail.indicators.size() > 0) {
			indicators.clear();
			indicators.addAll(detail.indicators);
		}

		if (indicators != null && indicators.size() != 0) {

			indicatorLayout.setVisibility(View.VISIBLE);
			indicatorLayout.removeAllViews();

			for (int i = 0; i < indicators.size(); i++) {

				TextView textView = new TextView(this);
				textView.setText(indicators.get(i));

				// View.setBackground exists from API 16; older devices need the deprecated
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= 16) {
					textView.setBackground(mContext.getResources().getDrawable(
							R.color.hot_color));
				} else {
					textView.setBackgroundDrawable(mContext.getResources()
							.getDrawable(R.color.hot_color));
				}

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Each chip gets a 7dp top margin and 8dp by 4dp padding, converted to pixels for
				// the device density; its text is white at 10sp.
				layoutParams.setMargins(
						0,
						ScreenUtils.dip2px(mContext,
								7.0F), 0, 0);

				textView.setPadding(
						ScreenUtils.dip2px(mContext,
								8.0F),
						ScreenUtils.dip2px(mContext,
								4.0F),
						ScreenUtils.dip2px(mContext,
								8.0F),
						ScreenUtils.dip2px(mContext,
								4.0F));

				textView.setLayoutParams(layoutParams);
				textView.setTextColor(Color.parseColor("#ffffff"));
				textView.setTextSize(10.0F);

				indicatorLayout.addView(textView);

			}
		}

		if (detail.stock_range != null && detail.stock_range.size() > 0) {
			stockRange.clear();
			stockRange.addAll(detail.stock_range);
		}

		// stockRange is created with the field, so it is never null here; only its size decides
		// whether the range row shows.
		if (stockRange != null && stockRange.size() != 0) {
			rangeLayout.setVisibility(View.VISIBLE);
			rangeGroup.setTextViews(stockRange, false, 0);
		} else {
			rangeLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The registration keys must match the ids onClick passes to DelayClick and the ids onDestroy
	 * unregisters.
	 */
	private void registerClicks() {
		ClickManager.instance().Register(
				R.id.report_layout_execute_action_layout,
				new StrategyDatePickerClicker(this));
		ClickManager.instance().Register(R.id.report_layout_execute_delay_menu,
				new ExecuteStrategyReportDelayClicker(this));
	}

	/**
	 * Formats epoch milliseconds as year.month.day in the device's default time zone; each call
	 * builds its own SimpleDateFormat, so no formatter state is shared between calls.
	 */
	public static String formatTime(long time) {
		String time1 = "";
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		time1 = format.format(new java.util.Date(time));
		return time1;
	}

	@Override
	protected int setContentLayout() {
		return R.layout.activity_report_execute_strategy;
	}

	@Override
	protected void initViewData() {

	}

	@Override
	protected void buildContentView() {
		// getExtras() returns null when the intent carries no extras, and that would throw here
		// before any view is set up.
		detail = (StrategyDetailBean) getIntent().getExtras().getSerializable(
				EXEC_STRATEGY);

		// reg_period is a "start-end" range; keep the end part and its year
		if (detail.reg_period.indexOf('-') != -1) {
			// Only the text after the first dash is kept: "2015.01.01-2016.06.30" gives regPeriod
			// "2016.06.30" and endYear 2016. The first four characters must be digits, or
			// Integer.valueOf throws NumberFormatException. Without a dash, regPeriod stays null
			// (which is then shown in dateText) and endYear keeps 2050.
			regPeriod = detail.reg_period.substring(detail.reg_period
					.indexOf('-') + 1);
			endYear = Integer.valueOf(regPeriod.substring(0, 4));
		}

		CusTitleBarLayout barLayout = (CusTitleBarLayout) findViewById(R.id.report_layout_execute_title_bar);
		barLayout
				.setTitleBarListener(new ExecuteStrategyTitleListener(ExecuteStrategyActivity.this));
		scrollView = (XScrollView) findViewById(R.id.report_layout_execute_scroll_view);
		scrollView.setPullLoadEnable(false);
		scrollView.setPullRefreshEnable(false);
		scrollView.setAutoLoadEnable(false);

		// Inflated with no parent and then handed to the scroll view as its content.
		LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.view_report_execute_scroll_content, null);

		scrollView.setContentView(layout);

		scrollView
				.setIXScrollViewListener(new ExecuteStrategyScrollListener(this));

		// Stays hidden until bindIndicators finds at least one indicator.
		indicatorLayout = (LinearLayout) findViewById(R.id.report_layout_execute_indicator);
		indicatorLayout.setVisibility(View.GONE);

		contentLayout = (LinearLayout) findViewById(R.id.report_layout_execute_content);
		listView = (ListView) findViewById(R.id.report_layout_execute_range_list);
		rangeLayout = (LinearLayout) findViewById(R.id.report_layout_execute_range);
		rangeGroup = (MultipleTextViewGroup) findViewById(R.id.report_layout_execute_label);

		dateText = (TextView) findViewById(R.id.report_layout_execute_date);
		dateText.setText(regPeriod);

		actionLayout = (LinearLayout) findViewById(R.id.report_layout_execute_action);
		actionLayout.setOnClickListener(this);

		// The icon and actionLayout both end up at the clicker registered under this icon's id;
		// see onClick.
		actionIcon = (ImageView) findViewById(R.id.report_layout_execute_action_layout);
		actionIcon.setOnClickListener(this);

		clickLayout = (RelativeLayout) findViewById(R.id.report_layout_execute_delay_menu);
		clickLayout.setOnClickListener(this);

		// bindIndicators must run after every lookup above, because it touches indicatorLayout,
		// rangeLayout and rangeGroup.
		bindIndicators();
		registerClicks();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The action row and its icon fall through to one DelayClick keyed by the icon id, so a
		// single clicker handles either tap.
		case R.id.report_layout_execute_action:
		case R.id.report_layout_execute_action_layout:
			ClickManager.instance().DelayClick(
					R.id.report_layout_execute_action_layout);
			break;
		case R.id.report_layout_execute_delay_menu:
			ClickManager.instance().DelayClick(
					R.id.report_layout_execute_delay_menu);
			break;
		}
	}

	/**
	 * Unregisters the same two ids that registerClicks added.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ClickManager.instance().unRegister(
				R.id.report_layout_execute_action_layout);
		ClickManager.instance().unRegister(
				R.id.report_layout_execute_delay_menu);
	}
}
