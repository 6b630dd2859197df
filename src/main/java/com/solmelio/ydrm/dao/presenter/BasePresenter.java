/*
 * Sends work to LogicService through a Messenger and receives the results on a client Handler.
 * request wraps the params in a Bundle tagged with a logic class name, and requestData records it
 * in requestingList and either sends it or caches it in requestCache and binds the service.
 * onServiceConnected then flushes that cache. Replies reach MessengerHandler, which turns
 * token-status responses into login prompts and routes everything else to handleReply and the
 * progress hooks. onStop cancels requests that are still outstanding and unbinds, so it must be
 * called with the same context that onStart bound with.
 */
package com.solmelio.ydrm.dao.presenter;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.LogicService;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.common.utils.ServiceUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.CommonShowDialog;
import com.solmelio.ydrm.dao.R;
import com.solmelio.ydrm.dao.model.params.BaseParam;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BasePresenter implements IBasePresenter {

    /**
     * Uses the runtime subclass name, so log lines show the concrete presenter.
     */
    private final String TAG = getClass().getSimpleName();

    protected Context context;
    protected Messenger clientMsger;
    private Messenger serviceMsger;
    /**
     * Holds requests waiting for a live service Messenger; it is emptied and resent when the
     * connection comes up, and cleared in onStop.
     */
    private List<Bundle> requestCache;
    /**
     * Holds every request passed to requestData until a reply with the same request_logic arrives.
     * It is created lazily, so it stays null until the first request.
     */
    protected List<Bundle> requestingList;

    /**
     * When true, handleMessage keeps processing messages even without an active binding, and the
     * constructor taking this flag does not bind.
     */
    private boolean isBroadcast;
    private boolean serviceBinded = false;
    private boolean bindRequested = false;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMsger = new Messenger(service);
            serviceBinded = true;
            Logger.d(TAG, "connected!");
            // The cache is copied before clearing because sendRequest re-adds to requestCache on
            // failure, which would otherwise modify the list being iterated.
            List<Bundle> pending = new ArrayList<>(requestCache);
            requestCache.clear();
            for (Bundle data : pending) {
                sendRequest(data, false);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // serviceBinded stays true after a disconnect. requestData then caches requests until
            // serviceMsger is set again.
            serviceMsger = null;
            Logger.d(TAG, "disconnected!");
        }
    };

    private CommonShowDialog dialog;

    protected BasePresenter(Context context) {
        this.context = context;
        clientMsger = new Messenger(new MessengerHandler());
        requestCache = new ArrayList<>();
        onStart(context);
    }

    /**
     * Unlike the other constructor, this one does not call onStart, so no binding happens until
     * requestData or a subclass calls it.
     */
    protected BasePresenter(Context context, boolean isBroadcast) {
        this.context = context;
        this.isBroadcast = isBroadcast;
        clientMsger = new Messenger(new MessengerHandler());
        requestCache = new ArrayList<>();
    }

    /**
     * bindRequested records that bindService was called, so onStop unbinds even when the
     * connection never completed and serviceBinded is still false.
     */
    protected void onStart(Context context) {
        if (!serviceBinded) {
            context.bindService(new Intent(context, LogicService.class), connection, Context.BIND_AUTO_CREATE);
            bindRequested = true;
        }
        Logger.d(TAG, "onStart invoked !");
    }

    protected void onStop(Context context) {
        // Each outstanding request is resent flagged as a cancel before unbinding, so the service
        // can drop work whose reply would reach no one.
        if (requestingList != null && !requestingList.isEmpty()) {
            for (Bundle data : requestingList) {
                sendRequest(data, true);
            }
            requestingList.clear();
        }
        if (serviceBinded || bindRequested) {
            context.unbindService(connection);
            serviceBinded = false;
            bindRequested = false;
            requestCache.clear();
            Logger.d(TAG, "onStop invoked !");
        }
    }

    /**
     * Adds is_cancel_request to the caller's Bundle itself. If no service Messenger exists,
     * nothing is sent and no error is raised. On RemoteException a normal request goes back into
     * requestCache for the next connection, but a cancel is dropped.
     */
    private void sendRequest(Bundle data, boolean isCancel) {
        try {
            Message msg = Message.obtain(null, 129);
            data.putBoolean("is_cancel_request", isCancel);
            msg.setData(data);
            msg.replyTo = clientMsger;
            if (serviceMsger != null) serviceMsger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (!isCancel) requestCache.add(data);
        }
    }

    protected void requestData(Bundle data) {
        if (requestingList == null) requestingList = new ArrayList<>();
        requestingList.add(data);
        // Sends directly only when bound, holding a Messenger, and the service is reported
        // running. Otherwise it caches the request and resets serviceBinded so that onStart calls
        // bindService again.
        if (serviceBinded && serviceMsger != null && ServiceUtils.isServiceRunning(context, LogicService.class.getName())) {
            sendRequest(data, false);
        } else {
            requestCache.add(data);
            serviceBinded = false;
            onStart(context);
        }
    }

    /**
     * Starts LogicService as a started service through the application context first, so its life
     * does not depend on this binding alone, then sends as usual.
     */
    protected void requestBackGroundData(Bundle data) {
        Utils.getContext().startService(new Intent(Utils.getContext(), LogicService.class));
        requestData(data);
    }

    protected void handleReply(Bundle data) {
        if (data != null) {
            // Without the app class loader, getParcelable below could not find BaseResponse
            // subclasses defined in this app.
            data.setClassLoader(context.getClassLoader());
            String requestLogic = data.getString("request_logic");
            // Removes every entry whose request_logic matches the reply, ignoring case, so one
            // reply clears all pending requests for the same logic class.
            if (requestingList != null) {
                Iterator<Bundle> iterator = requestingList.iterator();
                while (iterator.hasNext()) {
                    Bundle bundle = iterator.next();
                    if (bundle.getString("request_logic").equalsIgnoreCase(requestLogic)) {
                        iterator.remove();
                    }
                }
            }

            BaseResponse reply = data.getParcelable("ret");
            handleReply(requestLogic, reply);
        }
    }

    protected abstract <T extends BaseResponse> void handleReply(String type, T reply);

    protected void handleOssSuccess(String obejctKey) {
    }

    protected void handleOssFailed(String obejctKey) {
    }

    protected void handleOssProcess(String obejctKey, long currentSize, long totalSize) {
    }

    protected void handleDownloadProcess(String obejctKey, long currentSize, long totalSize, boolean isComplete) {
    }

    protected void handleUploadProcess(String objectKey, long currentSize, long totalSize, boolean isComplete) {
    }

    /**
     * Example: request(p, "param", SomeLogic.class) builds a Bundle holding p under "param" and
     * SomeLogic's full class name under request_logic. The reply carries the same request_logic,
     * which handleReply uses to match the entry and to tell subclasses which call answered.
     */
    public <P extends BaseParam> void request(P params, String key, Class clazz) {
        Bundle data = new Bundle();
        data.putParcelable(key, params);
        data.putString("request_logic", clazz.getName());
        requestData(data);
    }

    /**
     * Clears the cached user and logs out of the IM service, then shows one reused dialog. Its
     * confirm button opens the login screen in a new task and clears the back stack; calling again
     * while the dialog is showing does not open a second one.
     */
    @SuppressLint("WrongConstant")
    public void showForceLoginDialog() {
        UserCache.getInstance().setUserInfo(null);
        // 清除IM登录信息
        NIMClient.getService(AuthService.class).logout();
        if (dialog == null) {
            dialog = new CommonShowDialog(context);
            dialog.setTitle(Utils.getString(R.string.string_prompt));
            dialog.setContent(Utils.getString(R.string.login_on_other_device));
            dialog.setOnConfirmListener(() -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ARouter.getInstance().build("/user/LoginActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
            });
        }
        if (!dialog.isShowing()) {
            dialog.showPopupWindow();
        }
    }

    @SuppressLint("HandlerLeak")
    private class MessengerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Once onStop has reset serviceBinded, messages are dropped unless this presenter was
            // built for broadcasts.
            if (!serviceBinded && !isBroadcast) return;
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case 130: {
                    if (bundle != null) {
                        bundle.setClassLoader(context.getClassLoader());
                        BaseResponse response = bundle.getParcelable("ret");
                        // LoginBean responses are exempt, so a login reply with these statuses
                        // still reaches handleReply. Status 400 shows the forced-login dialog and
                        // blanks msg before the toast, while 403 and 402 set a message and open
                        // the login screen. These replies skip handleReply, so their entries stay
                        // in requestingList until onStop cancels them.
                        if (response != null && !(response instanceof LoginBean) &&
                                (response.status == 400 || response.status == 403 || response.status == 402)) {
                            Logger.d("token error" + response.status);
                            if (response.status == 400) {
                                showForceLoginDialog();
                                response.msg = "";
                            } else if (response.status == 403) {
                                response.msg = "密码被重置，请从新登录";
                                ARouter.getInstance().build("/user/LoginActivity").navigation();
                            } else if (response.status == 402) {
                                response.msg = "登录信息已过期，请重新登陆";
                                ARouter.getInstance().build("/user/LoginActivity").navigation();
                            }
                            HToast.showShort(response.msg);
                        } else {
                            handleReply(bundle);
                            requestCache.remove(bundle);
                        }
                    }
                    break;
                }
                // Progress counts missing from the bundle read as 0, since getLong defaults to 0.
                case 131: {
                    if (bundle != null) {
                        bundle.setClassLoader(context.getClassLoader());
                        String objectKey = bundle.getString("objectKey");
                        long currentSize = bundle.getLong("currentSize");
                        long totalSize = bundle.getLong("totalSize");
                        handleOssProcess(objectKey, currentSize, totalSize);
                    }
                    break;
                }
                case 132: {
                    if (bundle != null) {
                        bundle.setClassLoader(context.getClassLoader());
                        String objectKey = bundle.getString("objectKey");
                        handleOssFailed(objectKey);
                    }
                    break;
                }
                case 133: {
                    if (bundle != null) {
                        bundle.setClassLoader(context.getClassLoader());
                        String objectKey = bundle.getString("objectKey");
                        handleOssSuccess(objectKey);
                    }
                    break;
                }
                // Download and upload progress name the task by request_logic rather than
                // objectKey, and carry a completion flag along with the byte counts.
                case 134: {
                    if (bundle != null) {
                        bundle.setClassLoader(context.getClassLoader());
                        String objectKey = bundle.getString("request_logic");
                        long currentSize = bundle.getLong("download_currentSize");
                        long totalSize = bundle.getLong("download_totalSize");
                        boolean isComplete = bundle.getBoolean("download_result");
                        handleDownloadProcess(objectKey, currentSize, totalSize, isComplete);
                    }
                    break;
                }
                case 135: {
                    if (bundle != null) {
                        bundle.setClassLoader(context.getClassLoader());
                        String objectKey = bundle.getString("request_logic");
                        long currentSize = bundle.getLong("upload_currentSize");
                        long totalSize = bundle.getLong("upload_totalSize");
                        boolean isComplete = bundle.getBoolean("upload_result");
                        handleUploadProcess(objectKey, currentSize, totalSize, isComplete);
                    }
                    break;
                }
                default:
                    Logger.i(TAG, "handleMessage type default, nothing to do.");
                    break;
            }
        }
    }
}
