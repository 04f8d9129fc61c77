package com.caltafen.android.ui.fragment;

// Sets hideProgress and, if homePageInfos is non-null, saves the data through
// the cache DAO and shows it.
class HomePageSaveRunnable implements Runnable {
	final HomePageDataCallback parent;

	HomePageSaveRunnable(HomePageDataCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// This is set before the null check, so a successful result with a null list still sets
		// hideProgress.
		parent.fragment.hideProgress = true;
		if (parent.fragment.homePageInfos != null) {
			// The cache stores the list as returned by assignIconIds, while showHomePage receives
			// homePageInfos itself.
			parent.fragment.cacheDao.saveHomePageData(
				parent.fragment.assignIconIds(parent.fragment.homePageInfos));
			parent.fragment.showHomePage(parent.fragment.homePageInfos);
		}
	}
}
