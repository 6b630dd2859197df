/* Stand-in for the NetEase IM SDK (not served by any registry): a finished call whose outcome goes to the callback on the main thread. */
package com.netease.nimlib.server;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;

class Call<T> implements InvocationFuture<T> {

    static final int OK = 200;
    /** wrong account or token */
    static final int AUTH_FAILED = 302;
    /** not allowed (e.g. not a member of the team) */
    static final int NO_PERMISSION = 802;
    static final int TEAM_NOT_FOUND = 803;
    /** no such item (e.g. a file not on this device) */
    static final int NOT_FOUND = 404;

    private final int code;
    private final T result;
    private final Throwable exception;

    private Call(int code, T result, Throwable exception) {
        this.code = code;
        this.result = result;
        this.exception = exception;
    }

    static <T> Call<T> success(T result) {
        return new Call<>(OK, result, null);
    }

    static <T> Call<T> failed(int code) {
        return new Call<>(code, null, null);
    }

    static <T> Call<T> exception(Throwable exception) {
        return new Call<>(0, null, exception);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    callback.onException(exception);
                } else if (code == OK) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        };
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(deliver);
        } else {
            deliver.run();
        }
    }
}
