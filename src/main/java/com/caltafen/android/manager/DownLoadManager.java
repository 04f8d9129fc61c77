/*
 * Downloads a file over HTTP to external storage, updating a ProgressDialog as bytes arrive, and
 * returns the saved file. It returns null without connecting when external storage is not mounted.
 * Any exception is reported through ErrorReport, together with the path and the content length,
 * and is then rethrown.
 */
package com.caltafen.android.manager;

import android.app.ProgressDialog;
import android.os.Environment;

import com.caltafen.android.QuApplication;
import com.caltafen.android.service.ErrorReport;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadManager {

	public static File getFileFromServer(String path, ProgressDialog pd)throws IOException {
		// 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			int files = -1;
			try {
				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				// 获取到文件的大小
				files = conn.getContentLength();
				// getContentLength gives -1 when the server sends no length, and that value then
				// becomes the dialog's maximum.
				pd.setMax(files);
				InputStream is = conn.getInputStream();
				FileOutputStream fos = null;
				try {
					// The name is built from the app's version name, so a later download under the
					// same version overwrites this file.
					File file = new File(Environment.getExternalStorageDirectory(), "qcg" + QuApplication.instance().getVersionName() + "update.apk");
					fos = new FileOutputStream(file);
					BufferedInputStream bis = new BufferedInputStream(is);
					byte[] buffer = new byte[1024];
					int len;
					int total = 0;
					while ((len = bis.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
						total += len;
						// 获取当前下载量
						pd.setProgress(total);
					}
					return file;
				} finally {
					try {
						if (fos != null) {
							fos.close();
						}
					} finally {
						is.close();
						conn.disconnect();
					}
				}
			}catch (Exception e) {
				ErrorReport.reportException(e,"path:"+path+",content-length:"+files);
				throw e;
			}
		}
		return null;
	}

}
