/*
 * Lists files picked elsewhere, lets the user open, delete or rename each one, and uploads all of
 * them as material for a task. `startForResult` passes the task id and the picked files in the
 * intent. `initData` loads the files into a `FileListAdapter`, and from then on the adapter's list
 * is the working copy that long-press edits change and that `submitFile` sends. The presenter
 * reports back through `handleUploadMaterial`, `handleError` and `handleUploadProcess`, and it is
 * started and stopped with the activity in `onStart` and `onStop`.
 */
package com.solmelio.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.common.utils.ProgressDialogUtil;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.FileListAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.utils.FileOpenUtils;
import com.solmelio.ydrm.core.widget.popview.FilePopView;
import com.solmelio.ydrm.core.widget.popview.RenamePopView;
import com.solmelio.ydrm.dao.model.params.im.UploadTeamMaterialParams;
import com.solmelio.ydrm.dao.model.response.im.UploadMaterialResult;
import com.solmelio.ydrm.dao.presenter.im.UploadMaterialPresenter;
import com.solmelio.ydrm.dao.wrapper.im.FileBean;
import com.solmelio.ydrm.dao.wrapper.im.UploadMaterialWrapper;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件选择
 **/
public class FileSubmitActivity extends BaseActivity implements UploadMaterialWrapper.View, BaseRecyclerAdapter.OnItemClickListener<FileBean>,
        BaseRecyclerAdapter.OnItemLongClickListener<FileBean> {
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    public static final int SUBMIT_FILE_CODE = 101;

    private FileListAdapter adapter;
    private RenamePopView renamePopView;
    private FilePopView filePopView;
    private UploadMaterialWrapper.Presenter presenter;
    /**
     * Extension of the long-pressed file, including the dot, or "" if it has none; reused as the
     * suffix of the new name when renaming.
     */
    private String oldName;
    private String taskId;
    /**
     * Files as received from the intent; only the initial load and `getFileNames` read this list,
     * so later deletes and renames do not change it.
     */
    private ArrayList<FileBean> selectFileList;

    @OnClick(R2.id.left_btn)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        }
    }

    /**
     * 获取文件路径集合
     */
    private ArrayList<String> getFilePahts() {
        ArrayList<String> filePaths = new ArrayList<>();
        for (FileBean bean : adapter.getDataList()) {
            filePaths.add(bean.filePath);
        }
        return filePaths;
    }

    /**
     * 拼接文件名字
     */
    private String getFileNames() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectFileList.size(); i++) {
            if (i == selectFileList.size() - 1) {
                sb.append(selectFileList.get(i).fileName);
            } else {
                sb.append(selectFileList.get(i).fileName + ",");
            }
        }

        Log.e("FileSubmitActivity", "getFileNames: " + sb.toString());
        return sb.toString();
    }

    public static void startForResult(Activity activity, String taskId, List<FileBean> selectFileList, int requestCode) {
        Intent intent = new Intent(activity, FileSubmitActivity.class);
        intent.putExtra("extra_task_id", taskId);
        // The cast requires the caller's list to be an `ArrayList` at runtime; any other `List`
        // type throws `ClassCastException` here.
        intent.putParcelableArrayListExtra("extra_selected", (ArrayList<? extends Parcelable>) selectFileList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_file_submit;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_close, getString(R.string.file_select_title), getString(R.string.im_file_submit));
        rightTv.setTextColor(getResources().getColor(R.color.blue));

        taskId = getIntent().getStringExtra("extra_task_id");
        selectFileList = getIntent().getParcelableArrayListExtra("extra_selected");

        presenter = new UploadMaterialPresenter(mContext, this);
        adapter = new FileListAdapter(mContext);
        adapter.setSlected(true);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // 加载数据
        adapter.addList(true, selectFileList);
        rightTv.setOnClickListener(v -> submitFile());
    }

    /**
     * 提交文件
     */
    private void submitFile() {
        // Disables the submit button so repeated taps start only one upload; it is re-enabled only
        // on the empty-list path, because success and error both finish the activity.
        rightTv.setEnabled(false);
        if (adapter.getDataList() == null || adapter.getItemCount() <= 0) {
            HToast.showShort(R.string.error_no_file_selected);
            rightTv.setEnabled(true);
            return;
        }

        ProgressDialogUtil.openProgressDialog(mContext, "上传中...");
        UploadTeamMaterialParams params = new UploadTeamMaterialParams();
        params.setFilePaths(getFilePahts());
        params.setTaskId(taskId);
        presenter.uploadMaterial(params);
    }

    @Override
    public void itemClick(int position, FileBean item) {
        File file = item.file;
        // Stops before trying to open a file that is missing or unreadable, and shows a permission
        // message instead.
        if (!file.exists() || !file.canRead()) {
            HToast.showShort(R.string.no_permission);
            return;
        }

        Intent intent = FileOpenUtils.openFile(mContext, item.filePath);
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void itemLongClick(int position, final FileBean item) {
        // Returns null if the row at `position` is not currently laid out.
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        oldName = item.fileName;
        // 保留扩展名，没有扩展名时为空
        int dotIndex = oldName.lastIndexOf(".");
        // For example, "report.pdf" gives ".pdf", "a.b.txt" gives ".txt", and "README" gives "".
        oldName = dotIndex < 0 ? "" : oldName.substring(dotIndex, oldName.length());
        filePopView = new FilePopView(mContext, v -> {
            int id = v.getId();
            if (id == R.id.delete) {
                // `position` is captured when the long press happens, so it refers to the row that
                // was pressed.
                adapter.delete(position);
                filePopView.dismiss();
            } else if (id == R.id.rename) {
                renamePopView = new RenamePopView(mContext, name -> {
                    String oldPath = adapter.getDataList().get(position).filePath;

                    File srcDir = new File(oldPath);
                    // Removes the file name from the old path to get its directory. For example,
                    // "/sd/docs/report.pdf" gives "/sd/docs/", and renaming to "summary" gives
                    // "/sd/docs/summary.pdf".
                    String fileSD_file = oldPath.replace(item.fileName, "");

                    // 修改文件名字
                    String newPath = fileSD_file + name + oldName;
                    File newFile = new File(newPath);
                    srcDir.renameTo(newFile);

                    // The adapter's name and path are updated whether or not `renameTo` succeeded.
                    adapter.updateName(position, name + oldName);
                    adapter.getDataList().get(position).filePath = newPath;
                    // 通知相册刷新
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileSD_file)));
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile)));
                    renamePopView.dismiss();
                });
                renamePopView.showPopupWindow();
                filePopView.dismiss();
            }
        });
        filePopView.showPopupWindow(itemView);
    }

    @Override
    public void handleUploadMaterial(UploadMaterialResult ret) {
        ProgressDialogUtil.closeProgressDialog();
        // `RESULT_OK` tells the caller the upload finished. The error path finishes without
        // setting a result, so the caller then gets `RESULT_CANCELED`.
        setResult(RESULT_OK);
        HToast.showShort("素材上传成功");
        finish();
    }

    @Override
    public void handleUploadProcess(long currentSize, long totalSize, boolean isComplete) {
        // Progress is only logged; the on-screen progress dialog does not change while the upload
        // runs.
        Logger.d("currentSize" + currentSize + "totalSize" + totalSize);
    }

    @Override
    public void setPresenter(UploadMaterialWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        ProgressDialogUtil.closeProgressDialog();
        HToast.showShort(errorMsg);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }
}
