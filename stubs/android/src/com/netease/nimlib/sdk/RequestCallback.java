/* Stand-in for the NetEase IM SDK (not served by any registry): result of an asynchronous call, delivered on the main thread. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T result);

    /** code: the server's response code (not 200) */
    void onFailed(int code);

    void onException(Throwable exception);
}
