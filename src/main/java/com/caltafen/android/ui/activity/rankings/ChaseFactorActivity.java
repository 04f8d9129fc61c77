/*
 * Shows factor groups loaded from the server for the name passed in the intent, and lets the user
 * restore or read back their values. buildContentView wires the title bar and the reset and
 * confirm buttons, then requests the factors with a ChaseFactorRenderCallback that receives this
 * activity. resetFactors and buildFilterBean both read the list's current adapter and return early
 * while it is null. They work on its list of ChaseFactorBean groups, whose sub-items carry name,
 * defval and origDefVal. Posted EventItemClicked bus events trigger a redraw.
 */
package com.caltafen.android.ui.activity.rankings;

import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.bus.event.EventItemClicked;
import com.caltafen.android.entity.stocktools.ChaseFactorBean;
import com.caltafen.android.entity.stocktools.ChaseFactorSubBean;
import com.caltafen.android.entity.stocktools.LhbFollowFilterBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.ChaseFactorMainAdapter;
import com.caltafen.android.ui.adapter.QuBaseAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 追踪因子设置
 * 
 */
public class ChaseFactorActivity extends BaseQuActivity {
    /**
     * Intent extra key for the name used in the factor request; PursueRankDetailActivity passes
     * its current name under it.
     */
    public static final String INTENT_PARAM_NAME = "INTENT_PARAM_NAME";

    ListView listView;

    private TextView resetButton = null, confirmButton = null;

    /**
     * Replaced by the intent value in buildContentView; getStringExtra gives null when the extra
     * is absent.
     */
    String paramName = "";
 
    @Override
    protected void buildContentView() {
        CusTitleBarLayout titleBar = (CusTitleBarLayout) findViewById(2131624015);
        titleBar.setTitleBarListener(new ChaseFactorFinishListener(this));
        // Read before the request below, which sends it as the query parameter.
        paramName = getIntent().getStringExtra(INTENT_PARAM_NAME);
        resetButton = (TextView) findViewById(R.id.resetButton);
        resetButton.setOnClickListener(new ChaseFactorClickListener(this));
        confirmButton = (TextView) findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(new ChaseFactorDetailClickListener(this));
        listView = (ListView) findViewById(2131624016);
        // The load starts as soon as the views are found, and the render callback gets this
        // activity.
        ReqServerBus.reqChaseFactor(this, paramName,
                                    new ResponseCallback<>(this, new ChaseFactorRenderCallback(this)));

    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_chase_factor;
    }

    /**
     * Resets every sub-item in every group to origDefVal, then redraws. Does nothing until a
     * ChaseFactorMainAdapter is set, because getAdapter() returns null before then.
     */
    final void resetFactors() {
        ChaseFactorMainAdapter adt = (ChaseFactorMainAdapter) listView.getAdapter();
        if (adt == null) {
            return;
        }
        List<ChaseFactorBean> arrParents = adt.getData();
        // Every sub-item in every group is visited; two groups of three items restore six values.
        for (ChaseFactorBean bean : arrParents) {
            for (ChaseFactorSubBean child : bean.items) {
                child.defval = child.origDefVal;
            }
        }
        ((ChaseFactorMainAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Copies each sub-item's current defval into the filter field of the same name. Unknown names
     * are ignored. A name that never appears leaves its field at the bean's default. If a name
     * repeats, the last one wins. Before the list has loaded it returns an empty bean.
     */
    final LhbFollowFilterBean buildFilterBean() {
        ChaseFactorMainAdapter adt = (ChaseFactorMainAdapter) listView.getAdapter();
        if (adt == null) {
            return new LhbFollowFilterBean();
        }
        List<ChaseFactorBean> arrParents = adt.getData();
        LhbFollowFilterBean ret = new LhbFollowFilterBean();
        for (ChaseFactorBean bean : arrParents) {
            for (ChaseFactorSubBean child : bean.items) {
                // A String switch compares with equals, so matching is case-sensitive. A child
                // named "Period" falls to default and sets nothing, while "period" with defval 5
                // sets period to 5.
                switch (child.name) {
                    case "period":
                        ret.period = child.defval;
                        break;
                    case "b_s_amount":
                        ret.b_s_amount = child.defval;
                        break;
                    case "kpzt":
                        ret.kpzt = child.defval;
                        break;
                    case "mrsj":
                        ret.mrsj = child.defval;
                        break;
                    case "mrjg":
                        ret.mrjg = child.defval;
                        break;
                    case "mcsj":
                        ret.mcsj = child.defval;
                        break;
                    case "mcjg":
                        ret.mcjg = child.defval;
                        break;
                    case "spdt":
                        ret.spdt = child.defval;
                        break;
                    default:
                        break;
                }
            }
        }
        return ret;
    }

    /**
     * Otto calls this for each posted EventItemClicked while the activity is registered; it only
     * redraws the current adapter's rows.
     */
    @Subscribe
    public void onMenuItemRefresh(EventItemClicked clicked) {
        ((QuBaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

}
