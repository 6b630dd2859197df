package com.solmelio.ydrm.common.http.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.solmelio.ydrm.common.utils.Logger;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the presenters' requests: a message 129 names the Logic class under "request_logic"; the
 * service builds it through its (Context, Messenger, Bundle) constructor with the message's
 * replyTo and data and calls invokeLogic. With "is_cancel_request" set, the running Logic of
 * that class is cancelled instead.
 */
public class LogicService extends Service {
    private final Map<String, BaseLogic> runningLogic = new HashMap<>();

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 129) {
                handleRequest(msg.getData(), msg.replyTo);
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private void handleRequest(Bundle data, Messenger replyTo) {
        data.setClassLoader(getClassLoader());
        String logicName = data.getString("request_logic");
        if (data.getBoolean("is_cancel_request")) {
            BaseLogic logic = runningLogic.remove(logicName);
            if (logic != null) {
                logic.cancelTask();
            }
            return;
        }
        try {
            Constructor<?> constructor = Class.forName(logicName)
                    .getDeclaredConstructor(Context.class, Messenger.class, Bundle.class);
            constructor.setAccessible(true);
            BaseLogic logic = (BaseLogic) constructor.newInstance(this, replyTo, data);
            runningLogic.put(logicName, logic);
            logic.invokeLogic();
        } catch (Exception e) {
            Logger.e("LogicService", "no logic for " + logicName + ": " + e);
        }
    }
}
