/*
 * Runs two chat searches for a ChatSearchWrapper.View and hands the results back to it.
 * searchSession asks the SDK's LuceneService for one page of matches inside a conversation and
 * passes on the messages of the matching records. searchRecent loads recent contacts from
 * MsgService, turns each P2P or team session into an IContact through makeContact, and keeps those
 * whose display name contains the search text. start links the view to this presenter, and results
 * reach the view only inside the SDK callbacks, not as return values.
 */
package com.solmelio.ydrm.dao.presenter.im;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.search.LuceneService;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.im.ChatSearchWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天搜索：在单个会话内按关键词分页搜索消息，或按名称搜索最近联系人（单聊与群）。
 * Both searches run against the IM SDK's local data, so no request goes through LogicService.
 */
public class ChatSearchPresenter extends BasePresenter implements ChatSearchWrapper.Presenter {

    /**
     * 每页消息条数，与界面判断是否还有更多时用的 30 一致
     */
    private static final int PAGE_SIZE = 30;

    /**
     * Receives both search results. It is set once in the constructor, and stop does not clear it.
     */
    private ChatSearchWrapper.View mView;

    public ChatSearchPresenter(Context context, ChatSearchWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void start() {
        // The view gets this presenter before onStart runs the base start-up with the stored
        // context.
        mView.setPresenter(this);
        onStart(this.context);
    }

    @Override
    public void stop() {
        onStop(this.context);
    }

    /**
     * Left empty: both searches answer through SDK callbacks that call mView directly.
     */
    @Override
    protected <T extends BaseResponse> void handleReply(String type, T reply) {
    }

    /**
     * 会话内搜索：keyword 为关键词，sessionId 为会话 id，lastItem 为上一页最后一条（null 从头搜索）。
     * 失败时回调 null，搜到 0 条时回调空列表。
     */
    @Override
    public void searchSession(String keyword, SessionTypeEnum sessionTypeEnum,
                              String sessionId, MsgIndexRecord lastItem) {
        // The call only queues the search. The view hears back later in onResult, not when this
        // method returns.
        NIMClient.getService(LuceneService.class)
                .searchSessionPage(keyword, sessionTypeEnum, sessionId, lastItem, PAGE_SIZE)
                .setCallback(new RequestCallbackWrapper<List<MsgIndexRecord>>() {
                    @Override
                    public void onResult(int code, List<MsgIndexRecord> result, Throwable exception) {
                        // A null result counts as failure even when the code is 200.
                        if (code != 200 || result == null) {
                            mView.handleSearchSessionResult(null);
                            return;
                        }
                        List<IMMessage> messages = new ArrayList<>();
                        for (MsgIndexRecord record : result) {
                            // Records without a message are dropped, so the list passed on can be
                            // shorter than the records returned; for example, 30 records with 2
                            // lacking a message give 28 messages.
                            if (record.getMessage() != null) {
                                messages.add(record.getMessage());
                            }
                        }
                        mView.handleSearchSessionResult(messages);
                    }
                });
    }

    /**
     * 最近联系人搜索：名称（用户名或群名）包含 content 的最近会话。
     */
    @Override
    public void searchRecent(final String content) {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> result, Throwable exception) {
                        // Starts empty, so a failed query reports an empty list, unlike
                        // searchSession, which reports null.
                        List<AbsContactItem> items = new ArrayList<>();
                        if (code == 200 && result != null) {
                            for (RecentContact recent : result) {
                                IContact contact = makeContact(recent);
                                // contains is case-sensitive and matches substrings: content "ab"
                                // keeps "Cabin" but not "AB". An empty content keeps every contact
                                // that has a non-empty name.
                                if (contact != null && !TextUtils.isEmpty(contact.getDisplayName())
                                        && contact.getDisplayName().contains(content)) {
                                    // ContactItem receives the contact's own type, 1 or 2 from
                                    // makeContact, as its item type.
                                    items.add(new ContactItem(contact, contact.getContactType()));
                                }
                            }
                        }
                        mView.handleSearchRecentResult(items);
                    }
                });
    }

    /**
     * 单聊为类型 1（用户），群聊为类型 2（群）；本地查不到资料的会话不参与搜索。
     */
    private IContact makeContact(RecentContact recent) {
        // id, type and name are final so that the anonymous IContact below can capture them. Their
        // values are fixed when the contact is made, so a later rename does not show in it.
        final String id = recent.getContactId();
        final int type;
        final String name;
        if (recent.getSessionType() == SessionTypeEnum.P2P) {
            // Even when the user info exists, its name can be null; searchRecent's empty-name
            // check then drops the contact.
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(id);
            if (userInfo == null) {
                return null;
            }
            type = 1;
            name = userInfo.getName();
        } else if (recent.getSessionType() == SessionTypeEnum.Team) {
            // Team data comes from the UI kit's team provider rather than from an SDK service.
            Team team = NimUIKit.getTeamProvider().getTeamById(id);
            if (team == null) {
                return null;
            }
            type = 2;
            name = team.getName();
        } else {
            // Any other session type yields no contact and is left out of the results.
            return null;
        }
        return new IContact() {
            @Override
            public String getContactId() {
                return id;
            }

            @Override
            public int getContactType() {
                return type;
            }

            @Override
            public String getDisplayName() {
                return name;
            }
        };
    }
}
