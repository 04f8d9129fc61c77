/*
 * Sends device-related POST requests: a full device info report, an app-version update and a
 * device-user change. Each request carries a type code, and one shared DeviceReportListener
 * switches on that code to update the stored report state. The listener holds a back-reference to
 * this instance so it can reach the context.
 */
package com.caltafen.android.service;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.service.converter.GeneralConverter;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.device.DeviceInfo;

public class DeviceReport {

	/**
	 * Field initializers run before the constructor body, so context is still null at this point.
	 * The listener reads report.context only later, inside callbacks.
	 */
	QuRequestListener<RequestTResult> listener = new DeviceReportListener(this);
	Context context = null;

	public DeviceReport(Context context) {
		this.context = context;
	}

	/**
	 * 设备信息上报
	 */
	public void reportDeviceInfo() {
		RequestAttributes<RequestTResult> ra = new RequestAttributes<RequestTResult>(
				context);
		ra.setUrl(RequestURL.URL_DEVICE_REPORT);
		// The codes 147, 157 and 148 must match the cases in DeviceReportListener.handleResult. A
		// new code with no case there has its response ignored.
		ra.setType(147);
		ra.setConverter(new GeneralConverter());

		RequestParams params = new RequestParams();
		// The app type value "1" matches the one sent by ErrorReport.
		params.add("app_type", "1");
		params.add("device_id",
				DeviceInfo.getDeviceId(context));
		params.add("device_version",
				DeviceInfo.getDeviceModel());
		params.add("device_brand",
				DeviceInfo.getBrand());
		params.add("os_version",
				DeviceInfo.getAndroidVersion());
		params.add("app_version",
				GlobalConfig.app_version);
		// getExtInfo adds a device-specific extra field to the full report only.
		params.add("ext",
				DeviceInfo.getExtInfo(context));
		ra.setParams(params);

		// The response is passed through GeneralConverter and then delivered to the listener's
		// onSuccess with type 147.
		HttpRequestHelper.excutePostRequest(ra, listener);
	}

	public void updateAppVersion() {
		RequestAttributes<RequestTResult> ra = new RequestAttributes<RequestTResult>(
				context);
		ra.setUrl(RequestURL.URL_DEVICE_UPDATE_APP_VERSION);
		// Sends only the device id and the current app version, which is lighter than the full
		// report.
		ra.setType(157);
		ra.setConverter(new GeneralConverter());

		RequestParams params = new RequestParams();
		params.add("device_id",
				DeviceInfo.getDeviceId(context));
		params.add("app_version",
				GlobalConfig.app_version);
		ra.setParams(params);

		HttpRequestHelper.excutePostRequest(ra, listener);
	}

	/**
	 * 设备的用户数据变更
	 */
	public void updateDeviceUser() {
		RequestAttributes<RequestTResult> ra = new RequestAttributes<RequestTResult>(
				context);
		ra.setUrl(RequestURL.URL_DEVICE_UPDATE_USER);
		// Only the device id is sent. The listener clears the stored report state when the server
		// rejects this request.
		ra.setType(148);
		ra.setConverter(new GeneralConverter());

		RequestParams params = new RequestParams();
		params.add("device_id",
				DeviceInfo.getDeviceId(context));

		ra.setParams(params);

		HttpRequestHelper.excutePostRequest(ra, listener);
	}
}
