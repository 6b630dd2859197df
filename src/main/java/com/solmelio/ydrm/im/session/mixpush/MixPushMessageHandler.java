/*
 * Turns a tapped push notification into a restart of the app at its launcher activity, carrying
 * the session to open. onNotificationClicked reads sessionID and sessionType from the payload,
 * wraps them in an empty IM message inside a one-item list, and starts the launcher with it under
 * EXTRA_NOTIFY_CONTENT. It returns false and starts nothing when the payload, either value, or a
 * launch component is missing.
 */
package com.solmelio.ydrm.im.session.mixpush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Map;

/**
 * 推送通知点击的处理：推送携带的 payload（sessionID、sessionType）说明了要打开的会话。
 * 以应用的启动页重新拉起应用，会话以一条消息放在 EXTRA_NOTIFY_CONTENT 里交给启动页，
 * 由启动页/主页打开该会话。
 */
public class MixPushMessageHandler {

    /**
     * 由内部拉活传递的 intent 要以这个为key，保存序列化消息数据（与 SplashActivity、MainActivity 一致）
     */
    public static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";

    /**
     * @param payload 推送附带的数据；sessionType 为云信的会话类型值：0 单聊，1 群聊
     * @return payload 指明了会话并已拉起启动页时为 true，否则 false（不做处理）
     */
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        if (payload == null) {
            return false;
        }
        String sessionId = payload.get("sessionID");
        String sessionType = payload.get("sessionType");
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(sessionType)) {
            return false;
        }
        // The launcher is looked up at run time from the package's launch intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        if (launcher == null) {
            return false;
        }

        // Only "1" after trimming means a team: " 1 " gives Team, while "0", "2" or any other text
        // gives P2P.
        SessionTypeEnum type = "1".equals(sessionType.trim()) ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
        ArrayList<IMMessage> imMessages = new ArrayList<>();
        imMessages.add(MessageBuilder.createEmptyMessage(sessionId, type));

        Intent notifyIntent = new Intent();
        notifyIntent.setComponent(launcher);
        notifyIntent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK is needed when the context is not an activity; CLEAR_TOP closes any activities
        // stacked above an existing launcher instance.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notifyIntent.putExtra(EXTRA_NOTIFY_CONTENT, imMessages);
        context.startActivity(notifyIntent);
        return true;
    }
}
