package com.caltafen.android.ui.fragment;

import android.content.DialogInterface;

// Listener attached to the loading dialog. When the dialog is dismissed, it
// stops the animation that had been playing on the mProgressImageView.
class ProgressDialogDismissListener implements DialogInterface.OnDismissListener {
	final BaseQuDialogFragment fragment;

	ProgressDialogDismissListener(BaseQuDialogFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The animation is stopped on every dismissal, and Dialog.cancel() also triggers it, so the
	 * frames do not keep running after the dialog is gone.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		// 加载对话框消失时停止播放动画
		fragment.getAnimationDrawable(fragment.mProgressImageView).stop();
	}
}
