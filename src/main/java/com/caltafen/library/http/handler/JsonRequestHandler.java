/*
 * Bridges the Gson response handler to a QuRequestListener for one request described by
 * RequestAttributes. Start, cancel, progress, success and failure are forwarded with the request
 * type. They go out only while the listener is set and the context is still alive and, if it is an
 * Activity, not finishing. Successful JSON objects pass through the attributes' converter before
 * delivery, and ext, when set, goes to the listener overloads that take it. A body that does not
 * parse to a JSON object is replaced in parseResponse by a fixed fallback JSON object.
 */
package com.caltafen.library.http.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.utils.LogUtils;

import org.apache.http.Header;

public class JsonRequestHandler<T>extends GsonHttpResponseHandler {

    private RequestAttributes attributes;

    private QuRequestListener<T> listener;
    
    public JsonRequestHandler(RequestAttributes attributes, QuRequestListener listener) {
        this.attributes = attributes;
        this.listener = listener;
        // When the listener does not want callbacks on the current thread, pool-thread mode makes
        // the base handler run its parser inline instead of starting a new thread.
        if(!this.listener.isRunningInCurrentThread())
            setUsePoolThread(true);
    }
    
    /**
     * The context is read anew on each check, since the weak reference may clear between calls; a
     * finishing Activity counts as gone.
     */
    private boolean isCallbackValid(){
        boolean isValid = true;
        if(null == this.attributes || null == this.attributes.getContext()
                || this.attributes.getContext() instanceof Activity
                && ((Activity) this.attributes.getContext()).isFinishing()){
            isValid = false;
        }
        if(null == this.listener){
            isValid = false;
        }
        
        return isValid;
    }
    
    @Override
    public void onCancel() {
        if(isCallbackValid()){
            listener.onCancle(attributes.getType());
        }
    }
    
    @Override
    public void onStart() {
        if(isCallbackValid()){
            listener.onStart(attributes.getType());
        }
    }
    
    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        if(isCallbackValid()){
            // Multiplying before dividing keeps the percentage exact in long arithmetic: 512 of
            // 2048 bytes gives 100*512/2048 = 25.
            listener.onProgress(attributes.getType(), (int) (100*bytesWritten/totalSize));
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JsonObject response) {
        String debugInfo = null;
        if(null != response){
            debugInfo = response.toString();
        }
        if(!TextUtils.isEmpty(debugInfo)){
            LogUtils.d("服务器返回结果："+debugInfo);
        }
        if(isCallbackValid()){
            BaseConverter<T> convert = attributes.getConverter();
            int type = attributes.getType();
            T result = null;
            try {
                result = convert.convert(type, response);
                // Checked again after conversion, so a context that went away during convert gets
                // no callback.
                if(isCallbackValid()){
                    if(attributes.getExt() != null){
                        listener.onSuccess(type, result, attributes.getExt());
                    }else {
                        listener.onSuccess(type, result);
                    }
                }
            } catch (Exception e) {
                // A converter exception, including one from a null converter, is reported through
                // onFailed with its message.
                e.printStackTrace();
                listener.onFailed(type, e.getMessage());
            }
        }
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JsonObject errorResponse) {
        String debugInfo = "";
        // The body's JSON text is preferred; without a body, the throwable's message is used.
        if (null != errorResponse) {
            debugInfo = errorResponse.toString();
        } else if (TextUtils.isEmpty(debugInfo)) {
            debugInfo = throwable.getMessage();
        }
        if(!TextUtils.isEmpty(debugInfo)){
            LogUtils.d("服务器返回结果："+debugInfo);
        }else{
            // This fallback message is sent to the listener but is not logged.
            debugInfo = "未知错误,请重试";
        }
        if(isCallbackValid()){
            if (attributes.getExt() != null) {
                listener.onFailed(attributes.getType(), debugInfo, attributes.getExt());
            }else {
                listener.onFailed(attributes.getType(), debugInfo);
            }
        }
    }
    
    @Override
    protected Object parseResponse(byte[] responseBytes) {
        Object o = null;
        try {
            o = super.parseResponse(responseBytes);
            // An array, primitive, raw string or null result is swapped for the fixed fallback
            // JSON object.
            if(!(o instanceof JsonObject)){
                try{
                    o = super.parseResponse("{\"code\":10001,\"msg\":\"系统繁忙，请稍后再试\",\"data\":\"\"}".getBytes());
                }catch(Exception e){}
            }
        } catch (Exception e) {
            try{
                // A thrown parse error gets the same fallback object instead of reaching the
                // parse-error runnables.
                o = super.parseResponse("{\"code\":10001,\"msg\":\"系统繁忙，请稍后再试\",\"data\":\"\"}".getBytes());
            }catch(Exception e2){}
        }
        return o;
    }
}
