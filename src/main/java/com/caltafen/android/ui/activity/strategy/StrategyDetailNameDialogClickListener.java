/*
 * Click handler for the rename dialog. Confirm sends a non-empty trimmed name to modifyName, and
 * cancel clears the edit box. The dialog is dismissed after every click.
 */
package com.caltafen.android.ui.activity.strategy;

import android.text.TextUtils;
import android.view.View;

import com.caltafen.android.R;

class StrategyDetailNameDialogClickListener implements View.OnClickListener {
    final StrategyDetailActivity activity;

    StrategyDetailNameDialogClickListener(StrategyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_confirm:
                String name = this.activity.nameEdit.getText().toString().trim();
                // A name that is empty after trimming, such as "   ", shows the empty-name message
                // and sends no request.
                if (TextUtils.isEmpty(name) || name.length() == 0) {
                    this.activity.showSuccMsg("名称不能为空!");
                    break;
                } else {
                    this.activity.modifyName(this.activity.strategyId, name);
                    break;
                }
            case R.id.modify_cancel:
                this.activity.nameEdit.setText("");
                break;
        }
        // Reached on every path, including the empty-name case, so the dialog closes even then.
        this.activity.dismissModifyNameDialog();
    }
}
