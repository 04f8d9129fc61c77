/*
 * Holds a response status in which code 10000 means success. setSuccess and setException each
 * overwrite both the code and the message together. isSuccess tests only the code, so
 * setCode(10000) counts as success whatever the message holds.
 */
package com.caltafen.library.http.result;

public class RequestResult {

	public int getCode() {
		return this.code;
	}

	public String getMsg() {
		return this.msg;
	}

	public boolean isSuccess() {
		return code == 10000;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setException() {
		this.code = 10001;
		this.msg = "系统繁忙，请稍后再试";
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSuccess() {
		this.code = 10000;
		this.msg = "success";
	}

	private int code;

	private String msg;

}
