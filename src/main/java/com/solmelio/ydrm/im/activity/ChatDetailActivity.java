/*
 * Shows a one-to-one chat with a single contact. start puts the contact id, and the display name
 * only when it is non-empty, into the intent; initData shows the name or falls back to the id,
 * fetches the name when none was passed, and hides the settings button for users whose extension
 * data marks them as a center. It then builds a SessionCustomization that runs a local anti-spam
 * check before each send and creates sticker attachments, and hands it to a new P2P
 * ChatDetailFragment placed in the container. The proximity sensor is turned off for this screen.
 */
package com.solmelio.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;
import com.solmelio.ydrm.im.fragment.ChatDetailFragment;
import com.solmelio.ydrm.im.session.StickerAttachment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ChatDetailActivity extends BaseMessageActivity {

    @BindView(R2.id.name_tv)
    TextView nameTv;
    @BindView(R2.id.chat_config)
    ImageView chat_config;

    NimUserInfo user;
    private String contactId;
    private String userName;

    /**
     * Stays false when the user is not in the local cache, has no extension map, or the map lacks
     * "isCenter", so the settings button stays visible in those cases.
     */
    boolean  isCenter=false;

    @Override
    protected int getContentView() {
        return R.layout.activity_chat_detail;
    }

    @OnClick({R2.id.back_rl,R2.id.chat_config})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.back_rl) {
            finish();
        }else if(id==R.id.chat_config){
            ChatConfigActivity.start(this, contactId, SessionTypeEnum.P2P,null);
        }
    }

    public static void start(Activity activity, String contactId) {
        start(activity, contactId,null);
    }

    /**
     * An empty or null name adds no "name" extra, which later makes initData show the contact id
     * first and look up the real name.
     */
    public static void start(Activity activity, String contactId,String userName) {
        Intent intent = new Intent(activity, ChatDetailActivity.class);
        intent.putExtra("contact_id", contactId);
        if(!TextUtils.isEmpty(userName)){
            intent.putExtra("name",userName);
        }
        activity.startActivity(intent);
    }


    @Override
    protected void initData() {
        contactId = getIntent().getStringExtra("contact_id");
        userName=getIntent().getStringExtra("name");
        nameTv.setText(TextUtils.isEmpty(userName) ? contactId : userName);
        if(TextUtils.isEmpty(userName)){
            initUserName(contactId);
        }

        // A null result skips the extension check entirely, leaving isCenter false.
        user = NIMClient.getService(UserService.class).getUserInfo(contactId);

        // 扩展字段 isCenter 为 true 时隐藏设置按钮
        if (user != null) {
            Map<String, Object> map = user.getExtensionMap();
            if(map!=null&&!map.isEmpty()){
                if(map.containsKey("isCenter")){
                    isCenter = (boolean)map.get("isCenter");
                }
                if (isCenter) {
                    chat_config.setVisibility(View.GONE);
                }
            }
        }
        // Stored in the inherited field so BaseMessageActivity also forwards activity and
        // permission results to it.
        customization = new SessionCustomization() {

            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                super.onActivityResult(activity, requestCode, resultCode, data);
            }

            @Override
            public boolean isAllowSendMessage(final IMMessage message) {
                return checkLocalAntiSpam(message);
            }

            @Override
            public MsgAttachment createStickerAttachment(String category, String item) {
                return new StickerAttachment(category, item);
            }

        };

        // The customization is set before the fragment is added, so the fragment has it from its
        // first use.
        chatDetailFragment = ChatDetailFragment.newInstance(contactId, SessionTypeEnum.P2P);
        chatDetailFragment.setCustomization(customization);
        addFragment(R.id.container, chatDetailFragment);
    }


    /**
     * Reads the local user cache first; on a miss it fetches asynchronously and, in the callback,
     * shows the first returned user's name, or the contact id when the code is not 200 or the list
     * is null or empty.
     */
    private void initUserName(String account) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        if (info != null) {
            nameTv.setText(info.getName());
        } else {
            NIMClient.getService(UserService.class).fetchUserInfo(new ArrayList<>(Arrays.asList(account))).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                @Override
                public void onResult(int code, List<NimUserInfo> users, Throwable exception) {
                    if (code == 200 && users != null && !users.isEmpty()) {
                        for (NimUserInfo user : users) { // 展示查询到的第一个用户信息
                            nameTv.setText(user.getName());
                            break;
                        }
                    } else {
                        nameTv.setText(contactId);
                    }
                }
            });
        }
    }

    /**
     * Checks the text with "**" as the replacement; operator 1 swaps in the returned content and
     * allows sending, 2 blocks the message, 3 flags it for client anti-spam and allows it, and a
     * null result or any other operator (e.g. 0) allows it unchanged. For example, a result with
     * operator 2 makes isAllowSendMessage return false.
     */
    private static boolean checkLocalAntiSpam(IMMessage message) {
        LocalAntiSpamResult result = NIMClient.getService(MsgService.class).checkLocalAntiSpam(message.getContent(), "**");
        int op = result == null ? 0 : result.getOperator();
        switch (op) {
            case 1: // 命中，进行内容替换
                message.setContent(result.getContent());
                break;
            case 2: // 命中，进行拦截
                return false;
            case 3: // 命中，进行通知
                message.setClientAntiSpam(true);
                break;
            default:
                return true;
        }
        return true;
    }


    /**
     * Returning false means initSensor never runs, so no proximity listener is registered for this
     * chat screen.
     */
    @Override
    protected boolean enableSensor() {
        return false;
    }
}
