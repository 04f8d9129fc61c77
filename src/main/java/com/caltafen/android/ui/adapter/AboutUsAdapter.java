/*
 * Builds the rows of an about-us list from a list of AboutUsItem, inflating a new row layout for
 * every position and choosing texts, visibility and click handler by the item's type. An "update"
 * row depends on GlobalConfig.checkNeedUpgrade(). When it is true, the row shows the newer version
 * with an arrow and is enabled. Otherwise it shows the current app version with no arrow and is
 * disabled. A "contact" row and every other row show the item's name and get a contact or web
 * click listener that holds this adapter and the item.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.entity.aboutus.AboutUsItem;

import java.util.List;

public class AboutUsAdapter extends BaseAdapter {
    /**
     * Used both to inflate each row and to read the string resource for the current-version text.
     */
    Context context;
    private List<AboutUsItem> items;


    public AboutUsAdapter(Context context, List<AboutUsItem> items){
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The passed view is not reused; a fresh row is inflated on every call, so no visibility
        // or enabled state from another position can carry over.
        View convertView = View.inflate(context, R.layout.aboutus_item_layout,null);

        View topline = convertView.findViewById(R.id.topline);
        RelativeLayout item = (RelativeLayout)convertView.findViewById(R.id.item);
        TextView label = (TextView) convertView.findViewById(R.id.label);
        TextView info = (TextView) convertView.findViewById(R.id.info);
        ImageView arrow = (ImageView) convertView.findViewById(R.id.arrow);

        AboutUsItem aboutUsItem = items.get(position);
        // Only the first row hides its top divider, so the list has no line above its first entry.
        if(position == 0){
            topline.setVisibility(View.GONE);
        }else{
            topline.setVisibility(View.VISIBLE);
        }

        if ("update".equals(aboutUsItem.type)){

            if (GlobalConfig.checkNeedUpgrade()){
                label.setText("检测更新");
                info.setText("新版本:"+GlobalConfig.latest_android_version + "可用 ");
                info.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.VISIBLE);
                item.setEnabled(true);
            } else {
                label.setText("检测更新");
                // The label resource is followed by app_version in parentheses and a trailing
                // space, e.g. version 3.1 gives the label text then "(3.1) ".
                info.setText(context.getString(R.string.aboutus_label2) + "(" + GlobalConfig.app_version + ") ");
                info.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.GONE);
                item.setEnabled(false);
            }
            item.setOnClickListener(new AboutUsUpdateClickListener(this));

        } else if ("contact".equals(aboutUsItem.type)){
            // The listener receives this row's item, so a tap acts on the tapped contact entry.
            label.setText(aboutUsItem.name);
            item.setOnClickListener(new AboutUsContactClickListener(this,aboutUsItem));

        } else {
            label.setText(aboutUsItem.name);
            item.setOnClickListener(new AboutUsWebClickListener(this,aboutUsItem));
            label.setText(aboutUsItem.name);
        }

        return convertView;
    }
}
