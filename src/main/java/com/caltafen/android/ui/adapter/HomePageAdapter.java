/*
 * Shows HomePageInfo sections, each with an image, a title and a nested ListView over model.list.
 * The nested list uses a HomePageItemAdapter and a HomePageItemClickListener that holds the
 * section. refreshHomeData swaps the content in place and notifies the list. Two helpers turn a
 * digit string into month and day text.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.homepage.HomePageInfo;

import java.util.List;

public class HomePageAdapter extends QuBaseAdapter<HomePageInfo> {

    public HomePageAdapter(Context context, List<HomePageInfo> list){
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.home_page_item_layout;
    }


    @Override
    public View bindConvertView(int position, View convertView, HomePageInfo model) {
        ImageView imgView = ViewHolder.get(convertView, R.id.img);
        TextView title = ViewHolder.get(convertView, R.id.home_page_title);
        ListView listView = ViewHolder.get(convertView, R.id.home_page_listview);

        // img_id is used as a drawable resource id for the background.
        imgView.setBackgroundResource(model.img_id);
        title.setText(model.title);

        // A new item adapter is built on every bind, so the nested list always reflects the
        // current model.list.
        listView.setAdapter(new HomePageItemAdapter(context, model.list));

        listView.setOnItemClickListener(new HomePageItemClickListener(this, model));

        return convertView;
    }

    public String getDateFromString(String date){
        // Skips the first four characters, takes the next two as month and the rest as day; the
        // input needs at least seven characters, since removeZero reads the first character of
        // each part. A string ending in 0305 gives month 3 and day 5.
        String mdStr = date.substring(4);
        String m = removeZero(mdStr.substring(0,2));
        String d = removeZero(mdStr.substring(2));
        return m + "月" + d + "日";
    }

    public String removeZero(String str){
        // Only one leading zero is removed: "05" becomes "5", "10" stays, "00" becomes "0".
        if(str.charAt(0) == '0'){
            str = str.substring(1);
        }
        return str;
    }


    public void refreshHomeData(List<HomePageInfo> data){
        // The adapter's own list is cleared and refilled with the contents of data, then
        // notifyDataSetChanged makes the ListView rebind its rows.
        modelList.clear();
        modelList.addAll(data);
        notifyDataSetChanged();
    }

}
