/*
 * Shows a ranked stock table whose columns come from the server, beside a picker of hot, industry
 * and concept groups. buildContentView finds the views and requests the table with the current
 * stockType, stockValue, period and sortOrder. It also sends a separate request for the picker
 * groups, whose response handlers are built with this activity. populateTable builds the header
 * once from columnTitles and sortableColumns, which must already be set, then parses the rows into
 * stockList and a new table adapter. Each row's horizontal scroll view registers through addHViews
 * so that onScrollChanged can keep every column aligned.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.entity.stocktools.StockStrongHotInfo;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.StockStrongHotAdapter;
import com.caltafen.android.ui.adapter.StockStrongIndustryAdapter;
import com.caltafen.android.ui.view.CHTableScrollView;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.cityselected.SideBar;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.caltafen.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockStrongActivity extends BaseQuActivity implements View.OnClickListener, CHTableScrollView.OnTableToush  {


    private CusTitleBarLayout titleBarLayout;
    private LinearLayout dataLayout;
    private LinearLayout emptyLayout;
    private ImageView toggleImage;
    private TextView titleText;
    private ImageView expandArrow;
    private TextView firstTab;
    private TextView secondTab;
    private TextView thirdTab;
    private LinearLayout firstPanel;
    private LinearLayout secondPanel;
    private LinearLayout thirdPanel;
    private GridView hotGrid;
    private StockStrongHotAdapter hotAdapter;
    ListView industryList;
    List<Map.Entry<String, List<String>>> industryEntries;
    SideBar industrySideBar;
    int industryIndex;
    ListView conceptList;
    List<Map.Entry<String, List<String>>> conceptEntries;
    SideBar conceptSideBar;
    int conceptIndex;
    XListView listView;
    public Drawable upDrawable;
    public Drawable downDrawable;
    private TextView headerText;
    /**
     * Width of the fixed first header column, read in populateTable and applied to every inflated
     * header cell so that all columns share one width.
     */
    public int cellWidth ;
    ArrayList<StockBase> stockList;
    int scrollX, scrollY; //保存HorizontalScrollView的滚动状态

    protected List<CHTableScrollView> mHScrollViews = new ArrayList<>();//保存listview中所有列需要滚动同步的HorizontalScrollView
    HashMap<String, TextView> columnViews = new HashMap<>();    //收集动态生成的列指标View

    /**
     * Column titles with a synthetic "id" at index 0 (see buildColumnTitles). Index 1 is the fixed
     * first header, and index 2 onward become inflated header cells.
     */
    String[] columnTitles = {};
    List<Integer> selectedColumns = null;
    SparseIntArray selectedColumnMap = new SparseIntArray();    // 用户选中的column map
    /**
     * Header view j in sortTextViews is checked against entry j + 1 here; an empty entry means
     * that header gets no sort icon.
     */
    List<String> sortableColumns = new ArrayList<>();

    /**
     * Holds one entry per sortableColumns entry, filled by initSortStates; resetSortStates blanks
     * every entry except index 0 and the chosen column.
     */
    List<String> sortStates = new ArrayList<>();
    public TextView txExpand;
    public HorizontalScrollView mTouchView;

    private String stockType = "";
    private String stockValue = "";

    /**
     * Request parameters sent by loadStockStrong; showAndRefreshData restores these defaults
     * before reloading.
     */
    String period = "half_year";
    String sortOrder = "desc";

    boolean hasLoaded = false;
    List<String> columnNames = new ArrayList<>(); //暂存列指标名称

    List<TextView> sortTextViews = new ArrayList<>();   //收集可排序底部的textview，用于重置排序状态时做特别处理

    public Drawable expandDrawable;
    public Drawable defaultDrawable;

    /**
     * 标识表头是否初始化过，只在第一次请求网络数据的时候初始化一次
     */
    private boolean headerInitialized;

    /**
     * False while the data pane shows. A tap on the title toggles it, and showAndRefreshData sets
     * it back to false.
     */
    private boolean expanded = false;

    /**
     * Backing list for the hot grid; refreshHotAdapter wraps this same list in a new adapter.
     */
    List<StockStrongHotInfo> hotInfos = new ArrayList<>();
    private List<TextView> hotTextViews = new ArrayList<>();

    HashMap<String, List<String>> industryMap = new HashMap<>();

    HashMap<String, List<String>> conceptMap = new HashMap<>();

    /**
     * Parallel lists: buildGroups appends a group name and its padded stock list at the same
     * position, and the industry adapter receives both.
     */
    List<String> industryNames = new ArrayList<>();
    List<List<StockStrongHotInfo>> industryStocks = new ArrayList<>();

    List<String> conceptNames = new ArrayList<>();
    List<List<StockStrongHotInfo>> conceptStocks = new ArrayList();

    Handler uiHandler = new Handler();


    /**
     * Lets the scroll analytics event fire only on the first onScrollChanged call that lands off
     * the 10 dp threshold.
     */
    private boolean firstScroll = true;


    XListView.IXListViewListener refreshListener = new StockStrongRefreshListener(this);

    @Override
    protected void buildContentView() {
        titleBarLayout = (CusTitleBarLayout) findViewById(R.id.title_bar);
        titleBarLayout.setTitleBarListener(new StockStrongTitleListener(this));
        LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.layout_top_title);
        buttonLayout.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.txt_title);
        toggleImage = (ImageView) findViewById(R.id.img_toggle);
        toggleImage.setImageResource(R.drawable.mainpage_btn_close_normal);

        dataLayout = (LinearLayout) findViewById(R.id.layout_data);
        dataLayout.setVisibility(View.VISIBLE);
        emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
        emptyLayout.setVisibility(View.GONE);
        headerText = (TextView) findViewById(R.id.txt_header);


        listView = (XListView) findViewById(R.id.list_content);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(false);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(refreshListener);
        // Each sort arrow gets explicit 7 x 12 dp bounds because setCompoundDrawables, used for
        // the header icons, draws a drawable only at bounds already set on it.
        upDrawable = getResources().getDrawable(R.drawable.sort_arrow_up);
        upDrawable.setBounds(0, 0, ScreenUtils.dip2px(mContext, 7), ScreenUtils.dip2px(mContext, 12));
        downDrawable = getResources().getDrawable(R.drawable.sort_arrow_down);
        downDrawable.setBounds(0, 0, ScreenUtils.dip2px(mContext, 7), ScreenUtils.dip2px(mContext, 12));
        defaultDrawable = getResources().getDrawable(R.drawable.sort_arrow_bottom);
        defaultDrawable.setBounds(0, 0, ScreenUtils.dip2px(mContext, 7), ScreenUtils.dip2px(mContext, 12));

        // initTabs must run first because it finds hotGrid, industryList and conceptList, which
        // the refresh methods need to be non-null.
        initTabs();
        loadStockStrong();
        requestSelected();
    }

    /**
     * Tags the header cell with "tag" plus its column index and gives it a SortHeaderClickListener
     * for the same index, so a click on column 3's cell reports index 3.
     */
    private View inflateColumn(int layoutId, int index) {
        View view = LayoutInflater.from(this).inflate(layoutId, null);
        view.setTag("tag" + index);
        view.setOnClickListener(new SortHeaderClickListener(this,index));
        return view;
    }

    View createContentView(int layoutId, String tag) {
        // Inflating with a null root means the returned view carries no layout params until it is
        // added to a parent.
        View view = LayoutInflater.from(this).inflate(layoutId, null);
        view.setTag(tag);
        return view;
    }

    /**
     * 排序得到一个新的entry列表。
     *
     * @param map hotinfo map
     * @return 排序后的entry list
     */
    List<Map.Entry<String, List<String>>> parseRows(HashMap<String, List<String>> map) {
        // Copies the entries into a new list so that sorting never reorders the map itself.
        List<Map.Entry<String, List<String>>> entries = new ArrayList<>(map.entrySet());
        Collections.sort(entries, new StockStrongTagComparator(this));
        return entries;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_stock_strong;
    }

    @Override
    protected void initViewData() {

    }

    // 重置排序状态
    void resetSortStates(int columnIndex) {
        // The loop starts at 1, so entry 0 keeps its state. For columnIndex 2, every entry except
        // 0 and 2 becomes empty.
        for (int m = 1; m < sortStates.size(); m++) {
            if (columnIndex != m) {
                sortStates.set(m, "");  // 与选中列不同的其他列状态均变成空字符串
            }
        }
        // Every sortable header is reset to the neutral icon, including the selected column's, so
        // the chosen arrow has to be set after this call. Index j maps to sortableColumns entry j
        // + 1.
        for (int j = 0; j < sortTextViews.size(); j++) {
            if (!TextUtils.isEmpty(sortableColumns.get(j + 1))) {
                sortTextViews.get(j).setCompoundDrawables(null, null, defaultDrawable, null);
                sortTextViews.get(j).setPadding(0, 0, ScreenUtils.dip2px(mContext, 5), 0);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_top_title:
                // When collapsed, a tap on the title hides the data pane, shows emptyLayout and
                // switches to the open icon; the next tap reverses this.
                if (!expanded) {
                    showEmptyLayout();
                } else {
                    showDataLayout();
                }
                expanded = !expanded;
                break;
            case R.id.tx_first:
                selectTab(firstTab);
                showPanel(firstPanel);
                break;
            case R.id.tx_second:
                selectTab(secondTab);
                showPanel(secondPanel);
                break;
            case R.id.tx_third:
                selectTab(thirdTab);
                showPanel(thirdPanel);
                break;
        }
    }

    private void showPanel(LinearLayout layout) {
        // All three panels are hidden before one is shown, so exactly one stays visible even if
        // the given panel was already showing.
        firstPanel.setVisibility(View.GONE);
        secondPanel.setVisibility(View.GONE);
        thirdPanel.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
    }

    private void selectTab(TextView tt) {
        // Colour and selected state are cleared on all tabs first, so only tt ends up highlighted.
        resetTabColors();
        tt.setBackgroundColor(Color.parseColor("#1d1f28"));
        clearTabSelection();
        tt.setSelected(true);
    }

    void changeColorByRank(TextView text, String value) {
        if (text != null) {
            // A null or empty value clears the cell and uses the neutral colour.
            if (value == null || value.length() == 0) {
                text.setTextColor(Color.parseColor("#dfe0e1"));
                text.setText("");
            } else {
                // Turning '%' into a space still parses, because Double.parseDouble ignores
                // surrounding whitespace. "-2.5%" becomes -2.5 and turns green, while "1.2%" turns
                // red.
                String number = value.replace('%',' ');
                // Text that still fails to parse leaves d at 0, so it is shown in the neutral
                // colour rather than dropped.
                double d = 0;
                try {
                    d = Double.parseDouble(number);
                } catch (Exception e) {
                }
                if (d > 0) {
                    text.setText(value);
                    text.setTextColor(getResources().getColor(R.color.small_red));
                } else {
                    text.setText(value);
                    if (d < 0) {
                        text.setTextColor(getResources().getColor(R.color.theme_green));
                    } else {
                        text.setTextColor(Color.parseColor("#dfe0e1"));
                    }
                }
            }
        }
    }

    void setIndexLetters(List<String> names, SideBar sidebar) {
        List<String> letters = new ArrayList<>();
        // Keeps only names that are exactly one uppercase letter from A to Z, once each and in
        // first-seen order; ["B","Bank","A","B"] gives ["B","A"].
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).matches("[A-Z]") && !letters.contains(names.get(i))) {
                letters.add(names.get(i));
            }
        }
        sidebar.setIndexText(letters);
    }

    /**
     * 如果不够的话填充数据
     *
     * @param infoList 概念/行业列表数据
     */
    void padHotInfos(List<StockStrongHotInfo> infoList) {
        int count = infoList.size();
        // A single filler instance is added up to twice, so both slots share one object, flagged
        // with isTrueData set to true.
        StockStrongHotInfo info = new StockStrongHotInfo();
        info.isTrueData = true;
        // Pads the list to a multiple of 3 so every grid row is full. 4 items (4 % 3 = 1) get two
        // fillers to reach 6, 5 items get one, and 0 or 3 items get none.
        switch (count % 3) {
            case 1:
                infoList.add(info);
                infoList.add(info);
                break;
            case 2:
                infoList.add(info);
                break;
        }
    }

    final void buildGroups(List<Map.Entry<String, List<String>>> entries, List<List<StockStrongHotInfo>> stocks, List<String> names, boolean isIndustry) {
        // This appends rather than replaces, so names and stocks must be cleared before a rebuild.
        // Each group's name and stock list land at the same index.
        for (int n = 0; n < entries.size(); n++) {
            String tag = entries.get(n).getKey();
            List<String> nameList = entries.get(n).getValue();
            names.add(tag);
            List<StockStrongHotInfo> infoList = new ArrayList<>();
            for (int k = 0; k < nameList.size(); k++) {
                StockStrongHotInfo info = new StockStrongHotInfo();
                info.name = nameList.get(k);
                // Type "0" marks industry members and "1" marks concept members.
                if (isIndustry) {
                    info.type = "0";
                } else {
                    info.type = "1";
                }
                infoList.add(info);
            }
            padHotInfos(infoList);
            stocks.add(infoList);
        }
    }

    private void initTabs() {
        firstTab = (TextView) findViewById(R.id.tx_first);
        firstTab.setOnClickListener(this);
        secondTab = (TextView) findViewById(R.id.tx_second);
        secondTab.setOnClickListener(this);
        thirdTab = (TextView) findViewById(R.id.tx_third);
        thirdTab.setOnClickListener(this);
        firstTab.setSelected(true);
        firstPanel = (LinearLayout) findViewById(R.id.layout_first);
        secondPanel = (LinearLayout) findViewById(R.id.layout_second);
        thirdPanel = (LinearLayout) findViewById(R.id.layout_third);
        showPanel(firstPanel);

        hotGrid = (GridView) findViewById(R.id.grid_view);
        hotGrid.setOnItemClickListener(hotItemClickListener);

        industryList = (ListView) findViewById(R.id.list_industry);
        industrySideBar = (SideBar) findViewById(R.id.view_side_Bar);
        industrySideBar.setOnTouchingLetterChangedListener(new StockStrongSideBarListener(this));
        conceptList = (ListView) findViewById(R.id.list_concept);
        conceptSideBar = (SideBar) findViewById(R.id.view_side_Bar2);
        conceptSideBar.setOnTouchingLetterChangedListener(new StockStrongConceptSideBarListener(this));
    }

    /**
     * 构造列指标名称数组
     *
     * @return String[]
     */
    final String[] buildColumnTitles(List<String> columnList) {
        String[] titles = null;
        // Only the first line of columnList is read, so "name,A,B" yields {"id","name","A","B"}. A
        // null or empty list returns null.
        if (columnList != null && columnList.size() > 0) {
            // 暂存各列指标名称
            String[] columns = columnList.get(0).split(",");
            titles = new String[columns.length + 1];   // 列指标多一个第一列
            titles[0] = "id";
            for (int w = 1; w < titles.length; w++) {
                titles[w] = columns[w - 1];
            }
        }
        return titles;
    }

    final void loadStockStrong() {
        // Success, failure and cancel each get their own handler built with this activity. The
        // request carries the current filter and sort fields, so set those before calling.
        ResponseCallback responseCallback = new ResponseCallback<>((BaseQuActivity) mContext, new StockStrongListResponse(this));
        responseCallback.setFailure(new StockStrongFailedResponse(this));
        responseCallback.setCancel(new StockStrongCancelResponse(this));
        ReqServerBus.reqStockStrong((BaseQuActivity) mContext, stockType, stockValue, period, sortOrder, responseCallback);
    }

    /**
     * 列表显示核心方法
     */
    final void populateTable(List<String> value) {
        if (!headerInitialized) {
            headerInitialized = true;   // 只在第一次请求网络数据的时候初始化表头即可。
            /**
             * 动态表头生成，数量根据请求下来的数据列数动态生成
             */
            LinearLayout headerLayout = (LinearLayout) findViewById(R.id.layout_title);
            // Title 1 goes into the fixed headerText and sets cellWidth before any other cell is
            // built. Titles 2 onward are inflated at that width, so {"id","name","A","B"} adds two
            // cells, for A and B.
            for (int h1 = 1; h1 < columnTitles.length; h1++) {
                if (h1 == 1) {
                    headerText.setText(columnTitles[h1]);
                    cellWidth = headerText.getWidth();
                } else {
                    View headerItem = inflateColumn(R.layout.layout_strong_header_item, h1);    //通过inflate一个个列补充完整表头的列
                    TextView txtHeader = (TextView) headerItem.findViewById(R.id.txt_header_item);
                    RelativeLayout layout = (RelativeLayout) headerItem.findViewById(R.id.layout_item);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
                    params.width = cellWidth;
                    layout.setLayoutParams(params);
                    txtHeader.setText(columnTitles[h1]);
                    // Only column 3's cell gets the expand arrow that onScrollChanged later shows
                    // or hides; with fewer than four titles, expandArrow is never assigned.
                    if (h1 == 3) {
                        expandDrawable = getResources().getDrawable(R.drawable.jiantou);
                        expandDrawable.setBounds(0, 0, ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 8));
                        expandArrow = (ImageView) headerItem.findViewById(R.id.img_expand);
                        expandArrow.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            expandArrow.setBackground(expandDrawable);
                        } else {
                            expandArrow.setBackgroundDrawable(expandDrawable);
                        }
                    }

                    // sortTextViews index 0 holds column 2, index 1 holds column 3, and so on.
                    sortTextViews.add(txtHeader);
                    headerLayout.addView(headerItem);
                }
            }
            // The header's own scroll view is registered first, so it is kept in step with every
            // row view added through addHViews.
            CHTableScrollView table = (CHTableScrollView) findViewById(R.id.view_HScrollView);
            mHScrollViews.add(table);

            /**
             * 根据columnTitles重新初始化列指标view
             */
            columnViews.clear();
            // Views are keyed by title, so duplicate titles keep only the last view.
            for (int s = 1; s < columnTitles.length; s++) {
                if (s != 1) {
                    TextView textInitial = new TextView(StockStrongActivity.this);
                    textInitial.setWidth(50);
                    textInitial.setTextColor(Color.RED);
                    textInitial.setGravity(Gravity.CENTER);
                    columnViews.put(columnTitles[s], textInitial);
                }
            }

            /**
             * 初始表头底部排序icon状态
             */
            for (int rx = 0; rx < sortTextViews.size(); rx++) {
                if (!TextUtils.isEmpty(sortableColumns.get(rx + 1))) {
                    sortTextViews.get(rx).setCompoundDrawables(null, null, defaultDrawable, null);
                    sortTextViews.get(rx).setPadding(0, 0, ScreenUtils.dip2px(mContext, 5), 0);
                    sortTextViews.get(rx).setCompoundDrawablePadding(ScreenUtils.dip2px(mContext, 5));
                }
                if (rx == 0) {  // 默认第一列显示降序标识
                    sortTextViews.get(rx).setCompoundDrawables(null, null, downDrawable, null);
                    sortTextViews.get(rx).setPadding(0, 0, ScreenUtils.dip2px(mContext, 5), 0);
                    sortTextViews.get(rx).setCompoundDrawablePadding(ScreenUtils.dip2px(mContext, 5));
                }
            }
        }

        // stockList is rebuilt on every call, in row order, from the first two fields of each row:
        // name, then code.
        List<List<String>> allRows = parseRows(value);

        stockList = new ArrayList<>();

        StockBase stock = new StockBase();

        for (int i = 0; i < allRows.size(); i++) {

            stock = new StockBase(allRows.get(i).get(0), allRows.get(i).get(1));
            stockList.add(stock);
        }

        StockStrongTableAdapter stockStrongTableAdapter = new StockStrongTableAdapter(this, this, parseRows(value), columnTitles);
        listView.setAdapter(stockStrongTableAdapter);
    }

    private List<List<String>> parseRows(List<String> value) {
        List<List<String>> allRows = new ArrayList<>();
        if (value != null && value.size() != 0) {
            // Index 0 is skipped; only lines from 1 onward are treated as data rows.
            for (int k = 1; k < value.size(); k++) {
                List<String> item = new ArrayList<>();
                // The -1 limit keeps trailing empty fields, so every row keeps its full column
                // count.
                String[] items = value.get(k).split(",", -1);
                // The first field has the form "code#name" and must contain '#'.
                // "000001#ABC,1.2%,,3" becomes ["ABC","000001","1.2%","","3"], with the name
                // before the code.
                String stockName = items[0].split("#")[1];
                String stockCode = items[0].split("#")[0];
                item.add(stockName);
                item.add(stockCode);
                for (int w = 1; w < items.length; w++) {
                    item.add(items[w]);
                }
                allRows.add(item);
            }
        }
        return allRows;
    }

    /**
     * 热门行业，概念
     */
    private void requestSelected() {
        // Only a success handler is attached to this request.
        ResponseCallback responseCallback = new ResponseCallback<>((BaseQuActivity) mContext, new StockStrongSelectedResponse(this));
        ReqServerBus.reqStockStrongSelected((BaseQuActivity) mContext, responseCallback);
    }

    final void refreshIndustryAdapter() {
        // A new adapter is built over the shared lists on each call instead of notifying the old
        // one.
        StockStrongIndustryAdapter adapter = new StockStrongIndustryAdapter(mContext, industryNames, industryStocks);
        industryList.setAdapter(adapter);
    }

    final void refreshConceptAdapter() {
        StockStrongIndustryAdapter adapter = new StockStrongIndustryAdapter(mContext, conceptNames, conceptStocks);
        conceptList.setAdapter(adapter);
    }

    final void refreshHotAdapter() {
        hotAdapter = new StockStrongHotAdapter(mContext, hotInfos);
        // hotTextViews is taken from the new adapter so that it matches the grid now shown.
        hotTextViews = hotAdapter.getTxtLists();
        hotGrid.setAdapter(hotAdapter);
    }

    /**
     * init表头各列指标名称是否可以排序的数组。
     */
    final void initSortStates() {
        if (sortableColumns != null && sortableColumns.size() > 0) {
            // Appends one empty state per sortableColumns entry without clearing the list first,
            // so each call lengthens sortStates.
            for (int m = 0; m < sortableColumns.size(); m++) {
                sortStates.add("");
            }
        }
    }

    final void initSelectedColumns() {
        if (columnTitles != null) {
            // Marks each index in selectedColumns with 1. selectedColumns must be non-null here
            // even though only columnTitles is checked.
            for (int i = 0; i < selectedColumns.size(); i++) {
                this.selectedColumnMap.put(selectedColumns.get(i), 1);
            }
        }
    }

    private void resetTabColors() {
        firstTab.setBackgroundColor(Color.parseColor("#262834"));
        secondTab.setBackgroundColor(Color.parseColor("#262834"));
        thirdTab.setBackgroundColor(Color.parseColor("#262834"));
    }

    private void clearTabSelection() {
        firstTab.setSelected(false);
        secondTab.setSelected(false);
        thirdTab.setSelected(false);
    }

    private void showDataLayout() {
        dataLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        toggleImage.setImageResource(R.drawable.mainpage_btn_close_normal);
    }

    private void showEmptyLayout() {
        emptyLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        toggleImage.setImageResource(R.drawable.mainpage_btn_open_normal);
    }

    private AdapterView.OnItemClickListener hotItemClickListener = new StockStrongHotItemClickListener(this);

    protected View.OnClickListener clickListener = new StockStrongItemClickListener(this);

    /**
     * 添加HorizontalScrollView到list
     */
    public void addHViews(final CHTableScrollView horizontalScrollView) {
        // A new row's scroll view is matched to the offset of the most recently registered one.
        // The scroll is posted to listView so it runs on a later UI-thread turn, and an offset of
        // 0 needs no post.
        if (!mHScrollViews.isEmpty()) {
            int size = mHScrollViews.size();
            CHTableScrollView scrollView = mHScrollViews.get(size - 1);
            final int scrollPos = scrollView.getScrollX();
            if (scrollPos != 0) {
                listView.post(new ScrollToPositionRunnable(this, horizontalScrollView, scrollPos));
            }
        }
        mHScrollViews.add(horizontalScrollView);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollX = l;
        scrollY = t;
        // The touched view drives the scroll, so it is skipped; every other registered view
        // follows to (l, t).
        for (CHTableScrollView scrollView : mHScrollViews) {
            if (mTouchView != scrollView) {
                scrollView.smoothScrollTo(l, t);
            }
        }
        // Past 10 dp the expand arrow hides, and below 10 dp it shows again; at exactly 10 dp
        // neither branch runs. Both branches fire the analytics event only on the first such
        // scroll.
        if(l >ScreenUtils.dip2px(mContext,10)){
            if(firstScroll){
                firstScroll = false;
                ServiceAnalyticsReport.reportClickedEvent("gundong");
            }
            if(Build.VERSION.SDK_INT>=16) {
                expandArrow.setVisibility(View.GONE);
            }else {
                expandArrow.setVisibility(View.GONE);
            }
        }

        if(l <ScreenUtils.dip2px(mContext,10)){
            if(firstScroll){
                firstScroll = false;
                ServiceAnalyticsReport.reportClickedEvent("gundong");
            }
            if(Build.VERSION.SDK_INT>=16) {
                expandArrow.setVisibility(View.VISIBLE);
                expandArrow.setBackground(expandDrawable);
            }else {
                expandArrow.setVisibility(View.VISIBLE);
                expandArrow.setBackgroundDrawable(expandDrawable);
            }
        }

    }

    @Override
    public HorizontalScrollView getmTouchView() {
        return mTouchView;
    }

    @Override
    public void setmTouchView(HorizontalScrollView scrollView) {
        mTouchView = scrollView;
    }

    public String removeZero(String string) {
        // Drops only a single leading '0': "05" gives "5" and "007" gives "07". The string must be
        // non-empty.
        return string.charAt(0) == '0' ? string.substring(1) : string;
    }

    public void showAndRefreshData(String title, String type) {
        // The title is stored as stockType and type as stockValue. Period and sort order return to
        // their defaults and the data pane is shown before the reload.
        showDataLayout();
        titleText.setText(title);
        stockType = title;
        stockValue = type;
        period = "half_year";
        sortOrder = "desc";
        expanded = false;
        loadStockStrong();
    }
}
