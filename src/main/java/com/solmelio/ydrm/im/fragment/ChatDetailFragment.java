/*
 * Shows one conversation. initData reads the session id and type from the arguments, builds the
 * message list over items, and builds the action buttons. It then registers for local clear events
 * and loads the history. Typed text goes through sendMessage, which checks the customization,
 * appends the message at once and refreshes its row when the SDK reports the outcome. Each action
 * gets a shared Container and its position index. Their activity results come back through
 * onActivityResult and are routed by the index carried in the request code. The observer
 * registered in initData is removed in onDestroyView.
 */
package com.solmelio.ydrm.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.dao.model.response.im.TeamworkTaskInfo;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.activity.TeamResourceActivity;
import com.solmelio.ydrm.im.session.SessionHelper;
import com.solmelio.ydrm.im.session.actions.FileAction;
import com.solmelio.ydrm.im.session.actions.MyImageAction;
import com.solmelio.ydrm.im.session.actions.MyVideoAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页：会话的消息列表和输入面板（文字发送，“+”展开的图片、视频、文件等动作）。
 * 参数 "contact_id"（对方账号或群id）、"extra_type"（会话类型）。
 * 动作启动的页面的结果由宿主 Activity 转回 {@link #onActivityResult}，按请求码交给发起的动作。
 */
public class ChatDetailFragment extends BaseFragment implements ModuleProxy, MessageListPanelHelper.LocalMessageObserver {

    /**
     * 打开时载入的历史消息条数
     */
    private static final int LOAD_MESSAGE_COUNT = 100;

    /**
     * Both stay null when the fragment has no arguments; newInstance sets both.
     */
    protected String sessionId;
    protected SessionTypeEnum sessionType;
    /**
     * getActionList reads this only once, during initData. It must therefore be set before then
     * for its extra actions to appear. When it is null, every message may be sent.
     */
    protected SessionCustomization customization;
    /**
     * Set through setTaskInfo. The task detail click does nothing while this, its content or its
     * data is null.
     */
    private TeamworkTaskInfo taskInfo;

    private RecyclerView messageListView;
    private EditText messageEditText;
    private LinearLayout actionsLayout;
    private TextView taskDetailTv;
    /**
     * The adapter reads this list directly, so every change to it must be followed by a notify
     * call on adapter.
     */
    private final List<IMMessage> items = new ArrayList<>();
    private BaseMultiItemFetchLoadAdapter adapter;
    /**
     * An action's position in this list is its index, which onActivityResult decodes from the
     * request code.
     */
    private List<BaseAction> actions = new ArrayList<>();

    public static ChatDetailFragment newInstance(String contactId, SessionTypeEnum sessionEnum) {
        ChatDetailFragment fragment = new ChatDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contact_id", contactId);
        bundle.putSerializable("extra_type", sessionEnum);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_detail;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            sessionId = bundle.getString("contact_id");
            sessionType = (SessionTypeEnum) bundle.getSerializable("extra_type");
        }
        SessionHelper.init();
        messageListView = mRootView.findViewById(R.id.message_list_view);
        messageEditText = mRootView.findViewById(R.id.edit_text_message);
        actionsLayout = mRootView.findViewById(R.id.actions_layout);
        taskDetailTv = mRootView.findViewById(R.id.task_detail_tv);
        adapter = new BaseMultiItemFetchLoadAdapter(items);
        messageListView.setLayoutManager(new LinearLayoutManager(getContext()));
        messageListView.setAdapter(adapter);

        mRootView.findViewById(R.id.button_send_message).setOnClickListener(v -> onTextMessageSend());
        ImageView moreButton = mRootView.findViewById(R.id.button_more_function);
        // Toggles the panel. Tapping an action also hides it.
        moreButton.setOnClickListener(v -> actionsLayout.setVisibility(
                actionsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        taskDetailTv.setOnClickListener(v -> {
            if (taskInfo != null && taskInfo.getContent() != null && taskInfo.getContent().getData() != null) {
                TeamResourceActivity.startAction(getActivity(), taskInfo.getContent().getData().getTaskId());
            }
        });
        initActions();
        // true registers this fragment; onDestroyView passes false with the same instance to undo
        // it.
        MessageListPanelHelper.getInstance().registerObserver(this, true);
        loadMessages();
    }

    /**
     * 输入面板的动作：每个动作知道所在页面和会话，按位置生成请求码
     */
    private void initActions() {
        // getActionList is overridable, so a subclass changes the panel by returning another list.
        actions = getActionList();
        actionsLayout.removeAllViews();
        // One Container is shared by all actions: the same activity, the same session, and this
        // fragment as the ModuleProxy they send through.
        Container container = new Container(getActivity(), sessionId, sessionType, this);
        for (int i = 0; i < actions.size(); i++) {
            final BaseAction action = actions.get(i);
            // With the three default actions, the file action gets index 0, image 1 and video 2,
            // and customization actions follow from 3.
            action.setIndex(i);
            action.setContainer(container);
            TextView button = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_chat_action, actionsLayout, false);
            button.setText(action.getTitleId());
            // Puts the icon in the top drawable slot, above the title.
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            button.setOnClickListener(v -> {
                actionsLayout.setVisibility(View.GONE);
                action.onClick();
            });
            actionsLayout.addView(button);
        }
    }

    /**
     * 单聊：文件、图片、视频，以及定制中附加的动作
     */
    protected List<BaseAction> getActionList() {
        List<BaseAction> list = new ArrayList<>();
        list.add(new FileAction());
        list.add(new MyImageAction());
        list.add(new MyVideoAction());
        if (customization != null && customization.actions != null) {
            list.addAll(customization.actions);
        }
        return list;
    }

    /**
     * 载入会话的历史消息（从旧到新），并把会话的未读清零
     */
    private void loadMessages() {
        MsgService msgService = NIMClient.getService(MsgService.class);
        // An empty message for the session serves as the anchor. QUERY_OLD with LOAD_MESSAGE_COUNT
        // returns up to 100 earlier messages, and true asks for them oldest first.
        msgService.queryMessageListEx(MessageBuilder.createEmptyMessage(sessionId, sessionType),
                QueryDirectionEnum.QUERY_OLD, LOAD_MESSAGE_COUNT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // The query result replaces the whole list rather than merging into it,
                        // and the view then scrolls to the newest message.
                        if (code == ResponseCode.RES_SUCCESS && result != null && messageListView != null) {
                            items.clear();
                            items.addAll(result);
                            adapter.notifyDataSetChanged();
                            scrollToBottom();
                        }
                    }
                });
        // Not chained to the query, so the unread count is cleared as soon as loading starts,
        // whether or not the query succeeds.
        msgService.clearUnreadCount(sessionId, sessionType);
    }

    private void onTextMessageSend() {
        String text = messageEditText.getText().toString();
        // Whitespace-only input is ignored. Other text is sent exactly as typed, without trimming.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        // The input is cleared only when the message was accepted. A refused message leaves the
        // text in place for editing.
        if (sendMessage(message)) {
            messageEditText.setText("");
        }
    }

    /**
     * 是否允许发送（由定制决定，群聊另有成员检查）
     */
    public boolean isAllowSendMessage(IMMessage message) {
        return customization == null || customization.isAllowSendMessage(message);
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        // A refused message is marked failed and a toast is shown. It is never added to items, and
        // false is returned.
        if (!isAllowSendMessage(message)) {
            message.setStatus(MsgStatusEnum.fail);
            HToast.showShort(R.string.msg_send_not_allowed);
            return false;
        }
        // The message appears before the server answers; the callback later refreshes the same
        // row.
        items.add(message);
        adapter.notifyItemInserted(items.size() - 1);
        scrollToBottom();
        // false is passed as sendMessage's second argument to the SDK.
        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (code != ResponseCode.RES_SUCCESS) {
                            HToast.showShort(R.string.msg_send_failed);
                        }
                        // 发送状态（成功/失败）随消息刷新
                        int index = items.indexOf(message);
                        // The position is looked up again because rows may have changed since
                        // sending. If onClearMessages or loadMessages has replaced the list,
                        // indexOf returns -1 and no row is notified.
                        if (index >= 0 && adapter != null) {
                            adapter.notifyItemChanged(index);
                        }
                    }
                });
        return true;
    }

    private void scrollToBottom() {
        // Guards the empty case, where size - 1 would be -1.
        if (!items.isEmpty()) {
            messageListView.scrollToPosition(items.size() - 1);
        }
    }

    @Override
    public void onClearMessages(String account) {
        // Only a clear for this session's account empties the list; clears for other accounts are
        // ignored.
        if (account != null && account.equals(sessionId)) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求码的高位是动作的位置（见 BaseAction.makeRequestCode），低8位是动作自己的请求码
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, requestCode 0x205 (517) gives 517 >> 8 = 2, so index 1, the second action,
        // receives 517 & 0xff = 5. Codes below 256 give index -1 and are not routed.
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    public void setTaskInfo(TeamworkTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public void setTaskDetailTvVisiable(int visibility) {
        // Does nothing if called before initData has found the view.
        if (taskDetailTv != null) {
            taskDetailTv.setVisibility(visibility);
        }
    }

    @Override
    public void onDestroyView() {
        // Passes false with the same instance that initData registered, so that observer is
        // removed before the view goes away.
        MessageListPanelHelper.getInstance().registerObserver(this, false);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
