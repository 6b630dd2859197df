package com.solmelio.ydrm.common.http.action.concqueue;

import com.solmelio.ydrm.common.http.action.IActionCallBack;

/**
 * One request run off the main thread: call() does the work and its result goes to the callback;
 * an exception goes to onErrorCallback. A cancelled action reports no result.
 */
public abstract class RequestAction<T> {
    private final IActionCallBack<T> callBack;
    private volatile boolean cancelled;

    public RequestAction(IActionCallBack<T> callBack) {
        this.callBack = callBack;
    }

    public abstract Object call();

    @SuppressWarnings("unchecked")
    void run() {
        if (cancelled) {
            return;
        }
        callBack.onStartCallback();
        try {
            Object result = call();
            if (!cancelled) {
                callBack.onNextCallback((T) result);
            }
        } catch (Throwable e) {
            if (!cancelled) {
                callBack.onErrorCallback(e);
            }
        } finally {
            callBack.onFinishedCallback();
        }
    }

    void cancel() {
        cancelled = true;
    }
}
