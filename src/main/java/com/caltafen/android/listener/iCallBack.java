/*
 * Declares a single callback, doSome, that takes no argument and returns nothing.
 */
package com.caltafen.android.listener;

public interface iCallBack {
	public void doSome();
}
