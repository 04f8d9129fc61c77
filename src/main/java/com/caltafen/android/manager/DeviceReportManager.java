/*
 * Sends device details to the server as POST requests through HttpRequestHelper, and both requests
 * are answered by one shared DeviceReportListener. reportDeviceInfo posts the full device profile
 * with type 147. updateAppVersion posts only the device id, the app name and a version, with type
 * 157. The listener tells the two apart by that type and updates LocalDeviceManager accordingly.
 */
package com.caltafen.android.manager;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.service.converter.GeneralConverter;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestResult;
import com.caltafen.library.utils.device.DeviceInfo;

public class DeviceReportManager {
	Context context;

	/**
	 * The listener is shared by both requests and reads context back from this object when a
	 * response arrives.
	 */
	QuRequestListener<RequestResult> listener = new DeviceReportListener(this);

	public DeviceReportManager(Context context) {
		this.context = context;
	}

	public void reportDeviceInfo() {
		RequestAttributes<RequestResult> requestAttributes = new RequestAttributes<RequestResult>(
				context);
		requestAttributes.setUrl(RequestURL.URL_DEVICE_REPORT);
		// The listener's handleResult branches on 147 and 157, so these types must stay in step
		// with it.
		requestAttributes.setType(147);
		requestAttributes.setConverter(new GeneralConverter());
		RequestParams params = new RequestParams();
		params.add("app_type", "1");
		params.add("app_name", "qcg");
		params.add("device_id", DeviceInfo.getDeviceId(context));
		params.add("device_version", DeviceInfo.getDeviceModel());
		params.add("device_brand", DeviceInfo.getBrand());
		params.add("os_version", DeviceInfo.getAndroidVersion());
		params.add("app_version", GlobalConfig.app_version);
		params.add("ext", DeviceInfo.getExtInfo(context));
		requestAttributes.setParams(params);
		HttpRequestHelper.excutePostRequest(requestAttributes, listener);
	}

	public void updateAppVersion() {
		RequestAttributes<RequestResult> requestAttributes = new RequestAttributes<RequestResult>(
				context);
		requestAttributes.setUrl(RequestURL.URL_DEVICE_UPDATE_APP_VERSION);
		requestAttributes.setType(157);
		requestAttributes.setConverter(new GeneralConverter());
		RequestParams params = new RequestParams();
		params.add("device_id", DeviceInfo.getDeviceId(context));
		params.add("app_name", "qcg");
		// Sends the fixed string 3.0, the same value the listener stores on success, whereas
		// reportDeviceInfo sends GlobalConfig.app_version.
		params.add("app_version", "3.0");
		requestAttributes.setParams(params);
		HttpRequestHelper.excutePostRequest(requestAttributes, listener);
	}

}
