/*
 * Shows the strategy history detail for one date as a table whose first column is fixed and whose
 * other columns scroll sideways together. buildContentView reads the date extra, sets the screen
 * title and requests the detail for that date. buildTable turns a list of comma-separated lines
 * into header cells, a StockBase list and a list adapter, and parseRows treats the first line as a
 * non-data line. Each horizontal scroll view is kept in mHScrollViews, and onScrollChanged moves
 * all of them, except the one being touched, to the same offset.
 */
package com.caltafen.android.ui.activity.strategy;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.view.CHTableScrollView;
import com.caltafen.android.ui.view.CHTableScrollView.OnTableToush;
import com.caltafen.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StrategyHistoryDatailActivity extends BaseQuActivity implements OnTableToush {

    private TextView mFixTitleView;
    private ListView listView;
    public HorizontalScrollView mTouchView;
    /**
     * Holds the fixed header scroll view added in buildTable and every view passed to addHViews;
     * nothing removes entries, so the list only grows.
     */
    protected List<CHTableScrollView> mHScrollViews = new ArrayList<CHTableScrollView>();
    /**
     * Copied in buildTable from the fixed title view's width and applied to every other header
     * cell; getWidth returns 0 if that view has not been laid out yet.
     */
    public int cellWidth;
    
    HashMap<String, TextView> cellViewMap = new HashMap<String, TextView>();
    
    String[] headers = new String[]{};
    /**
     * Must be wrapped in commas, like ",A,B,", for markSelectedColumns to match; the empty default
     * marks nothing, and selectedColumns maps each matched header index to 1.
     */
    String selectedKeys = "";
    SparseIntArray selectedColumns = new SparseIntArray();
    
    public static final String STRATEGY_HISTORY_DATAIL="STRATEGY_HISTORY_DATAIL";
    private String date = "";
    ArrayList<StockBase> stockList;

    private void requestDetail()
    {
        ResponseCallback callback = new ResponseCallback((BaseQuActivity)mContext, new StrategyHistoryDetailRenderCallback(this));
        ReqServerBus.reqStrategyHistoryDetail((BaseQuActivity)mContext, date, callback);
    }
    
    /**
     * Header index 0 gets no cell, index 1 fills the fixed title, and each later index gets an
     * inflated cell of the title's width. headers needs at least four entries, because index 3 is
     * where txExpand is set and onScrollChanged uses txExpand without a check.
     */
    final void buildTable(List<String> historyList) {
        
        LinearLayout headerLayout = (LinearLayout)this.findViewById(R.id.layout_header_content);
  
        for(int i=1; i<headers.length; i++){          
          if (i==1){
        	  mFixTitleView.setText(headers[i]);
        	  cellWidth = mFixTitleView.getWidth();
          }
          else {
        	  View headerView = createCellView(R.layout.strategy_history_detail_table_cell, "tag"+i);
              TextView tv = (TextView)headerView.findViewById(R.id.cell_text);
              tv.setText(headers[i]);
              tv.setWidth(cellWidth);
              // Column 3 carries the expand arrow that onScrollChanged hides and restores; the
              // arrow is 5dp by 8dp with 5dp of right padding.
              if (i == 3) {
            	  expandDrawable = getResources().getDrawable(R.mipmap.strategy_daily_expand);
            	  expandDrawable.setBounds(0,0,
      				    ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 8));
            	  txExpand = tv;
              	  txExpand.setCompoundDrawables(null, null, expandDrawable, null);
              	  txExpand.setPadding(0, 0, ScreenUtils.dip2px(mContext, 5), 0);
              }
              headerLayout.addView(headerView);
          }
        }
        
        CHTableScrollView mHScrollView = (CHTableScrollView) this.findViewById(R.id.tabscrollview1);
        mHScrollViews.add(mHScrollView);
        
        // Cleared first so a rebuild drops views from earlier headers; headers with the same name
        // share one entry, and the later one wins.
        cellViewMap.clear();
        for(int i=1; i<headers.length; i++){  
          if (i==1){
          }
          else {
        	  TextView tv = new TextView(this);
        	  tv.setWidth(50);
        	  tv.setTextColor(Color.DKGRAY);
        	  tv.setGravity(Gravity.CENTER);
        	  
        	  cellViewMap.put(headers[i], tv);
          }
        }
        
        // Columns 0 and 1 of each data row become the StockBase code and name, so every row needs
        // at least two fields. historyList must be non-null and non-empty, because parseRows
        // returns null for such input.
        List<List<String>> tableRows = parseRows(historyList);
      	stockList = new ArrayList<StockBase>();
      	StockBase stock = new StockBase();
      	for (int i=0; i < tableRows.size(); ++i) {
      		
      		stock = new StockBase(tableRows.get(i).get(0), tableRows.get(i).get(1));
      		stockList.add(stock);            	
      	}
      	
      	// The adapter gets a second, separate parse of the same lines, so its rows are different
      	// list objects from tableRows.
      	StrategyHistoryDetailTableAdapter adapter = new StrategyHistoryDetailTableAdapter(this, this, parseRows(historyList), headers);
        listView.setAdapter(adapter);
        
    }

    private List<List<String>> parseRows(List<String> rows) {
        List<List<String>> tableRows = null;
        if(rows != null && rows.size() != 0) {
            tableRows = new ArrayList<List<String>>();
            
            for(int i = 1; i < rows.size(); i++){
            	List<String> list = new ArrayList<String>();
            	String[] cols = rows.get(i).split(",", -1);
            	for (int j = 0; j < cols.length; ++j) {
            		list.add(cols[j]);
            	}
            	tableRows.add(list);
            }
        }
        return tableRows;
    }
    
    /**
     * Unlike parseRows, this uses the default split, which drops trailing empty fields, so "a,b,,"
     * gives two. Returns null for null or empty input.
     */
    String[] splitFirstRow(List<String> rows) {
        return rows != null && rows.size() > 0 ? rows.get(0).split(",") : null;
    }
    
    // colours the value by its sign; a value that is not a number counts as zero
    void setColoredText(TextView tv, String value) {
        if (tv == null)
            return;
        if (value != null && value.length() != 0) {
            // '%' becomes a space, which Double.parseDouble skips as trailing whitespace: "-1.25%"
            // parses to -1.25 and takes the negative colour.
            String number = value.replace('%', ' ');
            double rate = 0.0;
            try {
                rate = Double.parseDouble(number);
            } catch (Exception e) {
            }
            if (rate > 0.0) {
                tv.setText(value);
                tv.setTextColor(getResources().getColor(2131558502));
            } else {
                tv.setText(value);
                if (rate < 0.0)
                    tv.setTextColor(getResources().getColor(2131558490));
                else
                    tv.setTextColor(getResources().getColor(2131558521));
            }
        } else {
            // A null or empty value clears the text and uses a fixed grey.
            tv.setTextColor(Color.parseColor("#757575"));
            tv.setText("");
        }
    }
    
    /**
     * Only adds marks; columns marked earlier are never cleared.
     */
    final void markSelectedColumns(){
        if (headers!=null){
          for(int i=0; i < headers.length; i++)  {
            String key = headers[i];
            // The key is matched with commas on both sides, so "PE" is not found inside ",PEG,".
            if (selectedKeys.indexOf(","+key+",")>=0)
              selectedColumns.put(i, 1);
          }
        }
    }
    
    /**
     * Inflating with a null root drops the layout_ attributes of the cell layout's root; every
     * cell gets its given tag and the same click handler.
     */
    View createCellView(int layoutId, String tag) {
        View v = LayoutInflater.from(this).inflate(layoutId, null);
        v.setTag(tag);
        v.setOnClickListener(new StrategyHistoryDetailEmptyClicker(this));
        return v;
    }
    
    /**
     * Scrolls a new row view to the last registered view's offset so it joins the table already
     * aligned. The scroll is posted to the list view so it runs later instead of at once, and it
     * is skipped when the offset is 0.
     */
    public void addHViews(final CHTableScrollView hScrollView) {
        if (!mHScrollViews.isEmpty()) {
            int size = mHScrollViews.size();
            CHTableScrollView scrollView = mHScrollViews.get(size - 1);
            final int scrollPos = scrollView.getScrollX();
            if (scrollPos != 0) {
              listView.post(new StrategyHistoryDetailScrollRunnable(this, hScrollView, scrollPos));
            }
        }
        mHScrollViews.add(hScrollView);
    }

    @Override
    protected void buildContentView() {
    	
    	// An absent or empty date leaves the screen without its views bound and sends no request.
    	date = getIntent().getStringExtra(STRATEGY_HISTORY_DATAIL);
    	if (date == null || date.length() == 0)
    		return;
    	
        mFixTitleView = (TextView) this.findViewById(R.id.history_detail_head);
        listView = (ListView)this.findViewById(R.id.listview);
        
        TextView title = (TextView) findViewById(R.id.activity_title);
        // The title is the date as reformatted by getDateFromString, followed by a fixed suffix.
        title.setText(getDateFromString(date) + "选股成绩");
        
        // back button
        ImageView back = (ImageView) this.findViewById(R.id.activity_back);
        back.setOnClickListener(new StrategyHistoryDetailBackClicker(this));

        requestDetail();
    }
    
    /**
     * Expects at least seven characters: the first four are dropped, the next two are the month
     * and the rest is the day, and each part loses one leading zero. Shorter input throws
     * StringIndexOutOfBoundsException.
     */
    public String getDateFromString(String date) {
    	String yearDate = date.substring(4);
    	String month = yearDate.substring(0,2);
    	String day = yearDate.substring(2);
    	return removeZero(month) + "月" + removeZero(day) + "日";
    }
    
    /**
     * Strips at most one leading '0': "05" gives "5" and "00" gives "0"; an empty string throws
     * StringIndexOutOfBoundsException.
     */
    public String removeZero(String oneNum) {
    	if (oneNum.charAt(0) == '0')
    		oneNum = oneNum.substring(1);
    	return oneNum;
    }
	
	@Override
	protected int setContentLayout() {
		return R.layout.activity_strategy_history_detail;
	}
	
	@Override
	protected void initViewData() {
		
	}

	@Override
	public HorizontalScrollView getmTouchView() {
		return mTouchView;
	}

	@Override
	public void setmTouchView(HorizontalScrollView view) {
		mTouchView = view;
	}
	
	/**
	 * Every registered view except the one the user is touching is moved to the new offset, so the
	 * touched view is not driven by its own scroll event.
	 */
	@Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (CHTableScrollView scrollView : mHScrollViews) {
            if (mTouchView != scrollView)
                scrollView.smoothScrollTo(l, t);
        }
        // Past 10dp the arrow and its padding are removed, and below 10dp they are restored; an
        // offset of exactly 10dp changes neither.
        if (l>ScreenUtils.dip2px(mContext, 10)) {
        	txExpand.setCompoundDrawables(null, null, null, null);
        	txExpand.setPadding(0, 0, 0, 0);
        }
        if (l<ScreenUtils.dip2px(mContext, 10)) {
        	txExpand.setCompoundDrawables(null, null, expandDrawable, null);
        	txExpand.setPadding(0, 0, ScreenUtils.dip2px(mContext, 5), 0);
        }
    }
	
	/**
	 * Both are set in buildTable for header column 3 and toggled in onScrollChanged.
	 */
	public Drawable expandDrawable;
	public TextView txExpand;
	
	protected View.OnClickListener clickListener = new StrategyHistoryDetailItemClicker(this);
}
