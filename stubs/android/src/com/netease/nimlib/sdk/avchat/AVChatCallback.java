/* Stand-in for the NetEase AVChat SDK (not served by any registry): the outcome of a call-server request, on the main thread. */
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {

    void onSuccess(T t);

    /** code: 403 no right, 404 no such room, 417 the room exists already */
    void onFailed(int code);

    void onException(Throwable exception);
}
