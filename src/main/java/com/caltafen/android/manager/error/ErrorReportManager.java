/*
 * Builds and posts an error report without an activity, using the application context from
 * QuApplication. One overload takes ready-made error text; the other renders a Throwable's stack
 * trace into text first. Both send the same parameter set: fixed app_type "1", app_version "3.0"
 * and app_name "qcg", Build values, the device id, the error text and an optional ext that becomes
 * an empty string when null. Every request is type 150 and reports to one shared
 * SilentReportListener, so callers learn nothing about success or failure.
 */
package com.caltafen.android.manager.error;

import android.content.Context;
import android.os.Build;

import com.loopj.android.http.RequestParams;
import com.caltafen.android.QuApplication;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.service.converter.GeneralConverter;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestResult;
import com.caltafen.library.utils.device.DeviceInfo;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ErrorReportManager {

	/**
	 * A single listener instance serves every report sent from this class.
	 */
	private static QuRequestListener<RequestResult> listener = new SilentReportListener();

	/**
	 * 上报错误
	 * 
	 * @param throwableInfo
	 * @param ext
	 */
	public static void reportException(final String throwableInfo,
			final String ext) {
		// QuApplication.instance() must already exist when this is called.
		Context context = QuApplication.instance().getApplicationContext();
		RequestAttributes requestAttributes = new RequestAttributes(context);

		requestAttributes.setUrl(RequestURL.URL_ERROR_REPORT);
		requestAttributes.setType(150);

		requestAttributes.setConverter(new GeneralConverter());

		RequestParams params = new RequestParams();
		params.add("app_type", "1");
		params.add("os_version", android.os.Build.VERSION.RELEASE);
		params.add("model", android.os.Build.MODEL);
		params.add("brand", android.os.Build.BRAND);
		params.add("app_version", "3.0");
		params.add("device_id", DeviceInfo.getDeviceId(context));
		params.add("err_info", throwableInfo);
		// A null ext is sent as an empty string, so the parameter is always present.
		params.add("ext", ext == null ? "" : ext);
		params.add("app_name", "qcg");
		requestAttributes.setParams(params);
		HttpRequestHelper.excutePostRequestNoActivityChecking(
				requestAttributes, listener);

	}

	/**
	 * 上报异常
	 * 
	 * @param throwable
	 * @param ext
	 */
	public static void reportException(final Throwable throwable,
			final String ext) {
		// Turns the throwable's printed stack trace into a string, which is then sent as err_info.
		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		throwable.printStackTrace(new PrintWriter(printWriter));
		printWriter.close();

		Context context = QuApplication.instance().getApplicationContext();
		RequestAttributes requestAttributes = new RequestAttributes(context);

		requestAttributes.setUrl(RequestURL.URL_ERROR_REPORT);
		requestAttributes.setType(150);

		requestAttributes.setConverter(new GeneralConverter());

		RequestParams params = new RequestParams();
		params.add("app_type", "1");
		params.add("os_version", android.os.Build.VERSION.RELEASE);
		params.add("model", android.os.Build.MODEL);
		params.add("brand", android.os.Build.BRAND);
		params.add("app_version", "3.0");
		params.add("device_id", DeviceInfo.getDeviceId(context));
		params.add("err_info", result.toString());
		params.add("ext", ext == null ? "" : ext);
		params.add("app_name", "qcg");
		requestAttributes.setParams(params);
		HttpRequestHelper.excutePostRequestNoActivityChecking(
				requestAttributes, listener);

	}
}
