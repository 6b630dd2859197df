/*
 * Shows one file attachment from a chat message, downloads it through the NIM message service and,
 * when done, lets the user open it. `start` passes the message in the intent, and `initData` reads
 * it back and starts the download. The download callback does not touch the views itself: it posts
 * a `DownloadedEvent` on the default EventBus. `onFileDownload` receives that event and switches
 * the progress views to the success or failure state. The activity stays registered on the bus
 * from `initData` until `onDestroy`.
 */
package com.solmelio.ydrm.im.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.business.session.viewholder.FileIcons;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.utils.FileOpenUtils;
import com.solmelio.ydrm.dao.model.events.DownloadedEvent;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 文件下载页
 **/
public class FileDownloadActivity extends BaseActivity {
    @BindView(R2.id.file_name)
    TextView fileNameTv;
    @BindView(R2.id.file_icon)
    ImageView fileIconIv;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.download_tv)
    TextView downloadTv;
    @BindView(R2.id.open_file)
    TextView openFileTv;

    /**
     * Message read from the intent extra "extra_im_message"; stays null if the extra is missing,
     * and then nothing else is set up.
     */
    private IMMessage message;
    /**
     * File attachment of `message`, used for the title, the icon and the path to open; null when
     * the message or its attachment is missing.
     */
    private FileAttachment msgAttachment;

    @Override
    protected int getContentView() {
        return R.layout.activity_file_down;
    }

    @OnClick({R2.id.open_file})
    public void onClick(View view) {
        // 打开文件
        String filePath = msgAttachment.getPathForSave().substring(0,
                msgAttachment.getPathForSave().lastIndexOf("/") + 1);
        Intent intent = FileOpenUtils.openFile(mContext, filePath + msgAttachment.getDisplayName(),
                msgAttachment.getExtension());
        // `openFile` may return null, and then nothing is started.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        // Registers before the null checks below, so the unconditional `unregister` in `onDestroy`
        // always matches a registration.
        EventBus.getDefault().register(this);
        message = (IMMessage) getIntent().getSerializableExtra("extra_im_message");
        if (message == null) {
            return;
        }

        // 初始化附件数据
        msgAttachment = (FileAttachment) message.getAttachment();
        if (msgAttachment == null) {
            return;
        }

        setHeader(R.drawable.icon_close_left, msgAttachment.getDisplayName(), 0);
        leftBtn.setOnClickListener(v -> finish());
        fileIconIv.setImageResource(FileIcons.smallIcon(msgAttachment.getDisplayName()));
        // The `false` argument is passed unchanged to `downloadAttachment`. The result is reported
        // through the bus instead of updating views here, so `onFileDownload` can drop it if the
        // page is already destroyed.
        NIMClient.getService(MsgService.class).downloadAttachment(message, false).setCallback(
                new com.netease.nimlib.sdk.RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        // Success means result code 200; any other code, including one that comes
                        // with an exception, is reported as a failure.
                        EventBus.getDefault().post(new DownloadedEvent(message, code == 200));
                    }
                });
    }

    /**
     * 通知显示下载成功
     */
    private void onDownloadSuccess() {
        progressBar.setVisibility(View.GONE);
        downloadTv.setVisibility(View.GONE);
        openFileTv.setVisibility(View.VISIBLE);
    }

    /**
     * 通知显示下载失败
     */
    private void onDownloadFailed() {
        progressBar.setVisibility(View.GONE);
        downloadTv.setText(R.string.download_failed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFileDownload(DownloadedEvent event) {
        if (event != null) {
            // Ignores events for any other message and events that arrive after the activity is
            // destroyed, when the views may no longer be usable.
            if (!event.getImMessage().isTheSame(message) || isDestroyed()) {
                return;
            }
            if (event.isSuc()) {
                onDownloadSuccess();
            } else {
                onDownloadFailed();
            }
        }

    }

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, FileDownloadActivity.class);
        intent.putExtra("extra_im_message", message);
        context.startActivity(intent);
    }
}
