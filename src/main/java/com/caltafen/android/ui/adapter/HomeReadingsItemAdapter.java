/*
 * Binds each Article into a home_readings_groupchild cell. It styles the cell from
 * StyleReadingsConfig, shows the cover image when one is given, and colors the title by red_flag
 * and read state. It also formats pub_time as HH:mm, shows the read count, and installs a
 * HomeReadingsClickListener that receives this adapter, the model and the title view. The read
 * state comes from the readIds list given to the constructor and is saved on the model itself.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.constant.StyleReadingsConfig;
import com.caltafen.android.entity.readings.Article;
import com.caltafen.library.image.ImageLoaderWrapper;
import com.caltafen.library.utils.TimeUtils;

import java.util.List;

/**
 * home page readings item adapter
 */
public class HomeReadingsItemAdapter extends QuBaseAdapter<Article> {

    /**
     * These two fields point at the most recently bound row's model and count view; each bind
     * overwrites them.
     */
    private Article article;
    private TextView readNum;

    private String readIds;

    public HomeReadingsItemAdapter(Context context, List<Article> datas, String readIds) {
        super(context, datas);
        this.readIds = readIds;
    }

    @Override
    protected int setViewResource() {
        return R.layout.home_readings_groupchild;
    }

    /**
     * The parts are concatenated without URL encoding. For example, token "42" and resType "1"
     * give the base URL followed by "?id=42&res_type=1".
     */
    final String buildDetailUrl(String token, String resType) {
        return RequestURL.URL_HOME_READINGS_DETAIL
                + "?id=" + token
                + "&res_type=" + resType;
    }

    @Override
    public View bindConvertView(int position, View convertView, Article model) {
        this.article = model;
        LinearLayout cellLayout = ViewHolder.get(convertView, R.id.cell_layout);
        cellLayout.setBackgroundColor(Color.parseColor(StyleReadingsConfig.cellBgColor));

        View sep_line = ViewHolder.get(convertView, R.id.readings_sep_line);
        sep_line.setBackgroundColor(Color.parseColor(StyleReadingsConfig.sepColor));

        ImageView logo = ViewHolder.get(convertView, R.id.readings_logo);
        TextView title = ViewHolder.get(convertView, R.id.readings_artilcle_title);
        title.setTextSize(StyleReadingsConfig.cellTitleFont);

        TextView androidTime = ViewHolder.get(convertView, R.id.readings_android_time);
        androidTime.setTextSize(StyleReadingsConfig.normalFont);
        androidTime.setTextColor(Color.parseColor(StyleReadingsConfig.cellTextColor));

        TextView android_title = ViewHolder.get(convertView, R.id.readings_android_title);
        readNum = ViewHolder.get(convertView, R.id.readings_read_num);
        android_title.setTextSize(StyleReadingsConfig.normalFont);
        readNum.setTextSize(StyleReadingsConfig.normalFont);
        android_title.setTextColor(Color.parseColor(StyleReadingsConfig.cellTextColor));
        readNum.setTextColor(Color.parseColor(StyleReadingsConfig.cellTextColor));

        // The first row has no separator above it, and every other row shows one; both cases are
        // set because the views are recycled.
        if (position == 0) {
            sep_line.setVisibility(View.GONE);
        } else {
            sep_line.setVisibility(View.VISIBLE);
        }
        String url = model.envelop_img;
        // A null or empty image URL hides the logo so no earlier image remains visible.
        if (!TextUtils.isEmpty(url)) {
            logo.setVisibility(View.VISIBLE);
            ImageLoaderWrapper.loadImage(url, logo);
        } else {
            logo.setVisibility(View.GONE);
        }
        title.setText(model.title);
        // red_flag must be non-null. A value other than "1" or "0" sets no color here, so the
        // title keeps its earlier color unless the read check below overrides it.
        if (model.red_flag.equals("1")) {
            title.setTextColor(Color.parseColor(StyleReadingsConfig.redColor));
        } else if (model.red_flag.equals("0")) {
            title.setTextColor(Color.parseColor(StyleReadingsConfig.cellTitleColor));
        }
        // readIds is "id1,id2,", so each id is matched whole between commas. A match sets isRead
        // on the model, and that flag stays for later binds.
        if (("," + readIds).contains("," + model.article_id + ",")) {
            model.isRead = true;
        }
        // This runs after the flag coloring, so read articles always get the read variant:
        // cellRedReadColor for flagged articles and cellTitleReadColor for all others.
        if (model.isRead) {
            if (model.red_flag.equals("1")) {
                title.setTextColor(Color.parseColor(StyleReadingsConfig.cellRedReadColor));
            } else {
                title.setTextColor(Color.parseColor(StyleReadingsConfig.cellTitleReadColor));
            }
        }
        // pub_time must be a numeric string, because Long.valueOf throws NumberFormatException
        // otherwise.
        androidTime.setText(TimeUtils.formatTime(Long.valueOf(model.pub_time), "HH:mm"));
        readNum.setText(String.valueOf(model.read_num));
        // A new listener is made on each bind, so a recycled cell never keeps the previous
        // article's model or title.
        cellLayout.setOnClickListener(new HomeReadingsClickListener(this, model, title));
        return convertView;
    }

}
