/*
 * Displays one ranking's items passed in through the intent, without any network request.
 * buildContentView reads the date and a Serializable DragonRankListInfo. When that info is present
 * it takes the title from it, sets up the list with a header row and an item-click listener, and
 * binds the items. When the extra is missing, the list view is never looked up and only the title
 * bar is configured.
 */
package com.caltafen.android.ui.activity.rankings;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.R;
import com.caltafen.android.entity.rank.DragonRankItem;
import com.caltafen.android.entity.rank.DragonRankListInfo;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.StockRankDragonItemAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.xlistview.XListView;

import java.util.List;

/**
 * 龙虎榜榜单列表
 *
 */
public class DragonRankListActivity extends BaseQuActivity {
    /**
     * Intent key for the Serializable DragonRankListInfo; without it nothing is listed.
     */
    public static final String DRAGON_RANK_LIST_ALL_DATA = "DRAGON_RANK_LIST_ALL_DATA";
    public static final String DRAGON_RANK_LIST_DATE = "DRAGON_RANK_LIST_DATE";
    private CusTitleBarLayout titleBar;
    private XListView listView;

    /**
     * Taken from the intent data; showItems reads this field rather than a parameter.
     */
    List<DragonRankItem> items;

    private StockRankDragonItemAdapter adapter;

    String date;

    private AdapterView.OnItemClickListener  itemClickListener  = new DragonRankListItemClickListener(this);

    /**
     * Both callbacks are empty, so the list never reloads through XListView.
     */
    XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {

        }
    };

    @Override
    protected int setContentLayout() {
        return R.layout.activity_celue_dragon_rank_list;
    }

    private void showItems() {
        // The first call creates the adapter; later calls pass it the current list.
        if (adapter == null) {
            adapter = new StockRankDragonItemAdapter(mContext, items);
            listView.setAdapter(adapter);
        } else {
            adapter.refreshListView(items);
        }
    }

    private void bindItems(List<DragonRankItem> items) {
        // A null or empty list leaves the list view with no adapter.
        if (items != null && items.size() > 0) {
            showItems();
        }
    }

    @Override
    protected void buildContentView() {
        titleBar = (CusTitleBarLayout) findViewById(2131624021);
        titleBar.setTitleBarListener(new DragonRankListTitleBarListener(this));


        date = getIntent().getStringExtra(DRAGON_RANK_LIST_DATE);
        DragonRankListInfo data = (DragonRankListInfo) getIntent().getSerializableExtra(DRAGON_RANK_LIST_ALL_DATA);
        if (data != null) {
            items = data.list;
            // The layout's own title stays when the data carries none.
            if(!TextUtils.isEmpty(data.title)){
                titleBar.setCenterTextView(data.title);
            }
            listView = (XListView) findViewById(2131624022);
            listView.setPullLoadEnable(false);
            listView.setPullRefreshEnable(false);
            listView.setAutoLoadEnable(false);
            listView.setXListViewListener(listViewListener);
            listView.setOnItemClickListener(itemClickListener);
            // Inflated with a null parent, so layout parameters on the header's XML root are not
            // applied.
            View v = getLayoutInflater().inflate(R.layout.header_celue_rank_dragon_list, null);
            // Added before any adapter is set, which older Android versions require for header
            // views.
            listView.addHeaderView(v);
            bindItems(items);

        }

    }

    @Override
    protected void initViewData() {

    }


}
