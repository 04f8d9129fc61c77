/*
 * Builds and sends analytics reports for page changes and clicks. Each report carries an install
 * id kept in preferences, a session id held in memory and a fresh channel id. Both kinds of report
 * are GET requests to one URL and are answered by a shared AnalyticsReportListener. The current
 * and previous pages come from ActivityStackManager, and their URLs are cut to path form by
 * removeUrlHost. The class also supplies common request headers and adds the ids to H5 URLs.
 */
package com.caltafen.android.manager;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.service.converter.GeneralConverter;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestResult;
import com.caltafen.library.utils.PreferencesUtils;
import com.caltafen.library.utils.ScreenUtils;
import com.caltafen.library.utils.StrUtils;
import com.caltafen.library.utils.device.DeviceInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ServiceAnalyticsReport {


    /**
     * Cached install id. It stays empty until getUUid reads it from preferences or generates and
     * stores a new one.
     */
    private static String uuid = "";

    /**
     * Session id. An empty string is sent until resetSid sets it.
     */
    private static String sid = "";

    private static QuRequestListener<RequestResult> requestListener = new AnalyticsReportListener();



    /**
     * 生成 uuid，该uuid是一个随机数字
     */
    private static String generateUuid() {
        // Joins the current millis with one random digit, reverses the digits, adds a random
        // number below 90000000, and then appends that same number as text. For example, millis
        // 123 with digit 4 gives 1234, which reverses to 4321; adding 100 gives 4421, so the
        // result is 4421100.
        String gen = System.currentTimeMillis() + "" + (int) (Math.random() * 10);
        long add = (long) (Math.random() * 90000000);
        return (Long.parseLong(new StringBuilder(gen).reverse().toString()) + add) + "" + add;
    }



    /**
     * 生成chid，与sid的生成方式相同
     */
    private static String getChid() {
        // Each call creates a new value, so every report carries a fresh chid.
        return createSid();
    }

    /**
     * 生成sid，基于从当天0点到现在的毫秒数加上一个四位随机数
     */
    public static String createSid() {
        Date today = new Date();
        // Local midnight today, built from today's year, month and day fields.
        Date start = new Date(today.getYear(), today.getMonth(), today.getDate());
        // Milliseconds since midnight times 1000, plus a random value from 1000 to 9999. For
        // example, 5000 ms after midnight with 1234 gives 5001234.
        long sid = (System.currentTimeMillis() - start.getTime()) * 1000 + (long) (1000 + Math.random() * 9000);
        return sid+"";
    }

    /**
     * 设置一些共有的进行header 请求
     */
    public static Map<String, String> getMapHead() {
        Map<String, String> headers = new HashMap<String, String>();
        StringBuilder userAgent = new StringBuilder();
        userAgent.append("SampleApp");
        // Produces text like SampleApp<version>|android:<os>|<brand>:<model>|sc:<w>,<h>did:<id>.
        userAgent.append(GlobalConfig.app_version).append("|").append("android:").append(DeviceInfo.getAndroidVersion()).append("|").append(DeviceInfo.getBrand()).append(":").append(DeviceInfo.getDeviceModel()).append("|");
        userAgent.append("sc:").append(ScreenUtils.getwidth()).append(",").append(ScreenUtils.getHeight());
        userAgent.append("did:").append(DeviceInfo.getDeviceId(QuApplication.instance()));

        headers.put("User-Agent", userAgent.toString());
        BaseQuActivity previous = ActivityStackManager.getInstance().getLast2();
        // The Referer is the previous activity's report URL without its host, or an empty string
        // when there is no previous activity.
        headers.put("Referer", removeUrlHost(previous != null ? previous.getMainReportUrl() : null));
        return headers;
    }

    /**
     * @return 当前用户的会话sid
     */
    public static String getSid() {
        return sid;
    }

    public static String getUUid() {
        // Checks memory, then preferences, and only then generates, so once saved the same id is
        // reused across launches.
        if (StrUtils.isBlank(uuid)) {
            uuid = PreferencesUtils.getString("sp_uuid_key_android");
            if (StrUtils.isBlank(uuid)) {
                uuid = generateUuid();
                PreferencesUtils.setString("sp_uuid_key_android", uuid);
            }
        }
        return uuid;
    }

    /**
     * 给h5地址加上统计参数log_uuid和log_sid
     */
    public static String h5AddReportParam(String h5Url) {
        // Skips blank URLs and URLs that already contain log_uuid after the first character. A ?
        // found after the first character decides whether & or ? is used as the separator.
        if (!StrUtils.isBlank(h5Url) && h5Url.indexOf("log_uuid") <= 0) {
            StringBuilder sb = new StringBuilder(h5Url);
            if (h5Url.indexOf("?") > 0) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            sb.append("log_uuid=").append(getUUid()).append("&log_sid=").append(getSid());
            h5Url = sb.toString();
        }
        return h5Url;
    }

    /**
     * 去除地址中的host部分
     */
    public static String removeUrlHost(String url) {
        if (StrUtils.isBlank(url)) {
            url = "";
        } else {
            if (url.indexOf("http") > -1) {
                int pathStart = url.indexOf("/", 10);
                url = pathStart > -1 ? url.substring(pathStart) : "";
            }
        }
        return url;
    }

    /**
     * 上报页面跳转
     */
    public static void reportAnalysis(String refer, String curl) {
        Context context = QuApplication.instance().getApplicationContext();
        //如果来源和当前地址都存在且不相同，则可以进行ServiceAnalyticsReport记录
        if (!StrUtils.isBlank(refer) && !StrUtils.isBlank(curl) && !refer.equals(curl)) {
            RequestAttributes<RequestResult> requestAttributes = new RequestAttributes<RequestResult>(context);
            requestAttributes.setUrl(RequestURL.URL_ANALYTIC_REPORT);
            // Page reports set type 157 and click reports set no type, and the shared listener
            // does not read it.
            requestAttributes.setType(157);
            requestAttributes.setConverter(new GeneralConverter());
            RequestParams params = new RequestParams();
            params.add("uuid", getUUid());
            params.add("sid", getSid());
            params.add("chid", getChid());
            params.add("domain", context.getString(R.string.analysis_domain));

            params.add("url", removeUrlHost(curl));
            params.add("refer", removeUrlHost(refer));
            requestAttributes.setParams(params);
            HttpRequestHelper.excuteGetRequest(requestAttributes, requestListener);
        }
    }

    /**
     * 上报点击事件
     *
     * @param elog 点击事件的日志参数
     */
    public static void reportClickedEvent(String elog) {
        if (!StrUtils.isBlank(elog)) {
            //上一页的curl 作为点击事件的referUrl，上一页不存在时为"-"
            String refer = "-";
            if (ActivityStackManager.getInstance().getLast2() != null) {
                refer = removeUrlHost(ActivityStackManager.getInstance().getLast2().getMainReportUrl());
            }
            //当前页面必须存在,上一页可以不存在
            if (ActivityStackManager.getInstance().getLast1() != null) {
                Context context = QuApplication.instance().getApplicationContext();
                RequestAttributes<RequestResult> requestAttributes = new RequestAttributes<RequestResult>(context);
                requestAttributes.setUrl(RequestURL.URL_ANALYTIC_REPORT);
                requestAttributes.setConverter(new GeneralConverter());
                RequestParams params = new RequestParams();
                params.add("uuid", getUUid());
                params.add("sid", getSid());
                params.add("chid", getChid());
                params.add("domain", context.getString(R.string.analysis_domain));

                params.add("url", removeUrlHost(ActivityStackManager.getInstance().getLast1().getMainReportUrl()));
                params.add("refer", refer);
                params.add("elog", elog);

                requestAttributes.setParams(params);

                HttpRequestHelper.excuteGetRequest(requestAttributes, requestListener);
            }
        }

    }

    /**
     * 重新生成sid
     */
    public static void resetSid() {
        // Replaces the session id with a fresh createSid value; until this is first called, getSid
        // returns an empty string.
        sid = createSid();
    }



}
