/*
 * Shows a paged list of article groups, each with a title and its own item list, with styling read
 * from shared preferences into the static fields of StyleReadingsConfig. Building the view
 * restores the comma-terminated clicked-article ids and the cached groups from the database;
 * initViewData then requests data from firstPubTime with the current direction and pageSize.
 * Responses, failures, cancels and style results go to callback objects built with this fragment,
 * and those reuse helpers such as mergeSameTitle, updateTimeStamps and refreshListView. When the
 * view is destroyed, at most one page of items is written back to the cache. Read-count events
 * update matching items, record them as clicked and queue a delayed reload.
 */
package com.caltafen.android.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.bus.event.ReadNumEvent;
import com.caltafen.android.constant.StyleReadingsConfig;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.readings.HomeReadingsList;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.adapter.HomeReadingsAdapter;
import com.caltafen.android.ui.view.FloatView;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.caltafen.library.utils.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** 可高度自定义的解读 */
public class HomeReadingsFragment extends BaseQuFragment implements OnClickListener {

    /**
     * Name of the preferences file that holds the style settings.
     */
    public static final String READINGS_STYLE_CONFIG = "READINGS_STYLE_CONFIG";

    private HomeReadingsAdapter adapter;
    XListView listView;
    SharedPreferences styleConfigPrefs;
    CacheDao cacheDao;
    private FloatView floatView;
    Handler handler = new Handler();

    private SharedPreferences itemClickedPrefs;

    /**
     * Clicked article ids, each followed by a comma, e.g. "a1,b2,". It is built in
     * buildContentView, and refreshListView reads it when it creates the adapter, so that must
     * happen first.
     */
    private StringBuilder clickedItems;

    private String clickedItemsCache;

    /**
     * Sent to the server as the page size and used as the cap on items written to the cache.
     */
    private int pageSize = 20;

    boolean hideProgress = false;

    /**
     * Stays "0" until updateTimeStamps records the first shown item's time, so the first request
     * goes out with "0".
     */
    String firstPubTime = "0";
    String lastPubTime;
    /**
     * Sent with every request; onClick resets it to "1" before requesting from firstPubTime.
     */
    String direction = "1";

    List<HomeReadingsList> readingsList = new ArrayList<HomeReadingsList>();

    boolean loadEnabled = true;

    private XListView.IXListViewListener listViewListener = new ReadingsListListener(this);

    /**
     * @方法说明:从Preferences中读取样式,并刷新解读页面
     * @param configPrefs
     */
    void applyStyleConfig(SharedPreferences configPrefs) {
        // Each key falls back to its default when absent. The fields are static, so every reader
        // of StyleReadingsConfig sees the new values.
        StyleReadingsConfig.titleBgColor = configPrefs.getString("titleBgColor", "#f5f5f5");
        StyleReadingsConfig.titleTextColor = configPrefs.getString("titleTextColor", "#666666");
        StyleReadingsConfig.cellBgColor = configPrefs.getString("cellBgColor", "#ffffff");
        StyleReadingsConfig.cellTitleFont = configPrefs.getInt("cellTitleFont", 16);
        StyleReadingsConfig.cellTitleColor = configPrefs.getString("cellTitleColor", "#333333");
        StyleReadingsConfig.redColor = configPrefs.getString("redColor", "#ef5350");
        StyleReadingsConfig.cellTitleReadColor = configPrefs.getString("cellTitleReadColor", "#999999");
        StyleReadingsConfig.cellTextColor = configPrefs.getString("cellTextColor", "#999999");
        StyleReadingsConfig.normalFont = configPrefs.getInt("normalFont", 12);
        StyleReadingsConfig.sepColor = configPrefs.getString("sepColor", "#dddddd");
        StyleReadingsConfig.cellRedReadColor = configPrefs.getString("cellRedReadColor", "#ffa5a4");
        StyleReadingsConfig.style = configPrefs.getString("style", "white");
        // Redraws the current groups so the new style takes effect.
        refreshListView(this.readingsList);
    }

    /**
     * @方法说明:获取解读数据的请求
     */
    void requestReadings(String timeStamp) {
        // 解读列表
        ResponseCallback dataCallback = new ResponseCallback<>(mContext,
                new ReadingsDataCallback(this));
        dataCallback.setFailure(new ReadingsFailCallback(this));
        dataCallback.setCancel(new RefreshCancelCallback(this));
        if (hideProgress) {
            dataCallback.setShowProgress(false);
        }
        ReqServerBus.reqHomeReadings(mContext, timeStamp, direction, pageSize, dataCallback);
        LogUtils.e("timeStamp===" + timeStamp + ",direction===" + direction);
    }

    /**
     * @方法说明:展示解读列表
     * @param items
     */
    private void showReadings(List<HomeReadingsList> items) {
        // Null or empty input is ignored, so updateTimeStamps never indexes an empty list.
        if (items != null && items.size() > 0) {
            updateTimeStamps(items);
            refreshListView(items);
        }
    }

    /**
     * @方法说明:只保存一页数据量
     * @param list
     * @return
     */
    List<HomeReadingsList> trimToPageSize(List<HomeReadingsList> list) {
        List<HomeReadingsList> listCopy = new ArrayList<HomeReadingsList>();
        listCopy.addAll(list);
        List<HomeReadingsList> resultList = new ArrayList<HomeReadingsList>();
        int subListCount = 0;
        int totalCount = 0;
        int i;
        for (i = 0; i < listCopy.size(); i++) {
            totalCount += listCopy.get(i).list.size();
        }
        // Whole copy returned when the items fit. Example with pageSize 20 and group sizes 8, 10,
        // 7: the total is 25, so trimming follows.
        if (totalCount <= pageSize) {
            return listCopy;
        }
        else if (totalCount > pageSize) {
            for (i = 0; i < listCopy.size(); i++) {
                subListCount += listCopy.get(i).list.size();
                if (subListCount < pageSize) {
                    resultList.add(listCopy.get(i));
                }
                else if (subListCount == pageSize) {
                    resultList.add(listCopy.get(i));
                    return resultList;
                }
                else if (subListCount > pageSize) {
                    // Keeps just the items still needed. With sizes 8, 10, 7 the running count
                    // goes 8, 18, 25; finalJ = 20 - (25 - 7) = 2, so the third group keeps its
                    // first two items and 20 items are returned.
                    int finalJ = pageSize - (subListCount - listCopy.get(i).list.size());
                    List subList = new ArrayList();
                    for (int j = 0; j < finalJ; j++) {
                        subList.add(listCopy.get(i).list.get(j));
                    }
                    listCopy.get(i).list = subList;
                    resultList.add(listCopy.get(i));
                    return resultList;
                }
            }
        }
        return resultList;
    }

    /**
     * @方法说明:显示浮动提示文字
     * @param text
     */
    void showFloatText(String text) {
        // The view is made visible and animated before its text is set.
        floatView.setVisibility(View.VISIBLE);
        floatView.startInAnimation();
        floatView.setText(text);
    }

    /**
     * @方法说明:合并第一组标题相同的相邻分组
     * @param list
     * @return
     */
    List<HomeReadingsList> mergeSameTitle(List<HomeReadingsList> list) {
        // Merges only the first adjacent pair with equal titles: the second group's items are
        // appended to the first and the second group is removed. Titles A, B, B, B become A, B, B.
        // The list is changed in place and returned.
        int i = 0;
        int removeIndex;
        while (true) {
            // A list with zero or one group has no pair, so nothing is removed.
            if (i >= list.size() - 1) {
                removeIndex = -1;
                break;
            }
            if (list.get(i).title.equals(list.get(i + 1).title)) {
                list.get(i).list.addAll(list.get(i + 1).list);
                removeIndex = i + 1;
                break;
            }
            i++;
        }
        if (-1 != removeIndex) {
            list.remove(removeIndex);
        }
        return list;
    }

    /**
     * @方法说明:获取解读样式配置
     */
    void requestStyleConfig(String timeStamp) {
        // The timeStamp goes to both the style request and its callback object, and this request
        // never shows progress.
        ResponseCallback styleCallback = new ResponseCallback<>(mContext,
                new ReadingsStyleCallback(this, timeStamp));
        styleCallback.setShowProgress(false);
        ReqServerBus.reqReadingsStyle(mContext, timeStamp, styleCallback);
    }

    /**
     * @方法说明:记录列表首条与末条的发布时间
     * @param list
     */
    void updateTimeStamps(List<HomeReadingsList> list) {
        // Needs a non-empty outer list whose first and last groups have items. For groups [[a, b],
        // [c]], firstPubTime comes from a and lastPubTime from c.
        firstPubTime = list.get(0).list.get(0).pub_time;
        int size = list.get(list.size() - 1).list.size();
        lastPubTime = list.get(list.size() - 1).list.get(size - 1).pub_time;
    }

    final void refreshListView(List<HomeReadingsList> list) {
        if (adapter == null) {
            // The adapter gets a snapshot of the clicked ids at creation; later appends to
            // clickedItems are not passed to it here.
            adapter = new HomeReadingsAdapter(mContext, list, clickedItems.toString());
            listView.setAdapter(adapter);
        }
        else {
            adapter.refreshListView(list);
        }
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // Clicked ids persist under the key item_clicked, with an empty default when nothing has
        // been saved.
        itemClickedPrefs = mContext.getSharedPreferences("READINGS_ITEM_CLICKED",
                Context.MODE_PRIVATE);
        String readList = itemClickedPrefs.getString("item_clicked", "");
        clickedItems = new StringBuilder(readList);
        LinearLayout homeReadingsLayout = (LinearLayout) view.findViewById(R.id.home_readings_layout);
        // Colors are parsed from the current static style values; Color.parseColor throws on a
        // string it cannot read.
        homeReadingsLayout.setBackgroundColor(Color.parseColor(StyleReadingsConfig.cellBgColor));
        ImageView titleImage = (ImageView) view.findViewById(R.id.btn_home_readings_title_user);
        titleImage.setOnClickListener(this);
        floatView = (FloatView) view.findViewById(R.id.readings_float);
        floatView.setTextSize(StyleReadingsConfig.normalFont);
        floatView.setVisibility(View.GONE);
        listView = (XListView) view.findViewById(R.id.lst_home_readings);
        listView.setLoadMoreClickable(true);
        listView.setTxtStatus(1);
        this.listView.setPullRefreshEnable(true);
        this.listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(listViewListener);
        styleConfigPrefs = mContext.getSharedPreferences(READINGS_STYLE_CONFIG, Context.MODE_PRIVATE);
        cacheDao = new CacheDao(mContext);
        this.readingsList = cacheDao.loadHomeReadingsData();
        // A null cache result becomes an empty list, so later loops and trimming have a list to
        // work on.
        if (readingsList == null) {
            readingsList = new ArrayList<HomeReadingsList>();
        }
        showReadings(readingsList);
    }

    @Override
    protected void initViewData() {
        // The first request uses firstPubTime as set by the cached data, or "0" if nothing was
        // shown.
        requestReadings(firstPubTime);
    }

    /**
     * @方法说明:点击标题按钮,刷新解读列表
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_home_readings_title_user:
            direction = "1";
            requestReadings(firstPubTime);
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Writes at most pageSize items to the cache; trimming can also shorten a group still held
        // in readingsList.
        cacheDao.saveHomeReadingsData(trimToPageSize(readingsList));
    }

    /**
     * @方法说明:更新文章阅读数并记录已点击的文章
     * @param message
     */
    @Subscribe
    public void refreshAdapterReadNum(ReadNumEvent message) {
        // The break stops at the first match within each group, but the outer loop goes on, so the
        // same id found in several groups is updated in each.
        for (int i = 0; i < readingsList.size(); i++) {
            for (int j = 0; j < readingsList.get(i).list.size(); j++) {
                if (readingsList.get(i).list.get(j).article_id.equals(message.getTag())) {
                    readingsList.get(i).list.get(j).read_num = message.getReadNum();
                    saveClickedItem(readingsList.get(i).list.get(j).article_id);
                    break;
                }
            }
        }
        // Each event posts its own reload task to run 500 ms later.
        handler.postDelayed(new ReadingsReloadTask(this), 500);
    }

    /** 保存已点击item的 */
    public void saveClickedItem(String id) {
        clickedItemsCache = clickedItems.toString();
        // The joined string is "id1,id2,", so each id is matched whole between commas.
        if (!("," + clickedItemsCache).contains("," + id + ",")) {
            clickedItems.append(id + ",");
        }
        // The full string is committed synchronously on every call, even when no id was added.
        itemClickedPrefs.edit().putString("item_clicked", clickedItems.toString()).commit();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_home_readings;
    }
}
