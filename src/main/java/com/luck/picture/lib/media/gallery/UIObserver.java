/*
 * The single callback an observer registered with ObserverManager implements to receive dispatched
 * events.
 */
package com.luck.picture.lib.media.gallery;

/**
 * 界面观察者：接收 ObserverManager 分发的事件
 */
public interface UIObserver {
    void onReceiverNotify(int obsId, Object model, int bizType);
}
