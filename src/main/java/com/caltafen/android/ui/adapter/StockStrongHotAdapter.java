/*
 * Supplies grid cells for a list of StockStrongHotInfo entries on its own BaseAdapter, caching
 * child views in a holder. Cells whose isTrueData flag is false show the entry's name. Cells with
 * the flag set keep their space but hide the text. A null list yields zero cells.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stocktools.StockStrongHotInfo;

import java.util.ArrayList;
import java.util.List;

public class StockStrongHotAdapter extends BaseAdapter {

    private Context context;
    private List<StockStrongHotInfo> infos;

    /**
     * Starts empty; getTxtLists hands callers this same list object.
     */
    private List<TextView> txtViews = new ArrayList<>();

    public StockStrongHotAdapter(Context context, List<StockStrongHotInfo> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // The null check keeps the count at zero; getView reads infos directly and is only asked
        // for positions below this count.
        return this.infos == null ? 0 : this.infos.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public List<TextView> getTxtLists() {
        return this.txtViews;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ItemTitleHolder holder = null;

        // The first use inflates the cell and caches its two child views in a holder stored as the
        // tag; recycled views read the holder back.
        if (convertView == null) {
            holder = new ItemTitleHolder();
            convertView = View.inflate(this.context, R.layout.stock_strong_hot_item, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.stock_strong_hot_item_txt);
            holder.divider = convertView.findViewById(R.id.stock_strong_hot_item_divider);
            convertView.setTag(holder);
        } else {
            holder = (ItemTitleHolder) convertView.getTag();
        }

        StockStrongHotInfo hotInfo = this.infos.get(i);

        // INVISIBLE rather than GONE keeps the cell's size, so true-data cells line up with
        // labeled ones; the VISIBLE branch undoes this on recycled views.
        if (!hotInfo.isTrueData) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(hotInfo.name);
        } else {
            holder.titleText.setVisibility(View.INVISIBLE);
        }

        //禁用硬件加速
        holder.divider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return convertView;

    }


}
