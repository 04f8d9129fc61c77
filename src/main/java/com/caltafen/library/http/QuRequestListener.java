package com.caltafen.library.http;

/**
 * Callbacks of one request, keyed by the request type. Every method has an empty default, so a
 * listener overrides only what it needs; the forms with ext are used when the request carries one.
 */
public abstract class QuRequestListener<T> {

    /** True: callbacks come on the thread that sent the request (the main thread). */
    private boolean runningInCurrentThread = true;

    public QuRequestListener() {
    }

    public void onStart(int type) {
    }

    public void onSuccess(int type, T result) {
    }

    public void onSuccess(int type, T result, Object ext) {
    }

    public void onFailed(int type, String msg) {
    }

    public void onFailed(int type, String msg, Object ext) {
    }

    public void onCancle(int type) {
    }

    public void onProgress(int type, int percent) {
    }

    public boolean isRunningInCurrentThread() {
        return runningInCurrentThread;
    }

    public void setRunningInCurrentThread(boolean runningInCurrentThread) {
        this.runningInCurrentThread = runningInCurrentThread;
    }
}
