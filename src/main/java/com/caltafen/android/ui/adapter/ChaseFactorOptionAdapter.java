/*
 * Lists the options of one chase factor inside the sub-adapter's menu dialog. Each row shows a
 * title, and the row whose value matches the factor being edited is colored. Tapping a row writes
 * that option's value back through setDefval, closes the dialog and posts an EventItemClicked on
 * the shared bus.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.EventItemClicked;
import com.caltafen.android.entity.stocktools.OptionBean;

import java.util.List;

class ChaseFactorOptionAdapter extends QuBaseAdapter implements AdapterView.OnItemClickListener{

    /**
     * Owner of the menu dialog; its currentBean is the factor whose options are listed.
     */
    final ChaseFactorSubAdapter adapter;

    public ChaseFactorOptionAdapter(ChaseFactorSubAdapter adapter, Context context, List list) {
        super(context, list);

        this.adapter = adapter;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_chase_factor_option;
    }

    /**
     * Reuses vi as given, so the row layout must contain a TextView with id text.
     */
    public View bindOptionView(int pos, View vi, OptionBean obj) {
        TextView text = (TextView) vi.findViewById(R.id.text);
        text.setText(obj.title);

        // Highlights the option equal to the opened factor's defval. obj.value must be non-null,
        // or equals throws.
        if(obj.value.equals(adapter.currentBean.defval)) {
            text.setTextColor(context.getResources().getColor(R.color.base));
        } else {
            text.setTextColor(context.getResources().getColor(R.color.text_item));
        }

        return vi;
    }

    @Override
    public View bindConvertView(int pos, View vi, Object obj) {
        return bindOptionView(pos, vi, (OptionBean) obj);
    }

    /**
     * The new value is stored before the dialog closes and before the event is posted, so bus
     * subscribers already see the updated defval.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setDefval(((OptionBean) modelList.get(position)).value);
        adapter.dismissMenuDialog();

        BusProvider.getInstance().post(new EventItemClicked());
    }
}
