/*
 * Binds LhbTestParamBean entries into rows showing title and value_text, hiding the top divider
 * line on the first row only.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stocktools.LhbTestParamBean;

import java.util.List;

public class FollowTopAdapter extends QuBaseAdapter<LhbTestParamBean> {

    public FollowTopAdapter(Context context, List<LhbTestParamBean> lhbTestParamBeans){
        super(context, lhbTestParamBeans);
    }

    @Override
    protected int setViewResource() {
        // Names the row layout whose divider, title and value views bindConvertView looks up.
        return R.layout.follow_top_item_layout;
    }

    @Override
    public View bindConvertView(int position, View convertView, LhbTestParamBean model) {
        View top = convertView.findViewById(R.id.follow_top_topline);
        TextView title = (TextView) convertView.findViewById(R.id.follow_top_title);
        TextView valueText = (TextView) convertView.findViewById(R.id.follow_top_value_text);

        // Visibility is set in both branches, so each row's divider depends only on its position.
        if (position == 0) {
            top.setVisibility(View.GONE);
        } else {
            top.setVisibility(View.VISIBLE);
        }

        title.setText(model.title);
        valueText.setText(model.value_text);

        return convertView;
    }

}
