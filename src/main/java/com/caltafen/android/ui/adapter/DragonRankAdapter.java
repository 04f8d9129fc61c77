/*
 * Shows each DragonRankListInfo as a titled block with a nested ListView holding at most the first
 * five entries of model.list. When the list holds more than five, a "more" view is shown; its
 * listener gets the whole model. Tapping the title passes the model, the title and the nested list
 * to DragonRankExpandClickListener. Every bind resets model.isLvOpened to false and shows the
 * downward arrow when there are entries.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.rank.DragonRankListInfo;

import java.util.ArrayList;
import java.util.List;

public class DragonRankAdapter extends QuBaseAdapter<DragonRankListInfo>{

    String rankTag;
    
    public DragonRankAdapter(Context context, List<DragonRankListInfo> models, String tag){
        super(context, models);
        this.rankTag = tag;
    }

    @Override
    protected int setViewResource() {
        return R.layout.stockrank_dragon_item_layout;
    }


    @Override
    public View bindConvertView(int position, View convertView, final DragonRankListInfo model) {
        LinearLayout ll = ViewHolder.get(convertView,R.id.ll);
        TextView title = ViewHolder.get(convertView, R.id.title);
        TextView more = ViewHolder.get(convertView, R.id.more);
        ListView listView = ViewHolder.get(convertView, R.id.listview);

        title.setText(model.title);

        List lists = model.list;
        // Capacity five matches the cap applied below.
        List list1 = new ArrayList<>(5);
        // For 8 entries the first five are copied and "more" is shown; with exactly 5 or fewer all
        // are copied and "more" is hidden.
        if(lists.size()>5){
            for(int i=0; i<5; i++) {
                list1.add(lists.get(i));
            }
            more.setVisibility(View.VISIBLE);
        } else {
            list1.addAll(lists);
            more.setVisibility(View.GONE);
        }
        more.setOnClickListener(new DragonRankDetailClickListener(this, model));
        title.setOnClickListener(new DragonRankExpandClickListener(this, model, title, listView));

        // A non-empty block is shown open with a down arrow, and isLvOpened is set back to false
        // on each bind; an empty list hides the whole block.
        if(list1.size()>0){
            ll.setVisibility(View.VISIBLE);
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrowdown, 0, 0, 0);
            listView.setVisibility(View.VISIBLE);
            model.isLvOpened = false;
        } else { //empty
            ll.setVisibility(View.GONE);
        }

        StockRankDragonItemAdapter adapter = new StockRankDragonItemAdapter(context, list1);
        listView.setAdapter(adapter);
        // The click listener gets the trimmed list1, so a tapped position maps to one of the shown
        // entries.
        listView.setOnItemClickListener(new DragonRankItemClickListener(this, list1));

        return convertView;
    }



}
