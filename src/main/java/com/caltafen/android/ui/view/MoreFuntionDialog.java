/*
 * A full-screen dialog in the bottom dialog style that shows six fixed menu labels in a grid and a
 * close button. Taps on grid items go to a MoreFuntionDialogItemClickListener built with this
 * dialog, and the close button dismisses it and reports through the OnMenuListener set by
 * setListener.
 */
package com.caltafen.android.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.caltafen.android.R;

import java.util.ArrayList;
import java.util.List;

public class MoreFuntionDialog extends Dialog implements android.view.View.OnClickListener {

	private GridView gridView;
	OnMenuListener listener;
	
	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * initView attaches it to the grid.
	 */
	AdapterView.OnItemClickListener itemClickListener = new MoreFuntionDialogItemClickListener(this);
	
	public MoreFuntionDialog(Context context) {
		super(context, R.style.bottom_dialog_style);
		initView(context);
	}

	private void initView(Context context) {
		View view = getLayoutInflater().inflate(R.layout.more_functions_dialog,null);
		view.findViewById(R.id.dialog_iv_closed).setOnClickListener(this);
		gridView = (GridView)view.findViewById(R.id.dialog_gv_menu);
		gridView.setOnItemClickListener(itemClickListener);
		List<String> items = new ArrayList<String>();
		items.add("晒实仓");
		items.add("发起众筹");
		items.add("创建策略");
		items.add("股票预测");
		items.add("我要配资");
		items.add("发表观点");
		gridView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));

		// The dialog is shown first, then given its view and a full-screen window; outside touches
		// are ignored but the back key still cancels it.
		show();
		setContentView(view);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		setCanceledOnTouchOutside(false);
		setCancelable(true);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_iv_closed:
			dismiss();
			listener.onClosed();
			break;
		default:
			break;
		}
	}
	public void setListener(OnMenuListener listener) {
		this.listener = listener;
	}
	
	public  interface OnMenuListener{
		public void onClicked(int position);		
		public void onClosed();		
	}
}
