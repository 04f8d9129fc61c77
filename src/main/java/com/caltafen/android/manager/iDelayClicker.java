/*
 * Callback that ClickManager's handler runs with the param given to DelayClick.
 */
package com.caltafen.android.manager;

public interface iDelayClicker {
	public void delay(Object param);
}
