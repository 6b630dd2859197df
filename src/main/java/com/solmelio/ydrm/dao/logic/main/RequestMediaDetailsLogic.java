/*
 * Loads one content item. The MediaDetailsParams under "media_details" is stored at construction,
 * and invokeLogic wraps LogicDataManager.getContentInfo in a RequestAction typed for ContentItem
 * before passing it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.main.MediaDetailsParams;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;

/**
 * @decs: 媒体详情
 */
public class RequestMediaDetailsLogic extends BaseLogic {

    private MediaDetailsParams commonParam;

    protected RequestMediaDetailsLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        commonParam = data.getParcelable("media_details");
    }

    @Override
    public void invokeLogic() {
        // defaultCallBack, inherited from BaseLogic, is the callback given to the action. The
        // generic type only declares the expected result, since call() itself returns Object.
        RequestAction<ContentItem> action = new RequestAction<ContentItem>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getContentInfo(commonParam);
            }
        };
        fireConcurrenceTask(action);
    }
}
