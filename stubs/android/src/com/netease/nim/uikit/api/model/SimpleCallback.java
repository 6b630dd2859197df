/* Stand-in for the NetEase IM UIKit (not served by any registry): one callback for success and failure. */
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {

    /** code: the server's response code (200 on success) */
    void onResult(boolean success, T result, int code);
}
