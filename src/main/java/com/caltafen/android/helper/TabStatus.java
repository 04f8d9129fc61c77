/*
 * Tracks, for a fixed number of tabs, which one is active and the time each one was marked shown.
 * A stored time above zero counts as shown. Indexes outside 0..count-1 are ignored by the setters
 * and read back as 0 or false.
 */
package com.caltafen.android.helper;

/**
 * 用于保存Tab在Activity中的状态变更，在View初始化时候比较有用
 */
public class TabStatus {
	protected long[] tabShowed;
	/**
	 * Stays -1 until setActiveTab is given a valid index.
	 */
	protected int activeTab = -1;

	public TabStatus(int count) {
		tabShowed = new long[count];
		for (int i = 0; i < count; i++) {
			tabShowed[i] = 0;
		}
	}

	public int getActiveTab() {
		return activeTab;
	}

	public long getShowedTime(int index) {
		if (index >= 0 && index < tabShowed.length) {
			return tabShowed[index];
		}
		return 0;
	}

	public boolean isTabShowed(int index) {
		if (index >= 0 && index < tabShowed.length) {
			return tabShowed[index] > 0;
		}
		return false;
	}

	public void setActiveTab(int index) {
		if (index >= 0 && index < tabShowed.length) {
			activeTab = index;
		}
	}

	public boolean setTabShowed(int index, long showedTime) {
		boolean ret = false;
		if (index >= 0 && index < tabShowed.length) {
			tabShowed[index] = showedTime;
			ret = true;
		}
		return ret;
	}

}
