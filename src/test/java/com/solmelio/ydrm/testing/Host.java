package com.solmelio.ydrm.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;

import com.solmelio.ydrm.common.http.logic.LogicService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The host's part that a device does by itself: LogicService bound and listed as running, in its
 * own process (":logic" in the manifest), so that every message between the presenters and the
 * service crosses a process boundary: its Bundle is parcelled, as Binder does between processes.
 */
public class Host {

    public static void startLogicService() {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter starts once per JVM and keeps the first test's Application; a device's new process
        // has its own, so navigation without a context must start activities on this run's one.
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        LogicService service = Robolectric.buildService(LogicService.class).create().get();
        ComponentName name = new ComponentName(app, LogicService.class);
        Messenger toService = new Messenger(service.onBind(null));
        // A device connects one ServiceConnection once however often it is bound while the bind is
        // pending (BasePresenter binds in its constructor, in start() and on its first request);
        // connected at once, as there, the presenter sends each request once.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, LogicService.class), name, acrossProcesses(toService).getBinder());
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = name;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(info));
    }

    /**
     * A Messenger that hands each message on to target as another process receives it: its data is
     * copied when it is sent, in the sender's thread, as Binder copies it, so that the sender may
     * change its Bundle afterwards.
     */
    private static Messenger acrossProcesses(Messenger target) {
        return new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                Message copy = Message.obtain(null, msg.what);
                Parcel parcel = Parcel.obtain();
                parcel.writeBundle(msg.getData());
                parcel.setDataPosition(0);
                copy.setData(parcel.readBundle(Host.class.getClassLoader()));
                parcel.recycle();
                copy.replyTo = msg.replyTo == null ? null : acrossProcesses(msg.replyTo);
                return super.sendMessageAtTime(copy, uptimeMillis);
            }

            @Override
            public void handleMessage(Message msg) {
                Message received = Message.obtain(msg);
                try {
                    target.send(received);
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /**
     * Runs the main looper for this long, so that background replies are handled; the looper's
     * clock runs with it, as a device's does, so that delayed work comes due.
     */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until the condition holds (replies come from background threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
