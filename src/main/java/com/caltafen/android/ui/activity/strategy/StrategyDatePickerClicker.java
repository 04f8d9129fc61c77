/*
 * Opens a date picker dialog for ExecuteStrategyActivity, starting from the date shown in its
 * dateText field. The picked date goes to a StrategyDatePickListener that holds this clicker.
 */
package com.caltafen.android.ui.activity.strategy;

import android.graphics.Color;
import android.text.TextUtils;

import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.android.ui.widget.pickerview.dialog.DatePickerDialog;

class StrategyDatePickerClicker implements iDelayClicker {
    final ExecuteStrategyActivity activity;
    StrategyDatePickerClicker(ExecuteStrategyActivity activity ) {this.activity = activity;}
    @Override public void delay(final Object v) {
        String dateText = activity.dateText.getText ().toString ().trim ();
        // A blank or whitespace-only field falls back to activity.defaultDate, so the picker
        // always starts on some date.
        if ( TextUtils.isEmpty ( dateText ) ) { dateText = activity.defaultDate; }
        // The picker range starts at the fixed year 2010 and ends one year after activity.endYear.
        // The builder options only configure the dialog, which is shown on the activity once
        // built.
        new DatePickerDialog.Builder ( activity, new StrategyDatePickListener ( this ) )
                .textConfirm ( "确定" ) // 文本_确定
                .textCancel ( "取消" ) // 文本_取消
                .btnTextSize ( 12 ) // 按钮文字大小
                .viewTextSize ( 10 ) // 选项选中文字大小
                .colorCancel ( Color.parseColor ( "#424242" ) ) // 取消按钮颜色
                .colorConfirm ( Color.parseColor ( "#ef5350" ) ) // 确定按钮颜色
                .minYear ( 2010 ) // 最小显示年份
                .maxYear ( activity.endYear + 1 ) // 最大显示年份
                .dateChose ( dateText ) // 默认显示日期
                .build()
                .showDialog ( activity );
    }
}
