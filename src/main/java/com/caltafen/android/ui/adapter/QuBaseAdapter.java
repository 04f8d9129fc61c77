package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over modelList: each row is inflated from setViewResource() and bound by
 * bindConvertView. Rows look their views up through ViewHolder.get.
 */
public abstract class QuBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> modelList;
    protected LayoutInflater inflater;

    public QuBaseAdapter(Context context, List<T> modelList) {
        this.context = context;
        this.modelList = modelList == null ? new ArrayList<T>() : modelList;
        this.inflater = LayoutInflater.from(context);
    }

    /** The row layout. */
    protected abstract int setViewResource();

    /** Binds one row; convertView is never null here. */
    public abstract View bindConvertView(int position, View convertView, T model);

    public List<T> getData() {
        return modelList;
    }

    /** Shows the given list in place of the current one. */
    public void refreshListView(List<T> list) {
        this.modelList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public T getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(setViewResource(), parent, false);
        }
        return bindConvertView(position, convertView, getItem(position));
    }

    /** Caches a row's child views in the row's tag. */
    public static class ViewHolder {
        @SuppressWarnings("unchecked")
        public static <V extends View> V get(View view, int id) {
            SparseArray<View> holder = (SparseArray<View>) view.getTag(VIEW_HOLDER_TAG);
            if (holder == null) {
                holder = new SparseArray<View>();
                view.setTag(VIEW_HOLDER_TAG, holder);
            }
            View child = holder.get(id);
            if (child == null) {
                child = view.findViewById(id);
                holder.put(id, child);
            }
            return (V) child;
        }
    }

    static final int VIEW_HOLDER_TAG = com.caltafen.android.R.id.quadapter_view_holder;
}
