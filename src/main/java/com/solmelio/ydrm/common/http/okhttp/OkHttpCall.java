/*
 * Wraps an OkHttp Call as an HttpCall: cancel state is read from and passed to the Call, while
 * completion is a local flag that stays false until the owner calls setComplete.
 */
package com.solmelio.ydrm.common.http.okhttp;

import com.solmelio.ydrm.common.http.httpfacade.HttpCall;

import okhttp3.Call;

/**
 * @description 网络请求的封装，内部使用
 */

public class OkHttpCall extends HttpCall {

    private Call call;
    private boolean complete;

    public OkHttpCall(Call call) {
        this.call = call;
    }

    public void setComplete() {
        complete = true;
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean isCancel() {
        return call.isCanceled();
    }

    @Override
    public void cancel() {
        call.cancel();
    }
}
