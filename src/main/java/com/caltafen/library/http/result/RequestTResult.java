/*
 * Status result that also carries a single payload of type T.
 */
package com.caltafen.library.http.result;

public class RequestTResult<T> extends RequestResult {

	public T getT() {
		return this.t;
	}

	public void setT(T t) {
		this.t = t;
	}

	private T t;

}
