package com.solmelio.ydrm.common.http.action;

/**
 * What a queued action reports: start, its result, its end, or the error it ended with.
 */
public interface IActionCallBack<T> {
    void onStartCallback();

    void onNextCallback(T t);

    void onFinishedCallback();

    void onErrorCallback(Throwable e);
}
