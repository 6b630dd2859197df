/*
 * Requests the reporter list and hands it to a ReportListWrapper view. requestReporterList puts
 * the MapParams and GetReporterListLogic's class name into a Bundle and calls the inherited
 * requestData. The reply comes back through handleReply, which matches that same class name and
 * sends a success to handleList or a failure to handleError. start gives the view this presenter
 * before it calls onStart.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.GetReporterListLogic;
import com.solmelio.ydrm.dao.model.params.work.MapParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ReportListWrapper;

public class GetReportListPresenter extends BasePresenter implements ReportListWrapper.Presenter{

    private ReportListWrapper.View mView;

    public GetReportListPresenter(Context context, ReportListWrapper.View view) {
        super(context);
        mView = view;
    }

    /**
     * 开始加载数据
     */
    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    /**
     * 停止加载数据
     */
    @Override
    public void stop() {
        onStop(context);
    }

    /**
     * 处理请求结果并回调给界面
     */
    @Override
    protected <T extends BaseResponse> void handleReply(String logic, T result) {
        // Replies under any other logic name are ignored. On success the result is cast to
        // ReporterListBean, so any other response type arriving here would throw
        // ClassCastException.
        if (GetReporterListLogic.class.getName().equals(logic)) {
            if (result._success) {
                mView.handleList((ReporterListBean)result);
            } else {
                mView.handleError(GetReporterListLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void requestReporterList(MapParams param) {
        Bundle arg = new Bundle();
        arg.putParcelable("reporter_list", param);
        arg.putString("request_logic", GetReporterListLogic.class.getName());
        requestData(arg);
    }
}
