/*
 * List adapter for the history detail table. Each row has a title cell plus one cell per further
 * column inside a horizontal CHTableScrollView. New rows create their cells, register their scroll
 * view through addHViews and keep the cells as the row's tag, while recycled rows reuse those
 * cells. Binding fills each cell and colors the selected columns.
 */
package com.caltafen.android.ui.activity.strategy;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.ui.view.CHTableScrollView;

import java.util.List;

class StrategyHistoryDetailTableAdapter extends BaseAdapter {
    final StrategyHistoryDatailActivity activity;
    private Context context;
    private String[] columnTitles;
    /**
     * Each inner list holds one row's values, and cell i shows value i + 1, so value 0 is not
     * displayed.
     */
    private List<List<String>> rows;
    @SuppressWarnings("unchecked")
    public StrategyHistoryDetailTableAdapter ( StrategyHistoryDatailActivity activity, Context context, @SuppressWarnings("rawtypes") List rows, String[] columnTitles ) {
        this.activity = activity;
        this.context = context;
        this.rows = rows;
        this.columnTitles = columnTitles;
    }
    public int getCount() { return rows.size(); }
    public Object getItem(int position) { return rows.get(position); }
    public long getItemId(int position) { return position; }
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Only freshly inflated rows build cells, so columnTitles.length fixes the cell count at
        // creation and each new scroll container is registered once.
        if ( convertView == null ) {
            v = LayoutInflater.from(context).inflate(R.layout.layout_table_row, null);
            TextView title = (TextView) v.findViewById(R.id.row_title);
            activity.cellViewMap.put ( "title", title );
            View container = v.findViewById(R.id.container_h);
            LinearLayout ll = (LinearLayout) container.findViewById ( R.id.ll_container_h );
            View[] cellsViews = new View[columnTitles.length];
            for (int i=0; i<columnTitles.length; i++) {
                // Column 0 reuses the row title view instead of inflating a new cell.
                if ( 0 ==  i ) { // 第一列为行标题
                    cellsViews[0] = v.findViewById(R.id.row_title);
                    cellsViews[0].setOnClickListener ( activity.clickListener );
                }
                else { // 普通列
                    View cell = activity.createCellView(R.layout.layout_table_cell, columnTitles[i]);
                    TextView cellView = (TextView) cell.findViewById(R.id.cell);
                    cellView.setOnClickListener ( activity.clickListener );
                    ll.addView ( cell );
                    cellsViews[i] = cellView;
                }
            }
            // This View[] tag is what lets a recycled convertView skip the build block above.
            v.setTag ( cellsViews );
            activity.addHViews((CHTableScrollView) container);
        }
        View[] cells = (View[]) v.getTag();
        // With four titles, cells[0] (the title) gets value 1, cells[1] gets value 2 and cells[2]
        // gets value 3. Each cell is tagged with the row position for click handling.
        for (int i=0; i<cells.length - 1; i++) {
            String content = rows.get(position).get(i + 1).toString ();
            ( (TextView) cells[i] ).setTag ( position );
            ( (TextView) cells[i] ).setWidth ( activity.cellWidth );
            // A column counts as selected only when selectedColumns holds 1 for it. Absent keys
            // read the default 0 and are shown as plain black text.
            if ( activity.selectedColumns.get ( i + 1, 0 ) == 1 ) {
                activity.setColoredText ( (TextView) cells[i], content );
            }
            else {
                ( (TextView) cells[i] ).setText ( content );
                ( (TextView) cells[i] ).setTextColor ( Color.parseColor ( "#000000" ) );
            }
        }
        return v;
    }
}
