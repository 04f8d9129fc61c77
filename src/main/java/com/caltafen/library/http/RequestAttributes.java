/*
 * Holds what one request needs: url, a caller-chosen type code, parameters, a weakly held Context,
 * an ajax flag, an opaque extra object and the converter for the JSON reply. The class-wide
 * api_version is merged into the parameters lazily, on each getParams call, so it must be set
 * before the parameters are fetched. JsonRequestHandler reads the context, type, ext and converter
 * when it dispatches callbacks.
 */
package com.caltafen.library.http;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.caltafen.library.http.converter.BaseConverter;

import java.lang.ref.WeakReference;

public class RequestAttributes<T> {
    
    /**
     * 当前服务器接口版本
     */
    public static String api_version = "";
    
    /**
     * Request请求接口路径
     */
    private String url;

    /**
     * 当前Request的类型
     */
    private int type;

    /**
     * Request请求参数
     */
    private RequestParams params;

    /**
     * 执行Request的环境
     */
    private WeakReference<Context> context;

    /**
     * 是否为JQUERY模拟AJAX异步请求
     */
    private boolean ajax = false;
    
    /**
     * 存在任何想要保存的东西
     */
    private Object ext = null;
    
    /**
     * 返回结果转换器
     */
    private BaseConverter converter;

    public RequestAttributes(Context context) {
        this.context = new WeakReference<Context>(context);
    }

    public RequestAttributes(Context context, String url) {
        this(context);
        this.url = url;
    }

    public RequestAttributes(Context context, String url, RequestParams params) {
        this(context, url);
        this.params = params;
    }

    public Context getContext() {
        return context.get();
    }

    public BaseConverter getConverter() {
        return converter;
    }
    
    public Object getExt() {
        return ext;
    }

    public RequestParams getParams() {
        // With no version set, the stored params come back untouched, possibly null.
        if (api_version == null || api_version.length() == 0) {
            return params;
        }
        // A missing params object is created so the version can be sent. An existing apiversion
        // key is kept, so repeated calls add it only once. The stored object is changed in place.
        if (params == null) {
            params = new RequestParams();
            params.add("apiversion", api_version);
        } else {
            if(!params.has("apiversion"))
                params.add("apiversion", api_version);
        }

        return params;
    }

    public String getRoute() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAjax() {
        return ajax;
    }

    public void setAJAX(boolean ajax) {
        this.ajax = ajax;
    }

    public void setContext(Context context) {
        this.context = new WeakReference<Context>(context);
    }

    public void setConverter(BaseConverter converter) {
        this.converter = converter;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
