/*
 * Declares the contract for renaming and deleting a resource. Both calls take ResourceParams and
 * report through the one handleSuccess handler with a CommonResponse, so the handler alone cannot
 * tell which call finished.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.model.params.work.ResourceParams;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 个人素材：重命名与删除
 */
public interface ResourceWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSuccess(CommonResponse result);
    }

    interface Presenter extends IBasePresenter {
        void renameResource(ResourceParams resourceParams);
        void deleteResource(ResourceParams resourceParams);
    }
}
