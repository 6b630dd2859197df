/*
 * Contract for loading clue types: requestClueTypes takes the shared CommonParam, and
 * handleClueTypesResponse receives a ClueTypesResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.ClueTypesResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface ClueListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleClueTypesResponse(ClueTypesResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestClueTypes(CommonParam params);
    }
}
