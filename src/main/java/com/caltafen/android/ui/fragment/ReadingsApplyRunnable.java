package com.caltafen.android.ui.fragment;

import android.text.TextUtils;

import com.caltafen.android.constant.StyleReadingsConfig;
import com.caltafen.android.entity.readings.HomeReadingsInfo;

// Runnable posted to the UI handler that applies a freshly-fetched readings page.
// It sets loadEnabled, then, when the fetched HomeReadingsInfo has a style other
// than StyleReadingsConfig.style, calls requestStyleConfig. Branches on direction:
//   - "1" (pull-down): shows the server message if any; a page of 20 or more
//     items replaces the list, a smaller one is inserted at the front
//   - otherwise (load-more): appends the fetched items, or marks the end of the
//     list when the page is empty
// After that a pull-down list is cut to one page by trimToPageSize, the list passes
// through updateTimeStamps and refreshListView, and cacheDao saves mergeSameTitle(readingsList).
class ReadingsApplyRunnable implements Runnable {
	final ReadingsDataCallback parent;
	final HomeReadingsInfo info;

	ReadingsApplyRunnable(ReadingsDataCallback parent, HomeReadingsInfo info) {
		this.parent = parent;
		this.info = info;
	}

	@Override
	public void run() {
		// loadEnabled is set even for a null or empty page.
		parent.fragment.loadEnabled = true;
		// A null page, or an empty newer page, changes nothing else: there is no trim, no list
		// refresh and no cache write. An empty older page marks the end of the list.
		if (info != null && info.list != null && (info.list.size() > 0 || parent.fragment.direction != "1")) {
			if (!StyleReadingsConfig.style.equals(info.style)) {
				parent.fragment.requestStyleConfig(info.style);
			}
			if (parent.fragment.direction == "1") {
				if (!TextUtils.isEmpty(info.message)) {
					parent.fragment.showFloatText(info.message);
				}
				// For example, 25 new items replace the whole list with exactly those 25, while 5
				// new items go in front of the existing ones.
				if (info.list.size() >= 20) {
					parent.fragment.readingsList.clear();
					parent.fragment.readingsList.addAll(info.list);
				} else {
					parent.fragment.readingsList.addAll(0, info.list);
				}
			} else if (info.list != null && info.list.size() > 0) {
				parent.fragment.readingsList.addAll(info.list);
			} else {
				parent.fragment.listView.setLoadMoreClickable(false);
				parent.fragment.listView.setTxtStatus(0);
			}
			// readingsList is reassigned to trimToPageSize's result, so any earlier reference to
			// the list no longer matches the field. Only a pull-down is cut back to one page.
			if (parent.fragment.direction == "1") {
				parent.fragment.readingsList = parent.fragment.trimToPageSize(parent.fragment.readingsList);
			}
			parent.fragment.updateTimeStamps(parent.fragment.readingsList);
			parent.fragment.refreshListView(parent.fragment.readingsList);
			// The cache receives the mergeSameTitle result, while the screen shows the unmerged
			// list.
			parent.fragment.cacheDao.saveHomeReadingsData(
				parent.fragment.mergeSameTitle(parent.fragment.readingsList));
		}
	}
}
