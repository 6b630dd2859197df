/*
 * Sends rename and delete requests for a resource and reports the outcome to one view. Each
 * request method puts the ResourceParams under the key resource and the logic class name under
 * request_logic in a Bundle, then passes it to requestData. handleReply matches the returned logic
 * name and calls handleSuccess or handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.logic.work.DeleteResourceLogic;
import com.solmelio.ydrm.dao.logic.work.ReNameResourceLogic;
import com.solmelio.ydrm.dao.model.params.work.ResourceParams;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ResourceWrapper;

public class ResourcePresenter extends BasePresenter implements ResourceWrapper.Presenter{
    private ResourceWrapper.View mView;
    public ResourcePresenter(Context context, ResourceWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T baseResponse) {
        // Rename is matched with equals, delete with equalsIgnoreCase. The request methods store
        // each class name unchanged, so either comparison matches its own request.
        if (ReNameResourceLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                // Both successes call the same handleSuccess with a CommonResponse, so the
                // callback alone does not tell a rename from a delete.
                mView.handleSuccess((CommonResponse) baseResponse);
            } else {
                mView.handleError(ReNameResourceLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (DeleteResourceLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            if (baseResponse._success) {
                mView.handleSuccess((CommonResponse) baseResponse);
            } else {
                mView.handleError(DeleteResourceLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        }
    }

    @Override
    public void renameResource(ResourceParams resourceParams) {
        Bundle bundle = new Bundle();
        // Both requests use the same key resource; only the request_logic value differs.
        bundle.putParcelable("resource", resourceParams);
        bundle.putString("request_logic", ReNameResourceLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void deleteResource(ResourceParams resourceParams) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("resource", resourceParams);
        bundle.putString("request_logic", DeleteResourceLogic.class.getName());
        requestData(bundle);
    }

}
