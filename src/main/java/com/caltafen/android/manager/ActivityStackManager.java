/*
 * Lazily created singleton that records activities in the order they are added. It holds them
 * through soft references, so the list alone does not keep them strongly reachable.
 * clearActivities finishes each reachable activity that is not already finishing, newest first,
 * and then empties the list; remove drops and finishes one activity. getLast1 and getLast2 return
 * the newest and second-newest entries.
 */
package com.caltafen.android.manager;

import com.caltafen.android.ui.activity.BaseQuActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 堆栈管理器，用来管理所有的activity
 */
public class ActivityStackManager {

	private static ActivityStackManager instance;
	private List<SoftReference<BaseQuActivity>> activities;

	private ActivityStackManager() {
		if (activities == null) {
			activities = new ArrayList<SoftReference<BaseQuActivity>>();
		}
	}

	public static ActivityStackManager getInstance() {
		if (instance == null) {
			synchronized (ActivityStackManager.class) {
				if (instance == null)
					instance = new ActivityStackManager();
			}
		}
		return instance;
	}

	public void add(BaseQuActivity activity) {
		activities.add(new SoftReference<BaseQuActivity>(activity));
	}

	public void clearActivities() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			SoftReference<BaseQuActivity> ref = activities.get(i);
			if (null != ref && !ref.isEnqueued()) {
				BaseQuActivity a = ref.get();
				if (null != a) {
					if (!a.isFinishing()) {
						a.finish();
					}
				}
			}
		}
		activities.clear();
	}

	public BaseQuActivity getLast1() {
		// Throws if the list is empty, and returns null if the newest activity has been collected.
		return activities.get(activities.size() - 1).get();
	}

	public BaseQuActivity getLast2() {
		// 一开始有可能也为空
		if (getSize() > 1) {
			return activities.get(activities.size() - 2).get();
		}
		return null;
	}

	public int getSize() {
		return activities.size();
	}

	public void remove(BaseQuActivity activity) {
		for (int i = activities.size() - 1; i >= 0; i--) {
			SoftReference<BaseQuActivity> ref = activities.get(i);
			if (null != ref && !ref.isEnqueued()) {
				BaseQuActivity a = ref.get();
				if (null != a) {
					// Matching is by identity. Only the newest matching entry is removed, and
					// entries whose activity has been collected stay in the list.
					if (a == activity) {
						activities.remove(i);
						if (!a.isFinishing()) {
							a.finish();
						}
						return;
					}
				}
			}
		}
	}

}
