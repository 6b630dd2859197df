/*
 * Requests the news flash list. The NewsFlashParams under "news_flash_list" is kept from
 * construction and given to LogicDataManager.requestNewsFlashList inside a RequestAction typed for
 * NewsFlashResponse, which invokeLogic submits through fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.main.NewsFlashParams;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashResponse;

/**
 * @decs: 新闻快讯
 */
public class RequestNewsFlashLogic extends BaseLogic {

    private NewsFlashParams params;

    /**
     * Protected, so it can be created only from this package or a subclass. super(...) runs first
     * as Java requires, and only then is the Bundle read.
     */
    protected RequestNewsFlashLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);

        this.params = data.getParcelable("news_flash_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<NewsFlashResponse> action = new RequestAction<NewsFlashResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestNewsFlashList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
