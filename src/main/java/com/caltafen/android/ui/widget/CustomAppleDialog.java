package com.caltafen.android.ui.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain Dialog subclass; content, buttons and texts are set up by CustomAppleDialog$Builder.
 */
public class CustomAppleDialog extends Dialog {
	public CustomAppleDialog(Context context) {
		super(context);
	}

	public CustomAppleDialog(Context context, int theme) {
		super(context, theme);
	}

}
