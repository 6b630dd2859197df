/*
 * Pairs a chat-search View with its Presenter, and because View extends IBaseView<Presenter>,
 * setPresenter hands the view this exact presenter type. The presenter offers two searches. One
 * runs inside a single session, identified by id and SessionTypeEnum, plus a uuid and a
 * MsgIndexRecord. The other runs over recent contacts from a plain content string. The view
 * declares one callback for each search: a list of IMMessage for the session search and a list of
 * AbsContactItem for the recent search.
 */
package com.solmelio.ydrm.dao.wrapper.im;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

import java.util.List;

public interface ChatSearchWrapper {

    interface View extends IBaseView<Presenter> {

        void handleSearchSessionResult(List<IMMessage> messages);

        void handleSearchRecentResult(List<AbsContactItem> items);
    }

    interface Presenter extends IBasePresenter {

        void searchSession(String sid, SessionTypeEnum sessionTypeEnum,
                           String uuid, MsgIndexRecord lastItem);

        void searchRecent(String content);
    }
}
