/*
 * Base for logic units that run network work on two action queues and send results back to a
 * client over a Messenger. A subclass implements invokeLogic, starts work with
 * fireOrderActionQueue or fireConcurrenceTask, and passes defaultCallBack or a progress callback.
 * Each callback writes into the one param Bundle and sends it as a Message to replyTo. Because
 * that Bundle is reused, every reply also carries keys left by earlier replies.
 */
package com.solmelio.ydrm.common.http.logic;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;

import com.solmelio.ydrm.common.http.action.IActionCallBack;
import com.solmelio.ydrm.common.http.action.concqueue.ConcurrenceActionQueue;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.action.orderqueue.AsyncOrderActionQueue;
import com.solmelio.ydrm.common.http.httpfacade.Http;

/*
 * 基础Logic抽象类
 */
public abstract class BaseLogic {

    protected ConcurrenceActionQueue mConcurrenceQueue = new ConcurrenceActionQueue();    //并发响应队列
    protected AsyncOrderActionQueue mOrderQueue = new AsyncOrderActionQueue();    //异步串行响应队列

    protected Context context;
    protected Messenger replyTo; //消息转发客户端
    /**
     * The Bundle given at construction; callbacks add result and progress keys to it in place
     * instead of building a new one.
     */
    protected Bundle param; //参数保存
    protected DefaultCallBack defaultCallBack;

    protected BaseLogic(Context context, Messenger logicStub, Bundle param) {
        this.context = context;
        this.replyTo = logicStub;
        this.param = param;
        // Raw type, so any result reaches onNextCallback, which then casts it to Parcelable.
        defaultCallBack = new DefaultCallBack<>();
    }

    /**
     * 触发异步串行队列
     *
     * @param firstTask
     * @param input
     * @param callBack
     */
    protected void fireOrderActionQueue(AsyncOrderActionQueue.Task firstTask, Object input, IActionCallBack callBack) {
        if (mOrderQueue != null) {
            mOrderQueue.fireActionsInQueue(firstTask, input, callBack);
        }
    }

    /**
     * 触发并发队列
     */
    protected void fireConcurrenceTask(RequestAction action) {
        if (mConcurrenceQueue != null) {
            // Each call wraps its one action in a new Task.
            ConcurrenceActionQueue.Task task = new ConcurrenceActionQueue.Task();
            task.addAction(action);
            mConcurrenceQueue.fireEvents(task);
        }
    }

    /**
     * 取消请求任务,课子类扩充
     */
    public void cancelTask() {
        // Only the concurrence queue is cancelled here; work fired through mOrderQueue keeps
        // running unless a subclass override stops it.
        if (mConcurrenceQueue != null) {
            mConcurrenceQueue.cancelAction();
        }
    }

    /**
     * 必须实现的业务逻辑执行接口
     */
    public abstract void invokeLogic();


    /**
     * 回复处理结果
     *
     * @param mEngineMessenger 主线程消息转发器
     * @param bundle           回复数据
     */
    protected void replyRequest(Messenger mEngineMessenger, Bundle bundle) {

        // replyRequest sends with what code 130, while the download and upload progress paths send
        // with 134 and 135, so the receiver tells replies apart by this value. If send throws
        // RemoteException, the reply is printed and dropped.
        Message msg = Message.obtain(null, 130);
        msg.setData(bundle);
        try {
            mEngineMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    protected void replyDownloadProcess(Messenger mEngineMessenger, Bundle bundle) {
        Message msg = Message.obtain(null, 134);
        msg.setData(bundle);
        try {
            mEngineMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    protected void replyUploadProcess(Messenger mEngineMessenger, Bundle bundle) {
        Message msg = Message.obtain(null, 135);
        msg.setData(bundle);
        try {
            mEngineMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each progress step overwrites the three download_ keys and sends the whole Bundle, so a
     * later result reply still holds the last progress values.
     */
    public Http.DownloadRequestBuilder.ProcessCallback downloadProcessCallback = new Http.DownloadRequestBuilder.ProcessCallback() {

        @Override
        public void process(long currentSize, long totalSize, boolean result) {
            param.putLong("download_currentSize", currentSize);
            param.putLong("download_totalSize", totalSize);
            param.putBoolean("download_result", result);
            replyDownloadProcess(replyTo, param);
        }
    };

    public Http.PostFileRequestBuilder.ProcessCallback uploadProcessCallback = new Http.PostFileRequestBuilder.ProcessCallback() {

        @Override
        public void process(long currentSize, long totalSize, boolean result) {
            param.putLong("upload_currentSize", currentSize);
            param.putLong("upload_totalSize", totalSize);
            param.putBoolean("upload_result", result);
            replyUploadProcess(replyTo, param);
        }
    };

    public class DefaultCallBack<T> implements IActionCallBack<T> {

        @Override
        public void onStartCallback() {

        }

        @Override
        public void onNextCallback(T t) {
            // T must be Parcelable or this cast throws ClassCastException.
            param.putParcelable("ret", (Parcelable) t);
            replyRequest(replyTo, param);
        }

        @Override
        public void onFinishedCallback() {

        }

        @Override
        public void onErrorCallback(Throwable e) {
            // No error detail is added, so a "ret" left by an earlier onNextCallback is still
            // sent.
            replyRequest(replyTo, param);
        }
    }
}
