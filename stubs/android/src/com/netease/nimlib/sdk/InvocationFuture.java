/* Stand-in for the NetEase IM SDK (not served by any registry): the pending result of a service call. */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    /** The callback runs on the main thread once the call has finished. */
    void setCallback(RequestCallback<T> callback);
}
