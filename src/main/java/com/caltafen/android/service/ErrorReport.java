/*
 * Sends crash reports and fetches the app version configuration through static methods. Both use
 * the application context, so callers need no Activity. Each request has its own shared static
 * listener.
 */
package com.caltafen.android.service;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.caltafen.android.QuApplication;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.entity.VersionBean;
import com.caltafen.android.service.converter.GeneralConverter;
import com.caltafen.android.service.converter.ObjectWithTagConverter;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.device.DeviceInfo;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ErrorReport {

	/**
	 * These static listeners are shared by every call, so they must not keep per-request state.
	 */
	private static QuRequestListener<RequestTResult> exceptionListener = new ErrorReportListener();
	
	private static QuRequestListener<RequestTResult> versionListener = new VersionRequestListener();
	
	/**
	 * 异常上报
	 */
	public static void reportException(Throwable e, String otherInfo) {
		StringWriter writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		// Writes the full stack trace into the StringWriter, and closing the writer makes the
		// captured text complete before it is sent as err_info.
		e.printStackTrace(new PrintWriter(pw));
		pw.close();
		Context context = QuApplication.instance().getApplicationContext();
		RequestAttributes<RequestTResult> ra = new RequestAttributes<RequestTResult>(
				context);
		ra.setUrl(RequestURL.URL_ERROR_REPORT);
		// Type 150 tags error reports. DeviceReportListener has no case for it.
		ra.setType(150);
		ra.setConverter(new GeneralConverter());

		RequestParams params = new RequestParams();
		params.add("app_type", "1");
		// Device details here come straight from android.os.Build, while DeviceReport uses the
		// DeviceInfo helpers.
		params.add("os_version",
				android.os.Build.VERSION.RELEASE);
		params.add("model", android.os.Build.MODEL);
		params.add("brand", android.os.Build.BRAND);
		params.add("app_version", GlobalConfig.app_version);
		params.add("device_id", DeviceInfo.getDeviceId(context));
		params.add("err_info", writer.toString());
		// A null otherInfo is sent as an empty ext field rather than being left out.
		params.add("ext", otherInfo == null ? "" : otherInfo);

		ra.setParams(params);
		// Uses the library's no-activity-check variant of the POST call, unlike DeviceReport.
		HttpRequestHelper.excutePostRequestNoActivityChecking(ra,
				exceptionListener);
	}
	
	/**
	 * Fetches app configuration with a GET request and no type code. ObjectWithTagConverter parses
	 * VersionBean from the "version_conf" entry, and the version name comes from the application,
	 * not GlobalConfig.
	 */
	public static void reqVersion(){
		Context context = QuApplication.instance().getApplicationContext();
		RequestAttributes<RequestTResult> ra = new RequestAttributes<RequestTResult>(
				context);
		ra.setUrl(RequestURL.URL_APP_CONFIG);
		ra.setConverter(new ObjectWithTagConverter<VersionBean>(VersionBean.class, "version_conf"));
		
		RequestParams params = new RequestParams();
		params.add("app_type", "1");
		params.add("app_version", QuApplication.instance().getVersionName());
		ra.setParams(params);
		HttpRequestHelper.excuteGetRequest(ra, versionListener);
	}
}
