package com.caltafen.library.http;

import android.app.Activity;
import android.content.Context;

import com.caltafen.android.constant.state.UserState;
import com.caltafen.library.http.handler.JsonRequestHandler;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Sends GET and POST requests through android-async-http. Each request carries the login token
 * that UserState keeps (cookie qtstr) and, for ajax requests, the X-Requested-With header; the
 * reply goes through a JsonRequestHandler to the listener.
 */
public class HttpRequestHelper {

    /**
     * Each request runs in a context of its own over the client's: the client's one context would let
     * requests on the pool's threads read each other's connection.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface handler, Context context) {
            return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest, contentType,
                    handler, context);
        }
    };

    public static void excuteGetRequest(RequestAttributes attributes, QuRequestListener listener) {
        if (isActivityFinishing(attributes)) return;
        excuteGetRequestNoActivityChecking(attributes, listener);
    }

    public static void excutePostRequest(RequestAttributes attributes, QuRequestListener listener) {
        if (isActivityFinishing(attributes)) return;
        excutePostRequestNoActivityChecking(attributes, listener);
    }

    public static void excuteGetRequestNoActivityChecking(RequestAttributes attributes, QuRequestListener listener) {
        Context context = attributes.getContext();
        client.get(context, attributes.getUrl(), headers(attributes), attributes.getParams(),
                handler(attributes, listener));
    }

    public static void excutePostRequestNoActivityChecking(RequestAttributes attributes, QuRequestListener listener) {
        Context context = attributes.getContext();
        client.post(context, attributes.getUrl(), headers(attributes), attributes.getParams(), null,
                handler(attributes, listener));
    }

    /** A request sent from a thread without a looper (a worker, a crash) is answered on the pool thread. */
    private static JsonRequestHandler handler(RequestAttributes attributes, QuRequestListener listener) {
        JsonRequestHandler handler = new JsonRequestHandler(attributes, listener);
        if (android.os.Looper.myLooper() == null) handler.setUsePoolThread(true);
        return handler;
    }

    private static boolean isActivityFinishing(RequestAttributes attributes) {
        Context context = attributes.getContext();
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    private static org.apache.http.Header[] headers(RequestAttributes attributes) {
        java.util.List<org.apache.http.Header> list = new java.util.ArrayList<>();
        Context context = attributes.getContext();
        if (context != null) {
            String token = UserState.getInstance(context.getApplicationContext()).getQTString();
            if (token != null && token.length() > 0) {
                list.add(new org.apache.http.message.BasicHeader("Cookie", "qtstr=" + token));
            }
        }
        if (attributes.isAjax()) {
            list.add(new org.apache.http.message.BasicHeader("X-Requested-With", "XMLHttpRequest"));
        }
        return list.toArray(new org.apache.http.Header[0]);
    }
}
