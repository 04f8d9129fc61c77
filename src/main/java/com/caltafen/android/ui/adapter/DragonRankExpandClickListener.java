/*
 * Toggles one dragon-rank group open or closed. Each click shows or hides its inner ListView,
 * swaps the title's leading drawable and flips isLvOpened. The flag lives on the info object, so
 * the state stays with the data item rather than with the row view.
 */
package com.caltafen.android.ui.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.entity.rank.DragonRankListInfo;

class DragonRankExpandClickListener implements View.OnClickListener {

            final DragonRankAdapter adapter;
            final DragonRankListInfo info;
            /**
             * Title whose left compound drawable marks the group as open or closed.
             */
            final TextView titleView;
            final ListView listView;

            DragonRankExpandClickListener(DragonRankAdapter adapter, DragonRankListInfo info, TextView titleView, ListView listView) {
                this.adapter = adapter;
                this.info = info;
                this.titleView = titleView;
                this.listView = listView;
            }

            @Override
            public void onClick(View v) {                                               // 点击事件，先判断内容展开布局是否处于显示的状态
                if(info.isLvOpened) {                                                   //  内容布局是否展开，true为隐藏的状态
                    // Both branches set only the left drawable and clear the top, right and bottom
                    // slots with zeros.
                    titleView.setCompoundDrawablesWithIntrinsicBounds(2130903168, 0, 0, 0);
                    listView.setVisibility(View.VISIBLE);                                               // 内容部分
                    // The flag is inverted relative to visibility: it is false after the list is
                    // shown and true after it is hidden.
                    info.isLvOpened = false;
                } else {
                    titleView.setCompoundDrawablesWithIntrinsicBounds(2130903167, 0, 0, 0);
                    listView.setVisibility(View.GONE);
                    info.isLvOpened = true;
                }

            }
        }
