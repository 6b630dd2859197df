/*
 * Posts or cancels one ongoing "in call" notification whose tap opens CommandCenterActivity. init
 * must run first; until then activeCallingNotification does nothing. The notification is built
 * once and cached, then posted or cancelled under a fixed ID. A static SparseArray records what is
 * posted, so every instance shares it and getNotifications exposes it.
 */
package com.solmelio.ydrm.im.session.mixpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.SparseArray;

import com.solmelio.ydrm.common.base.BaseApplication;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.activity.CommandCenterActivity;

public class AVChatKitNotification {

    /**
     * Used both as the notification ID and as the PendingIntent request code, so each post
     * replaces the same entry and cancel removes exactly it.
     */
    private static final int                         CALLING_NOTIFY_ID = 111;
    private Context                                  context;
    private NotificationManager                      notificationManager;
    private String                                   displayName;
    private Notification                             callingNotification;
    private static SparseArray<Notification>         notifications     = new SparseArray<Notification>();

    public void init() {
        this.context = BaseApplication.instance().getApplicationContext();
        // Inserted into the avchat_notification format string when the ticker text is built.
        this.displayName = context.getString(R.string.command_center);
        this.notificationManager = (NotificationManager) BaseApplication.instance().getSystemService(
                Context.NOTIFICATION_SERVICE);
    }

    private void buildCallingNotification() {
        // Builds only once per instance, so a displayName changed after the first build does not
        // show.
        if (callingNotification == null) {
            Intent localIntent = new Intent();
            localIntent.setClass(context, CommandCenterActivity.class);
            // With SINGLE_TOP, an already visible CommandCenterActivity is reused instead of
            // stacked again.
            localIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            String tickerText = String.format(context.getString(R.string.avchat_notification), displayName);
            PendingIntent localPendingIntent = PendingIntent.getActivity(context, CALLING_NOTIFY_ID, localIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            callingNotification = makeNotification(localPendingIntent, context.getString(R.string.in_call), tickerText,
                    tickerText, false, false);
            // FLAG_NO_CLEAR keeps clear-all from dismissing it; only the cancel at 158 removes it.
            callingNotification.flags |= Notification.FLAG_NO_CLEAR;
        }
    }

    private Notification makeNotification(PendingIntent pendingIntent, String header, String content,
                                          String tickerText, boolean ring, boolean vibrate) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // setTicker is called twice, and the later call with tickerText is the one that stays.
        builder.setContentTitle(header).setContentText(content).setTicker(content).setAutoCancel(false)
                // 用来设置当点击消息时系统将要启动的Intent
                .setContentIntent(pendingIntent).setTicker(tickerText).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.user_login_logo))
                .setSmallIcon(R.mipmap.user_login_logo);

        // Lights are always on. For example, vibrate true and ring false give DEFAULT_LIGHTS |
        // DEFAULT_VIBRATE. The calling notification passes both false, so it gets lights only.
        int defaults = Notification.DEFAULT_LIGHTS;

        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }

        if (ring) {
            defaults |= Notification.DEFAULT_SOUND;
        }

        builder.setDefaults(defaults);

        return builder.build();
    }

    public void activeCallingNotification(boolean enable) {
        // The manager is still null before init, so calls made earlier are silently ignored.
        if (notificationManager == null) {
            return;
        }

        if (enable) {
            buildCallingNotification();
            notificationManager.notify(CALLING_NOTIFY_ID, callingNotification);
            notifications.put(CALLING_NOTIFY_ID, callingNotification);
        } else {
            notificationManager.cancel(CALLING_NOTIFY_ID);
            // Removing a key that is absent does nothing, so disabling twice is harmless.
            notifications.remove(CALLING_NOTIFY_ID);
        }
    }

    /**
     * Returns the live static array itself, so callers see later puts and removes.
     */
    public static SparseArray<Notification> getNotifications() {
        return notifications;
    }

}
