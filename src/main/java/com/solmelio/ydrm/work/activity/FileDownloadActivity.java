/*
 * Downloads the file at a given address into app-private storage and then lets the user open it.
 * initData reads the route extras, fills the header and file views and calls download, which
 * copies the HTTP body to disk on a worker thread and posts the result back to the main thread.
 * onDownloaded then hides the progress bar and either reveals the open button or shows a failure
 * text.
 */
package com.solmelio.ydrm.work.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.business.session.viewholder.FileIcons;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.utils.FileOpenUtils;
import com.solmelio.ydrm.work.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载页：下载 downloadUrl 指向的文件（素材、线索附件等）到本机，完成后可打开。
 * IM 消息里的文件由 im 的 FileDownloadActivity 经 IM 服务下载，这里按地址下载。
 */
@Route(path = "/work/FileDownloadActivity")
public class FileDownloadActivity extends BaseActivity {

    @Autowired(name = "downloadUrl")
    String downloadUrl;
    @Autowired(name = "fileName")
    String fileName;
    @Autowired(name = "fileCover")
    String fileCover;
    @Autowired(name = "fileType")
    int fileType;

    private ProgressBar progressBar;
    private TextView downloadTv, openFileTv;
    private File savedFile;

    @Override
    protected int getContentView() {
        return R.layout.activity_file_down;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // With no file name given, the last path segment of the address is used, e.g.
        // ".../files/report.pdf" gives "report.pdf"; an address with no slash is used whole, since
        // lastIndexOf returns -1.
        if (TextUtils.isEmpty(fileName) && downloadUrl != null) {
            fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        }
        setHeader(R.drawable.icon_close_left, fileName, 0);
        leftBtn.setOnClickListener(v -> finish());
        TextView fileNameTv = findViewById(R.id.file_name);
        ImageView fileIconIv = findViewById(R.id.file_icon);
        progressBar = findViewById(R.id.progress_bar);
        downloadTv = findViewById(R.id.download_tv);
        openFileTv = findViewById(R.id.open_file);
        fileNameTv.setText(fileName);
        fileIconIv.setImageResource(FileIcons.smallIcon(fileName));
        openFileTv.setOnClickListener(v -> {
            // savedFile is set in the same main-thread callback that reveals this button after a
            // successful download.
            Intent intent = FileOpenUtils.openFile(mContext, savedFile.getPath());
            if (intent != null) {
                startActivity(intent);
            }
        });
        // With no address there is nothing to fetch, so the failure state is shown at once.
        if (TextUtils.isEmpty(downloadUrl)) {
            onDownloaded(false);
            return;
        }
        download();
    }

    private void download() {
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is the fallback.
        File dir = getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(getFilesDir(), "download");
        }
        dir.mkdirs();
        // An existing file with the same name is overwritten by the FileOutputStream below.
        File target = new File(dir, fileName);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            // try-with-resources closes the OkHttp response, releasing the connection on every
            // path out of this block.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute()) {
                // A non-2xx status or missing body leaves ok false without throwing, so no file is
                // opened or written.
                if (response.isSuccessful() && response.body() != null) {
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Reached only after the whole body is copied and both streams closed without
                    // error.
                    ok = true;
                }
            } catch (Exception e) {
                // Any exception, such as a read failure mid-copy, deletes the partial file and
                // leaves ok false.
                target.delete();
            }
            // The posted lambda needs an effectively final copy of ok.
            boolean success = ok;
            main.post(() -> {
                // The result is dropped if the activity was destroyed during the download, so
                // views are not touched after teardown.
                if (!isDestroyed()) {
                    savedFile = target;
                    onDownloaded(success);
                }
            });
        }).start();
    }

    private void onDownloaded(boolean success) {
        progressBar.setVisibility(View.GONE);
        if (success) {
            downloadTv.setVisibility(View.GONE);
            openFileTv.setVisibility(View.VISIBLE);
        } else {
            downloadTv.setText(R.string.download_failed);
        }
    }
}
