/* Stand-in for the NetEase IM SDK (not served by any registry): a listener registered with an observe... method. */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    /** Runs on the main thread for each event. */
    void onEvent(T t);
}
