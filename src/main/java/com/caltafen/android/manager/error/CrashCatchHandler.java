/*
 * Installs itself as the process-wide default handler for uncaught exceptions. On a crash it
 * gathers package and Build values plus the stack trace into one shared map, optionally posts them
 * to the error-report URL, then closes all activities and exits. init must run first, because
 * uncaughtException relies on the context it stores. collectDeviceInfo must precede
 * refactorErrorInfo, which reads app_version from the map, and both must precede reportCrash,
 * which reads the map through addParams.
 */
package com.caltafen.android.manager.error;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.manager.ActivityStackManager;
import com.caltafen.android.service.converter.GeneralConverter;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;
import com.caltafen.library.utils.device.DeviceInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 捕获全局异常类
 * 
 */
public class CrashCatchHandler implements Thread.UncaughtExceptionHandler {

	public static final String TAG = "CrashHandler";

	/**
	 * Holds the default handler that was in place when init ran.
	 */
	private static Thread.UncaughtExceptionHandler previousHandler; // 系统默认的UncaughtException处理类
	private Context context; // 程序的Context对象
	private static CrashCatchHandler instance; // CrashHandler实例

	/**
	 * Lazily creates a single shared instance on first call and returns that same instance
	 * afterwards.
	 */
	public static CrashCatchHandler getInstance() {
		if (instance == null) {
			instance = new CrashCatchHandler();
		}
		return instance;
	}

	/**
	 * Shared between collectDeviceInfo, refactorErrorInfo and addParams. Each crash overwrites
	 * keys of the same name rather than adding new ones.
	 */
	private Map<String, String> deviceInfo = new HashMap<String, String>();
	

	/** 初始化 */
	public void init(Context context) {
		this.context = context;
		// Captures the current default handler before replacing it, so the earlier handler stays
		// reachable from uncaughtException.
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 收集设备参数信息
	 * 
	 * @param ctx
	 */
	public void collectDeviceInfo(Context ctx) {
		// A missing package only logs an error, which leaves versionName and app_version unset;
		// addParams then sends app_version as an empty string.
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm
					.getPackageInfo(ctx.getPackageName(),
							PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				String version = GlobalConfig.app_version;
				deviceInfo
						.put("versionName",
								versionName);
				deviceInfo.put("app_version",
						version);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "an error occured when collect package info", e);
		}

		// Copies every static field declared on Build into the map under its field name, read with
		// a null receiver.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				// A field whose value is null throws on toString. The per-field catch logs it and
				// moves on, so one bad field does not stop the loop.
				deviceInfo.put(field.getName(), field.get(null).toString());
				Log.d(TAG, field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Log.e(TAG, "an error occured when collect crash info", e);
			}
		}
	}
	

	/**
	 * 对异常信息进行初步处理
	 * 
	 * @param throwable
	 */
	public void refactorErrorInfo(Throwable throwable) {
		// The stack trace is rendered to text once, and that same text goes both into the log line
		// and into err_info.
		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		throwable.printStackTrace(new PrintWriter(printWriter));
		printWriter.close();
		
		String time = "上传时间：" + TimeUtils.getCurrentTime() + ";\n";
		String osVersion = "系统版本：" + android.os.Build.VERSION.RELEASE + ";\n";
		String model = "手机型号：" + android.os.Build.MODEL + ";\n";
		String brand = "生产厂商：" + android.os.Build.BRAND + ";\n";
		String error = "错误信息：" + result.toString();
		// Reads the app_version stored by collectDeviceInfo, so it prints "null" if that method
		// has not run or found no package.
		String version = "version：" + deviceInfo.get("app_version");
		String deviceId = "device_id：" + DeviceInfo.getDeviceId(context);
		Log.i("Error", "错误信息如下：" + time + osVersion + model + brand + error + version + deviceId);
		
		// These keys, together with app_version, are exactly the names reportCrash asks addParams
		// to send.
		deviceInfo.put("app_type", "1");
		deviceInfo.put("os_version", android.os.Build.VERSION.RELEASE);
		deviceInfo.put("model", android.os.Build.MODEL);
		deviceInfo.put("brand", android.os.Build.BRAND);
		deviceInfo.put("err_info", result.toString());
		deviceInfo.put("device_id", DeviceInfo.getDeviceId(context));

	}
	
	
	//创建http请求并上报错误
	private void reportCrash() {
		// 错误信息 设备信息
		try {
			// Any exception while building or sending the request is caught and logged, so crash
			// handling still goes on to exit.
			RequestAttributes requestAttributes = new RequestAttributes(
					context.getApplicationContext());
			// device_id travels both in the query string and as a form parameter.
			String url = RequestURL.URL_ERROR_REPORT + "?device_id=" + DeviceInfo.getDeviceId(context);
			requestAttributes.setUrl(url);
			// Type 150 is the value CrashReportListener checks before it logs the outcome.
			requestAttributes.setType(150);
			requestAttributes.setConverter(new GeneralConverter());

			RequestParams params = new RequestParams();
			String[] param = { "app_type", "os_version", "model", "brand",
					"err_info", "app_version", "device_id" };
			addParams(params, param);
			requestAttributes.setParams(params);
			
			// The listener is told not to run in the current thread, which is the thread that is
			// crashing.
			reportListener.setRunningInCurrentThread(false);
			HttpRequestHelper.excutePostRequestNoActivityChecking(
					requestAttributes, reportListener);
		} catch (Exception e) {
			Log.i("ERROR", e.toString());
		}
	}

	/**
	 * Sends every requested name and substitutes an empty string for any name missing from the
	 * map. For example, if app_version was never collected, the request still carries
	 * app_version="".
	 */
	private void addParams(RequestParams params, String[] paramNames) {
		for (int i = 0; i < paramNames.length; i++) {
			if (deviceInfo.containsKey(paramNames[i])) {
				params.add(paramNames[i], deviceInfo.get(paramNames[i]));
			} else {
				params.add(paramNames[i], "");
			}
		}
	}

	// httpListener
	QuRequestListener<RequestTResult> reportListener = new CrashReportListener(this);

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Order matters: device info first, then the error text, then the upload, which reads both
		// through addParams.
		collectDeviceInfo(context);
		refactorErrorInfo(ex);
		// The upload is sent only when GlobalConfig.crash_report equals 1.
		if(GlobalConfig.crash_report == 1){
			reportCrash();
		}
		try {
			// The 500 ms pause gives the report request, which was started off the current thread,
			// some time before the process exits.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Activities are cleared before System.exit ends the process with status 0.
		ActivityStackManager.getInstance().clearActivities();

		// 退出程序
		System.exit(0);
		previousHandler.uncaughtException(thread, ex);
	}

}
