/*
 * Keeps one process-wide map from event code to observer list, held by a lazily created singleton.
 * Registering and removing an observer lock the instance. notifyObservers copies the target list
 * under that same lock and calls the observers after releasing it. The screen broadcast receiver
 * is registered on the application context at most once and is not unregistered here.
 */
package com.luck.picture.lib.media.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件分发：观察者按事件号登记，notifyObservers 把事件交给登记了该事件号的观察者。
 * 亮屏/灭屏事件来自系统广播，第一次有 Context 观察者登记时注册接收。
 */
public class ObserverManager {

    public static final int ACTION_SCREEN_ON = 0x1001;
    public static final int ACTION_SCREEN_OFF = 0x1002;

    private final Map<Integer, List<UIObserver>> observers = new HashMap<>();
    /**
     * This flag is set before the receiver is registered and is never reset, so later Context
     * observers never add a second receiver.
     */
    private boolean screenReceiverRegistered;

    private static class Holder {
        private static final ObserverManager INSTANCE = new ObserverManager();
    }

    private ObserverManager() {
    }

    public static ObserverManager getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized void registerObserver(int action, UIObserver observer) {
        List<UIObserver> list = observers.get(action);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(action, list);
        }
        // Registering the same observer twice for one event is ignored, so it is notified once per
        // event.
        if (!list.contains(observer)) {
            list.add(observer);
        }
        if (!screenReceiverRegistered && observer instanceof Context
                && (action == ACTION_SCREEN_ON || action == ACTION_SCREEN_OFF)) {
            screenReceiverRegistered = true;
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            ((Context) observer).getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Any action other than screen-off counts as screen-on. Screen events carry a
                    // null model and a bizType of 0.
                    notifyObservers(Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
                            ? ACTION_SCREEN_OFF : ACTION_SCREEN_ON, null, 0);
                }
            }, filter);
        }
    }

    /**
     * 从所有事件中移除该观察者
     */
    public synchronized void unRegisterObserver(UIObserver observer) {
        for (List<UIObserver> list : observers.values()) {
            list.remove(observer);
        }
    }

    public void notifyObservers(int action, Object model, int bizType) {
        List<UIObserver> targets;
        synchronized (this) {
            List<UIObserver> list = observers.get(action);
            // Working on a copy lets an observer register or unregister during its own callback
            // without a ConcurrentModificationException, and the callbacks run without holding the
            // lock.
            targets = list == null ? new ArrayList<UIObserver>() : new ArrayList<>(list);
        }
        for (UIObserver observer : targets) {
            observer.onReceiverNotify(action, model, bizType);
        }
    }
}
