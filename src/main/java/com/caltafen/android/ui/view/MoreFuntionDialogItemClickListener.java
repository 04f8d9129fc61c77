/*
 * Handles a row tap in MoreFuntionDialog by closing the dialog first and then passing the tapped
 * row's adapter position, counted from 0, to the dialog's listener.
 */
package com.caltafen.android.ui.view;

import android.view.View;
import android.widget.AdapterView;

class MoreFuntionDialogItemClickListener implements AdapterView.OnItemClickListener {

	final MoreFuntionDialog dialog;

	MoreFuntionDialogItemClickListener(MoreFuntionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		dialog.dismiss();
		dialog.listener.onClicked(position);
	}

}
