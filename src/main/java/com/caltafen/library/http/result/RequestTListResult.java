/*
 * Status result carrying a list payload. getTList creates an empty list when none is set, so it
 * never returns null, even after setTList(null).
 */
package com.caltafen.library.http.result;

import java.util.ArrayList;
import java.util.List;

public class RequestTListResult<T> extends RequestResult {

	public List<T> getTList() {
		if (tList == null) {
			tList = new ArrayList<T>();
		}
		return tList;
	}

	public void setTList(List<T> tList) {
		this.tList = tList;
	}

	private List<T> tList;

}
