/*
 * Binds each ChooseList record into a report row that shows its formatted date and stock count. A
 * ChooseReportClickListener is attached to the row container and carries this adapter and the
 * record. The tag given at construction is kept in reportTag.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.strategy.ChooseList;
import com.caltafen.library.utils.TimeUtils;

import java.util.List;

public class ChooseReportAdapter extends QuBaseAdapter<ChooseList> {

    String reportTag;

    public ChooseReportAdapter(Context context, List<ChooseList> models, String tag){
        super(context, models);
        this.reportTag = tag;
    }

    @Override
    protected int setViewResource() {
        return R.layout.choose_report_item_layout;
    }


    @Override
    public View bindConvertView(int position, View convertView, final ChooseList chooseList) {
        // Views are fetched through ViewHolder.get by id from the row layout named in
        // setViewResource.
        RelativeLayout container = ViewHolder.get(convertView,R.id.container);
        TextView date = ViewHolder.get(convertView, R.id.date);
        TextView chooseNum = ViewHolder.get(convertView, R.id.choose_num);
        TextView profit = ViewHolder.get(convertView, R.id.profit);

        // choose_date must be numeric because Long.valueOf throws NumberFormatException otherwise.
        // An empty value clears the date text.
        if(!TextUtils.isEmpty(chooseList.choose_date))
            date.setText(TimeUtils.formatTimeWithDot(Long.valueOf(chooseList.choose_date)));
        else
            date.setText("");
        // choose_num is placed between two fixed strings, so a count of 12 appears as the middle
        // of the text.
        chooseNum.setText("选股" + chooseList.choose_num + "支");
        // The listener captures this row's record, so a tap acts on the record shown in that row.
        container.setOnClickListener(new ChooseReportClickListener(this, chooseList));

        return convertView;
    }

}
