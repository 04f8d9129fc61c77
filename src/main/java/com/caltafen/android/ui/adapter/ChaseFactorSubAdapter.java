/*
 * Lists ChaseFactorSubBean parameters with their selected option and lets the user pick another
 * option from a dialog. bindConvertView shows either the only option or the option whose value
 * equals defval, and records the first defval seen in origDefVal. onItemClick opens a dialog only
 * for beans with more than one option. showMenuDialog stores the bean in currentBean and hands
 * this adapter to ChaseFactorOptionAdapter and ChaseFactorDismissClickListener. setDefval writes
 * into currentBean, which only showMenuDialog sets.
 */
package com.caltafen.android.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stocktools.ChaseFactorSubBean;
import com.caltafen.android.entity.stocktools.OptionBean;
import com.caltafen.library.utils.ScreenUtils;
import com.caltafen.library.utils.StrUtils;

import java.util.List;

public class ChaseFactorSubAdapter extends QuBaseAdapter<ChaseFactorSubBean>
        implements AdapterView.OnItemClickListener {

    /**
     * The dialog opened by showMenuDialog; dismissMenuDialog closes it and drops the reference.
     */
    protected AlertDialog mMenuDialog;

    /**
     * Bean whose menu was opened last; setDefval changes this bean's defval.
     */
    ChaseFactorSubBean currentBean = null;

    public ChaseFactorSubAdapter(Context context, List<ChaseFactorSubBean> models){
        super(context, models);
    }

    @Override
    protected int setViewResource() {
        return R.layout.chasefactor_item_sub;
    }

    /**
     * Blank values are ignored, so the current selection stays as it was.
     */
    final void setDefval(String value){
        if(!StrUtils.isBlank(value)){
            this.currentBean.defval = value;
        }
    }

    @Override
    public View bindConvertView(int position, View convertView, ChaseFactorSubBean model) {
        TextView label = (TextView)convertView.findViewById(R.id.chasefactor_item_sub_title);
        TextView content = (TextView)convertView.findViewById(R.id.chasefactor_item_sub_content);
        LinearLayout item = (LinearLayout) convertView.findViewById(R.id.chasefactor_sub_item);
        final ImageView mIconArrow = (ImageView) convertView.findViewById(R.id.chasefactor_sub_arrow);

        label.setText(model.title);

        // With a single option its title is shown whatever defval holds, and the arrow is hidden
        // because onItemClick opens no menu for such beans.
        if(model.options.size()==1){
            content.setText(model.options.get(0).title);
            // origDefVal is filled only while blank, so it keeps the first defval seen; if defval
            // starts as 5 and later becomes 10, origDefVal stays 5.
            if(StrUtils.isBlank(model.origDefVal)){
                model.origDefVal = model.defval;
            }
            mIconArrow.setVisibility(View.GONE);
            mIconArrow.setClickable(false);
            return convertView;
        }
        // The first option whose value equals defval supplies the text; if none matches, content
        // is not set in this bind.
        for(OptionBean optionBean : model.options){
            if(optionBean.value.equals(model.defval)){
                content.setText(optionBean.title);
                if(StrUtils.isBlank(model.origDefVal)){
                    model.origDefVal = model.defval;
                }
                break;
            }
        }
        return convertView;
    }

    protected void dismissMenuDialog(){
        // The field is cleared only when a showing dialog is dismissed.
        if(mMenuDialog != null && mMenuDialog.isShowing()){
            mMenuDialog.dismiss();
            mMenuDialog = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
        // The size check matches the hidden arrow for single-option beans, so those rows do
        // nothing on tap.
        if(this.modelList.get(itemPosition).options.size()>1){
            View menuView = inflater.inflate(R.layout.chasefactor_sub_menu_layout, null);
            showMenuDialog(menuView, this.modelList.get(itemPosition), true);
        }
    }

    protected void showMenuDialog(View menuView, ChaseFactorSubBean model, boolean cancel) {
        // Stored before the dialog exists so that option callbacks can update this bean through
        // setDefval.
        this.currentBean = model;

        mMenuDialog = new AlertDialog.Builder(context,
                AlertDialog.THEME_HOLO_LIGHT).create();
        mMenuDialog.setCancelable(cancel);
        mMenuDialog.setCanceledOnTouchOutside(cancel);
        // The window's content and size are set after show(), so menuView replaces the dialog's
        // own layout.
        mMenuDialog.show();
        Window dialogWindow = mMenuDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        // With a null model the dialog is still shown, but menuView is not attached.
        if (model != null) {
            ListView optionListView = (ListView) menuView.findViewById(R.id.sub_menu_list);
            TextView title = (TextView) menuView.findViewById(R.id.chasefactor_item_title);
            title.setText(model.title);

            View cancelView = menuView.findViewById(R.id.cancel_bt);
            cancelView.setOnClickListener(new ChaseFactorDismissClickListener(this));

            ChaseFactorOptionAdapter openAdapter =
                    new ChaseFactorOptionAdapter(this, context, model.options);

            optionListView.setAdapter(openAdapter);
            optionListView.setOnItemClickListener(openAdapter);
            dialogWindow.setContentView(menuView);
            // Width is two thirds of the screen width, e.g. 1080 px gives 720 px; height wraps the
            // option list.
            dialogWindow.setLayout((int)(ScreenUtils.getScreenW(context) * 2 / 3.0f), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

}
