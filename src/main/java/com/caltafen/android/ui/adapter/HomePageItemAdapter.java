/*
 * Binds each HomePageList row into the homepage_circulate_item layout: the title and subtitle,
 * then up to three label/value pairs whose value text is colored from each entry's color string.
 * The number of entries in values picks the layout. One entry shows only the first row. Two
 * entries add the middle row. Three entries use either the middle grid or the wrap block,
 * depending on the length of the third title. The base adapter gets the layout id from
 * setViewResource and passes each row to bindConvertView, which looks up child views through
 * ViewHolder.get.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.homepage.HomePageList;

import java.util.List;

/**
 * home page list circulate binding adapter
 */
public class HomePageItemAdapter extends QuBaseAdapter<HomePageList> {

    /**
     * text bind
     *
     * @param text_view
     * @param text_value
     */
    private void bindText(TextView text_view, String text_value) {
        // A missing view is skipped without error, so a layout that lacks this cell still binds
        // the rest of the row.
        if (text_view != null) {
            text_view.setText(text_value);
        }
    }

    /**
     * text bind with font color
     *
     * @param text_view
     * @param text_value
     * @param color_value
     */
    private void bindTextAndColor(TextView text_view, String text_value, String color_value) {
        if (text_view != null) {
            text_view.setText(text_value);
            // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws on anything
            // it cannot parse. The text is set first, so a bad color string leaves the new text in
            // place before the exception escapes the bind.
            text_view.setTextColor(Color.parseColor(color_value));
        }
    }

    @Override
    protected int setViewResource() {
        // This is the row layout for every item, and it must contain every id looked up in
        // bindConvertView.
        return R.layout.homepage_circulate_item;
    }

    public HomePageItemAdapter(Context context, List<HomePageList> datas) {
        super(context, datas);
    }

    @Override
    public View bindConvertView(int position, View convertView, HomePageList model) {
        TextView text_title = ViewHolder.get(convertView, R.id.text_title);
        TextView text_sub_title = ViewHolder.get(convertView, R.id.text_sub_title);

        LinearLayout text_sublayout_first = ViewHolder.get(convertView, R.id.text_sublayout_first);
        TextView text_cell0 = ViewHolder.get(convertView, R.id.text_cell0);
        TextView text_cell1 = ViewHolder.get(convertView, R.id.text_cell1);

        LinearLayout text_sublayout_middle = ViewHolder.get(convertView, R.id.text_sublayout_middle);
        // These two defaults run on every bind, before the switch. For a null model, or a count
        // outside 1 to 3, they are the only visibility changes made. The other sublayouts and all
        // texts keep whatever the recycled view last showed.
        text_sublayout_middle.setVisibility(View.VISIBLE);

        LinearLayout text_sublayout_middle_second = ViewHolder.get(convertView, R.id.text_sublayout_middle_second);
        TextView text_middle_cell0 = ViewHolder.get(convertView, R.id.text_middle_cell0);
        TextView text_middle_cell1 = ViewHolder.get(convertView, R.id.text_middle_cell1);

        LinearLayout text_sublayout_middle_third = ViewHolder.get(convertView, R.id.text_sublayout_middle_third);
        TextView text_middle2_cell0 = ViewHolder.get(convertView, R.id.text_middle2_cell0);
        TextView text_middle2_cell1 = ViewHolder.get(convertView, R.id.text_middle2_cell1);

        RelativeLayout text_sublayout_wrap = ViewHolder.get(convertView, R.id.text_sublayout_wrap);
        text_sublayout_wrap.setVisibility(View.GONE);

        LinearLayout text_sublayout_wrap_first = ViewHolder.get(convertView, R.id.text_sublayout_wrap_first);
        TextView text_wrap_cell0 = ViewHolder.get(convertView, R.id.text_wrap_cell0);
        TextView text_wrap_cell1 = ViewHolder.get(convertView, R.id.text_wrap_cell1);

        LinearLayout text_sublayout_wrap_second = ViewHolder.get(convertView, R.id.text_sublayout_wrap_second);
        TextView text_wrap_cell2 = ViewHolder.get(convertView, R.id.text_wrap_cell2);
        TextView text_wrap_cell3 = ViewHolder.get(convertView, R.id.text_wrap_cell3);

        // A null model skips all text binding, so the title and subtitle keep their previous
        // contents.
        if (model != null) {
            text_title.setText(model.title);
            text_sub_title.setText(model.subTitle);

            // A null values list counts as 0, so no case matches and only the defaults above
            // apply.
            int cur_size = 0;
            if (model.values != null) {
                cur_size = model.values.size();
            }
            switch (cur_size) {
                case 1:
                    // One entry: only the first label/value row is shown, and its value gets the
                    // entry's color.
                    text_sublayout_first.setVisibility(View.VISIBLE);
                    text_sublayout_middle.setVisibility(View.GONE);
                    text_sublayout_wrap.setVisibility(View.GONE);

                    bindText(text_cell0, model.values.get(0).title);
                    bindTextAndColor(text_cell1, model.values.get(0).value,
                            model.values.get(0).color);
                    break;
                case 2:
                    text_sublayout_first.setVisibility(View.VISIBLE);
                    text_sublayout_middle.setVisibility(View.VISIBLE);
                    text_sublayout_wrap.setVisibility(View.GONE);

                    // Two entries: the second pair goes into the first middle row, and the second
                    // middle row is hidden so a recycled three-entry view does not show stale
                    // cells.
                    text_sublayout_middle_second.setVisibility(View.VISIBLE);
                    text_sublayout_middle_third.setVisibility(View.GONE);

                    bindText(text_cell0, model.values.get(0).title);
                    bindTextAndColor(text_cell1, model.values.get(0).value,
                            model.values.get(0).color);

                    bindText(text_middle_cell0, model.values.get(1).title);
                    bindTextAndColor(text_middle_cell1, model.values.get(1).value,
                            model.values.get(1).color);
                    break;
                case 3:
                    text_sublayout_first.setVisibility(View.VISIBLE);
                    // The third entry's title length decides the layout. For example, "Price" (5
                    // chars) keeps the three-row middle grid, while "Volume" (6 chars) switches to
                    // the wrap block. This title must be non-null, because length() is called on
                    // it.
                    int value_length = model.values.get(2).title.length();
                    if (value_length <= 5) {
                        text_sublayout_middle.setVisibility(View.VISIBLE);
                        text_sublayout_wrap.setVisibility(View.GONE);

                        text_sublayout_wrap_first.setVisibility(View.GONE);
                        text_sublayout_wrap_second.setVisibility(View.GONE);

                        text_sublayout_middle_second.setVisibility(View.VISIBLE);
                        text_sublayout_middle_third.setVisibility(View.VISIBLE);

                        bindText(text_cell0, model.values.get(0).title);
                        bindTextAndColor(text_cell1, model.values.get(0).value,
                                model.values.get(0).color);

                        bindText(text_middle_cell0, model.values.get(1).title);
                        bindTextAndColor(text_middle_cell1, model.values.get(1).value,
                                model.values.get(1).color);

                        bindText(text_middle2_cell0, model.values.get(2).title);
                        bindTextAndColor(text_middle2_cell1, model.values.get(2).value,
                                model.values.get(2).color);
                    } else {
                        // Long-title branch: the middle rows are hidden, and the second and third
                        // pairs move into the two wrap rows (cells 0/1 and 2/3). Only the first
                        // pair stays in the first row.
                        text_sublayout_middle.setVisibility(View.GONE);
                        text_sublayout_wrap.setVisibility(View.VISIBLE);

                        text_sublayout_wrap_first.setVisibility(View.VISIBLE);
                        text_sublayout_wrap_second.setVisibility(View.VISIBLE);

                        text_sublayout_middle_second.setVisibility(View.GONE);
                        text_sublayout_middle_third.setVisibility(View.GONE);

                        bindText(text_cell0, model.values.get(0).title);
                        bindTextAndColor(text_cell1, model.values.get(0).value,
                                model.values.get(0).color);

                        bindText(text_wrap_cell0, model.values.get(1).title);
                        bindTextAndColor(text_wrap_cell1, model.values.get(1).value,
                                model.values.get(1).color);

                        bindText(text_wrap_cell2, model.values.get(2).title);
                        bindTextAndColor(text_wrap_cell3, model.values.get(2).value,
                                model.values.get(2).color);
                    }
                    break;
            }

        }

        // The same convertView is returned after its children have been updated in place.
        return convertView;
    }
}
