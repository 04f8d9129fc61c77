/*
 * Keeps named groups of activities in a static map from a name to a StacksManager, each holding
 * soft references in the order added. instance creates the map and the named group on first use.
 * The instance methods add, remove and clearActivities look a group up by the name passed in and
 * ignore their own list. onAppExit finishes every reachable activity in every group and empties
 * each group, while clearActivities does the same for one group but skips activities that are
 * already finishing.
 */
package com.caltafen.android.manager;

import com.caltafen.android.ui.activity.BaseQuActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StacksManager {
	private static HashMap<String, StacksManager> stacksByName;

	private List<SoftReference<BaseQuActivity>> activities = null;

	private StacksManager() {
		activities = new ArrayList<SoftReference<BaseQuActivity>>();
	}

	public static StacksManager instance(String stackname) {
		// The map is created by the first instance call. add, remove and clearActivities read it
		// without a null check, so instance must run before them.
		if (stacksByName == null) {	
			synchronized (StacksManager.class) {
				 stacksByName = new HashMap<String, StacksManager>();				
			}
		} 
		synchronized (StacksManager.class) {
			StacksManager manager = stacksByName.get(stackname);
			if (manager == null) {
				manager = new StacksManager();
				stacksByName.put(stackname, manager);
			}
			return manager;
		}
	}


    public static void onAppExit() {
        if(stacksByName != null){
            Iterator iterator = stacksByName.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, StacksManager> entry = (Map.Entry<String, StacksManager>)iterator.next();
                List<SoftReference<BaseQuActivity>> activities = entry.getValue().activities;
                for (int i = 0; i < activities.size(); i++) {
                    BaseQuActivity a = activities.get(i).get();
                    if (a != null) {
                        a.finish();
                    }
                }
                activities.clear();
            }
        }

    }

	public synchronized void add(String stackname, BaseQuActivity activity) {
		if (stacksByName.get(stackname) == null) {
			stacksByName.put(stackname, new StacksManager());
		}
		stacksByName.get(stackname).activities.add(new SoftReference<BaseQuActivity>(activity));
	}

	public void clearActivities(String stackname) {
		// Also needs a group to exist under stackname, which instance or add creates.
		for (int i = stacksByName.get(stackname).activities.size() - 1; i >= 0; i--) {
			SoftReference<BaseQuActivity> ref = stacksByName.get(stackname).activities.get(i);
			if (null != ref && !ref.isEnqueued()) {
				BaseQuActivity a = ref.get();
				if (null != a) {
					if (!a.isFinishing()) {
						a.finish();
					}
				}
			}
		}
		stacksByName.get(stackname).activities.clear();
	}

	public synchronized void remove(String stackname, BaseQuActivity activity) {
		for (int i = stacksByName.get(stackname).activities.size() - 1; i >= 0; i--) {
			SoftReference<BaseQuActivity> ref = stacksByName.get(stackname).activities.get(i);
			if (null != ref && !ref.isEnqueued()) {
				BaseQuActivity a = ref.get();
				if (null != a) {
					// Removes only the newest entry holding this exact activity, then finishes it
					// unless it is already finishing.
					if (a == activity) {
						stacksByName.get(stackname).activities.remove(i);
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
