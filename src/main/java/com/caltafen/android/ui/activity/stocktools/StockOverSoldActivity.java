/*
 * Shows a server-supplied stock list as a table with a fixed first column and horizontally
 * scrolling remaining columns, filled page by page in a pull-to-refresh list. buildContentView
 * wires the title bar and list listeners, sizes the sort icons and calls requestTable, which sends
 * filterType, keyword, pageIndex and pageSize to the server with success, failure and cancel
 * handlers held in separate listener classes. renderTable builds the header once from columns,
 * then parses each result line into name, code and cell values and hands them to a new
 * StockTableAdapter. Every registered CHTableScrollView in mHScrollViews is kept at the same
 * horizontal offset by onScrollChanged, and mTouchView marks the one being dragged so it is not
 * moved onto itself. Sort state is spread over sortStates, rowValues and sortHeaderViews, which
 * resetSortStates updates together.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.view.CHTableScrollView;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.caltafen.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选股-超跌反弹
 */
public class StockOverSoldActivity extends BaseQuActivity implements CHTableScrollView.OnTableToush {
    //头部第一列
    private TextView firstColumnView;
    //头部其他列
    private ImageView expandIcon;
    public TextView txExpand;
    XListView listView;

    /**
     * 表格滚动位置
     */
    int scrollX;
    /**
     * Together with scrollX, the last horizontal and vertical offsets received by onScrollChanged.
     */
    int scrollY;
    /**
     * Set through setmTouchView; onScrollChanged skips this view when syncing so the scroller
     * driving the move is not scrolled again.
     */
    public HorizontalScrollView mTouchView; // 最新触摸的view
    /**
     * Read from the fixed first header column in renderTable and applied as the width of every
     * scrollable header cell.
     */
    public int cellWidth;
    public Drawable upDrawable; // 升序
    public Drawable downDrawable;// 降序
    public Drawable defaultDrawable;// 默认
    //点击展开
    public Drawable expandDrawable;

    CusTitleBarLayout titleBar;
    /**
     * The header scroller is added here by renderTable and others are appended by addHViews;
     * onScrollChanged moves all of them together.
     */
    protected List<CHTableScrollView> mHScrollViews = new ArrayList<CHTableScrollView>();

    //保持头部数据
    HashMap<String, TextView> headerViews = new HashMap<String, TextView>();
    //根据list页面返回columns
    String[] columns = new String[]{};
    /**
     * Column indexes that initColumnFlags marks with flag 1 in columnFlags; it must be non-null
     * before initColumnFlags runs.
     */
    List<Integer> sortedColumnIndexes = null;//sortable_columns

    //处理点击升序和降序第几列
    SparseIntArray columnFlags = new SparseIntArray();
    /**
     * Read at index j+1 for sort header j by renderTable and resetSortStates, so it needs at least
     * sortHeaderViews.size()+1 entries; a non-empty entry means that header gets the default sort
     * icon. initSortStates also sizes sortStates from it.
     */
    List<String> rowValues = new ArrayList<String>();

    //用来标记排序升序和降序
    List<String> sortStates = new ArrayList<String>();

    //list
    ArrayList<StockBase> stocks;

    //排序类型
    String filterType = "all_diefu";
    /**
     * Sent with filterType, pageIndex and pageSize in every request made by requestTable.
     */
    String keyword = "";
    //当前页数
    int pageIndex = 1;
    //每页大小
    private int pageSize = 20;
    //加载标志
    boolean loaded = false;
    // 不显示进度的刷新标志
    boolean silentRefresh = false;

    List<String> extraColumns = new ArrayList<String>();

    /**
     * Text views of the scrollable header cells in left-to-right order, so element 0 belongs to
     * columns[2]; filled once by renderTable.
     */
    List<TextView> sortHeaderViews = new ArrayList<TextView>();
    /**
     * Guards header building in renderTable, so later pages and refreshes reuse the header instead
     * of adding duplicate cells.
     */
    private boolean headerInitialized = false;

    /**
     * Pull-to-refresh and load-more callbacks, kept in a separate class that receives this
     * activity.
     */
    XListView.IXListViewListener listListener = new StockOverSoldRefreshListener(this);

    /**
     * Cleared the first time onScrollChanged sees an offset other than exactly 10dp, so the
     * "gundong" event is reported at most once per activity instance.
     */
    private boolean firstScroll = true;

    protected View.OnClickListener clickListener = new StockItemClickListener(this);

    @Override
    protected void buildContentView() {
        titleBar = (CusTitleBarLayout) findViewById(R.id.overSoldTitleBar);
        titleBar.setTitleBarListener(new StockOverSoldTitleListener(this));

        firstColumnView = (TextView) findViewById(R.id.firstColumTxView);
        listView = (XListView) findViewById(R.id.rbListView);

        // Pull-to-refresh and manual load-more are on while automatic loading at the list end is
        // off; paging goes through listListener.
        listView.setPullRefreshEnable(true);
        listView.setAutoLoadEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(listListener);

        // 升序标志
        upDrawable = getResources().getDrawable(R.drawable.sort_up_indicator);
        // All three sort icons get the same 7x12 dp bounds; setCompoundDrawables draws a drawable
        // only with the bounds already set on it.
        upDrawable.setBounds(0, 0, ScreenUtils.dip2px(mContext, 7), ScreenUtils.dip2px(mContext, 12));
        // 降序标志
        downDrawable = getResources().getDrawable(R.drawable.sort_down_indicator);
        downDrawable.setBounds(0, 0, ScreenUtils.dip2px(mContext, 7), ScreenUtils.dip2px(mContext, 12));
        // 默认标志
        defaultDrawable = getResources().getDrawable(R.drawable.sort_default_indicator);
        defaultDrawable.setBounds(0, 0, ScreenUtils.dip2px(mContext, 7), ScreenUtils.dip2px(mContext, 12));

        // The first page is requested as soon as the views exist; results come back through
        // StockOverSoldListResponse.
        requestTable();
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_stock_oversold;
    }

    /**
     * 设置请求监听并发起请求
     */
    final void requestTable() {
        // Each handler receives this activity; the progress indicator is turned off only for
        // silent refreshes.
        ResponseCallback cb = new ResponseCallback((BaseQuActivity) mContext, new StockOverSoldListResponse(this));

        cb.setFailure(new StockOverSoldFailedResponse(this));
        cb.setCancel(new StockOverSoldCancelResponse(this));
        if (silentRefresh) {
            cb.setShowProgress(false);
        }
        // Filter, keyword and page values are read at call time, so callers change them before
        // calling requestTable to load another page or filter.
        ReqServerBus.reqStockOverSold((BaseQuActivity) mContext, filterType, keyword, pageIndex, pageSize, cb);
    }

    /**
     * 展示刷新后的View
     *
     * @param result
     */
    final void renderTable(List<String> result) {
        if (!this.headerInitialized) {
            this.headerInitialized = true;
            LinearLayout headerContainer = (LinearLayout) findViewById(R.id.mHsvTitle_other_container);

            //表头布局
            for (int i = 1; i < columns.length; i++) {
                if (i == 1) {
                    firstColumnView.setText(columns[i]);
                    //保持第一列的宽度,其他列和第一列基本宽度一致
                    cellWidth = firstColumnView.getWidth();
                    continue;
                }
                // createRow tags the cell "tag"+i and attaches a sort click listener created with
                // the same column index.
                View headerView = createRow(R.layout.id_h_scroll_cell, i);
                TextView columTxView = (TextView) headerView.findViewById(R.id.txColumn);
                RelativeLayout mllColumn = (RelativeLayout) headerView.findViewById(R.id.mllColumn);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mllColumn.getLayoutParams();
                params.width = cellWidth;
                mllColumn.setLayoutParams(params);
                columTxView.setText(((String) columns[i]));

                //展开时第三列
                if (i == 3) {
                    // 展开标志
                    expandDrawable = getResources().getDrawable(R.drawable.expand_indicator);
                    // 5x8 dp bounds; only the header cell for columns[3] shows the expand icon,
                    // which onScrollChanged later hides and shows again.
                    expandDrawable.setBounds(0, 0, ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 8));
                    expandIcon = (ImageView) headerView.findViewById(R.id.expand_icon);
                    expandIcon.setVisibility(View.VISIBLE);
                    // setBackground exists only from API 16 (JELLY_BEAN); older devices use
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        expandIcon.setBackground(expandDrawable);
                    } else {
                        expandIcon.setBackgroundDrawable(expandDrawable);
                    }
                }

                sortHeaderViews.add(columTxView);
                //动态添加布局
                headerContainer.addView(headerView);
            }

            // The header's horizontal scroller joins mHScrollViews so it scrolls together with the
            // row scrollers.
            CHTableScrollView hsv = (CHTableScrollView) findViewById(R.id.mHsvTitle_other);
            mHScrollViews.add(hsv);

            // Maps every column name from index 2 on to a new red, centred, 50px-wide TextView; a
            // repeated name keeps only the last view.
            headerViews.clear();
            for (int i = 1; i < columns.length; i++) {
                if (i != 1) {
                    final TextView columTxView = new TextView(this);
                    columTxView.setWidth(50);
                    columTxView.setTextColor(Color.RED);
                    columTxView.setGravity(Gravity.CENTER);
                    headerViews.put(columns[i], columTxView);
                }
            }

            //排序三角图标恢复默认状态
            for (int i = 0; i < sortHeaderViews.size(); i++) {
                // A header shows the default sort icon only when rowValues at i+1 is non-empty;
                // the others keep no icon.
                if (!TextUtils.isEmpty(rowValues.get(i + 1))) {
                    sortHeaderViews.get(i).setCompoundDrawables(null, null, defaultDrawable, null);
                    sortHeaderViews.get(i).setPadding(0, 0, ScreenUtils.dip2px(mContext, 5), 0);
                    sortHeaderViews.get(i).setCompoundDrawablePadding(ScreenUtils.dip2px(mContext, 5));
                }
            }
        }

        // Each parsed row is [name, code, cells...]; stocks gets one StockBase per row, built from
        // name and code in that order.
        List<List<String>> data = parseRows(result);
        stocks = new ArrayList<StockBase>();
        StockBase stock = new StockBase();
        for (int i = 0; i < data.size(); i++) {
            stock = new StockBase(data.get(i).get(0), data.get(i).get(1));
            stocks.add(stock);
        }

        // A new adapter is built on every render, so the list shows exactly the rows in result.
        final StockTableAdapter adapter = new StockTableAdapter(this, this, parseRows(result), columns);
        listView.setAdapter(adapter);
        // Page 1 jumps to the top. On later pages with pageSize 20, 45 rows select row 25 (45-20),
        // while 15 rows select row 15 because 15-20 is not positive.
        if (pageIndex == 1) {
            listView.setSelection(-1);
        } else {
            if (data.size() - pageSize > 0) {
                listView.setSelection(data.size() - pageSize);
            } else {
                listView.setSelection(data.size());
            }
        }
    }

    /**
     * 切割字符串为单元格数据
     *
     * @param rowsString
     * @return
     */
    private List<List<String>> parseRows(List<String> rowsString) {
        List<List<String>> rows = null;
        if (rowsString == null || rowsString.size() == 0)
            return new ArrayList<List<String>>();
        rows = new ArrayList<List<String>>();
        // Element 0 is the header row, so it is skipped. Null or empty input returns an empty
        // list.
        for (int i = 1; i < rowsString.size(); i++) {
            List<String> row = new ArrayList<String>();
            // The limit -1 keeps trailing empty cells, so a line ending in commas still yields one
            // entry per column.
            String[] cs = rowsString.get(i).split(",", -1);
            // The first cell must hold code, '#', then name: "A1#Foo,3.5%,x" becomes ["Foo", "A1",
            // "3.5%", "x"].
            String stockName = cs[0].split("#")[1];
            String stockCode = cs[0].split("#")[0];

            //保留第一个列的股票代码跟股票名字
            row.add(stockName);
            row.add(stockCode);

            //第三列及后面列
            for (int j = 1; j < cs.length; j++) {
                row.add(cs[j]);
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * 点击头部列表后更新状态
     *
     * @param indexSort
     */
    void resetSortStates(int indexSort) {
        //保留default
        for (int j = 1; j < sortStates.size(); j++) {
            // Every state except index 0 and indexSort is cleared, so only the clicked column
            // keeps its direction.
            if (indexSort != j) {
                sortStates.set(j, "");
            }
        }

        // All sortable headers, the clicked one included, go back to the default icon.
        for (int j = 0; j < sortHeaderViews.size(); j++) {
            if (!TextUtils.isEmpty(rowValues.get(j + 1))) {
                sortHeaderViews.get(j).setCompoundDrawables(null, null, defaultDrawable, null);
                sortHeaderViews.get(j).setPadding(0, 0, ScreenUtils.dip2px(mContext, 5), 0);
            }
        }
    }

    /**
     * 加载头部元素
     *
     * @param id
     * @param i  第几列
     * @return
     */
    private View createRow(int id, final int i) {
        View view = LayoutInflater.from(this).inflate(id, null);
        view.setTag("tag" + i);
        // The listener carries the same index i that createRow used for the tag, which is a
        // position in columns.
        view.setOnClickListener(new StockOverSoldSortClickListener(this, i));
        return view;
    }

    /**
     * 加载带标记的布局
     */
    View createTaggedRow(int id, String tag) {
        // Same inflation as createRow but without a click listener, with the tag chosen by the
        // caller.
        View view = LayoutInflater.from(this).inflate(id, null);
        view.setTag(tag);
        return view;
    }

    /**
     * 按涨跌设置百分比文字及颜色
     */
    void bindPercentText(TextView textView, String columnValue) {
        // A null view is ignored; null or empty text clears the view and uses the neutral grey.
        if (textView == null) return;
        if (columnValue == null || columnValue.length() == 0) {
            textView.setTextColor(Color.parseColor("#dfe0e1"));
            textView.setText("");
            return;
        }
        //除去百分比符号的该行数据
        String numberText = columnValue.replace('%', ' ');
        double val = 0;
        try {
            val = Double.parseDouble(numberText);
        } catch (Exception e) {
        }
        if (val > 0) {
            textView.setText(columnValue);
            textView.setTextColor(getResources().getColor(R.color.k_red));
        } else {
            textView.setText(columnValue);
            if (val < 0) {
                textView.setTextColor(getResources().getColor(R.color.k_green));
            } else {
                textView.setTextColor(Color.parseColor("#dfe0e1"));
            }
        }
    }

    /**
     * 获取自动排序的第几列
     */
    final void initColumnFlags() {
        if (columns != null) {
            // Each listed index gets flag 1; a repeated index only overwrites the same key.
            for (int i = 0; i < this.sortedColumnIndexes.size(); i++) {
                this.columnFlags.put(this.sortedColumnIndexes.get(i), 1);
            }
        }
    }

    /**
     * 初始化每一列的排序状态
     */
    final void initSortStates() {
        if (rowValues != null && rowValues.size() > 0) {
            // Appends one empty state per rowValues entry, so each call adds rowValues.size() more
            // entries.
            for (int i = 0; i < rowValues.size(); i++) {
                sortStates.add("");
            }
        }
    }

    /**
     * Builds the column names from the first line with "id" in front: "Name,Change" gives ["id",
     * "Name", "Change"]. Null or empty input returns null, and split without a limit drops
     * trailing empty names.
     */
    String[] splitColumns(List<String> data) {
        String[] columns = null;
        if (data != null && data.size() > 0) {
            String[] names = data.get(0).split(",");
            columns = new String[names.length + 1];
            columns[0] = "id";
            for (int i = 1; i < columns.length; i++) {
                columns[i] = names[i - 1];
            }
        }
        return columns;

    }

    /**
     * 把日期处理成M月d日类型
     */
    public String getDateFromString(String time) {
        // Drops the first four characters, takes the next two as month and the rest as day, then
        // strips one leading zero from each: "xxxx0307" gives "3月7日". At least seven characters
        // are needed, since removeZero reads the day's first character.
        String tmp = time.substring(4);
        String month = tmp.substring(0, 2);
        tmp = tmp.substring(2);
        String day = tmp;

        month = removeZero(month);
        day = removeZero(day);
        month += "月";
        day += "日";

        return month + day;
    }

    public String removeZero(String s) {
        // Removes at most one zero: "05" gives "5", "00" gives "0", "10" is unchanged; an empty
        // string throws.
        return s.charAt(0) == '0' ? s.substring(1) : s;
    }

    // 当表格滚动时
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollX = l;
        scrollY = t;

        // Every registered scroller except mTouchView is moved to (l, t).
        for (CHTableScrollView scrollView : mHScrollViews) {
            // 防止重复滑动
            if (mTouchView != scrollView) {
                scrollView.smoothScrollTo(l, t);
            }
        }

        //滚动超过10dp时隐藏展开图标
        if (l > ScreenUtils.dip2px(mContext, 10)) {
            //首次滚动时上报
            if (firstScroll) {
                // Cleared before reporting, so later scroll events in either branch skip the
                // report.
                firstScroll = false;
                ServiceAnalyticsReport.reportClickedEvent("gundong");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                expandIcon.setVisibility(View.GONE);
            } else {
                expandIcon.setVisibility(View.GONE);
            }
        }

        //滚动回起始位置附近时显示展开图标
        if (l < ScreenUtils.dip2px(mContext, 10)) {
            //首次滚动时上报
            if (firstScroll) {
                firstScroll = false;
                ServiceAnalyticsReport.reportClickedEvent("gundong");
            }

            // Below 10dp the icon is shown again and its background reassigned; an offset of
            // exactly 10dp changes nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                expandIcon.setVisibility(View.VISIBLE);
                expandIcon.setBackground(expandDrawable);
            } else {
                expandIcon.setVisibility(View.VISIBLE);
                expandIcon.setBackgroundDrawable(expandDrawable);
            }
        }
    }

    @Override
    public HorizontalScrollView getmTouchView() {
        return mTouchView;
    }

    @Override
    public void setmTouchView(HorizontalScrollView mTouchView) {
        // Records the scroller reported through OnTableToush as the one being touched.
        this.mTouchView = mTouchView;
    }

    /**
     * A newly added row scroller is brought to the offset of the last registered scroller, so rows
     * bound while the table is scrolled line up with the rest.
     */
    public void addHViews(final CHTableScrollView hScrollView) {
        if (!mHScrollViews.isEmpty()) {
            int size = mHScrollViews.size();
            CHTableScrollView scrollView = mHScrollViews.get(size - 1);
            final int scrollPos = scrollView.getScrollX();
            // The scroll is posted to the list's message queue instead of being done at once;
            // nothing is posted when the offset is 0.
            if (scrollPos != 0) {
                listView.post(new ScrollToPositionRunnable2(this, hScrollView, scrollPos)
                );
            }
        }
        mHScrollViews.add(hScrollView);
    }
}
