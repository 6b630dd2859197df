/*
 * Lets the user pick files to submit for a task, from one of two sources: the app's own folder
 * under its cache dir ("/nim/file") or the external storage tree, browsed folder by folder. The
 * text of switchTv is the shared mode flag that confirm, back and long-press all read. fileList
 * holds the visible entries, and currentPath holds the local folder being shown. Confirm rebuilds
 * selectFileList from the items' check flags and opens FileSubmitActivity with the task id; when
 * that screen returns under BROWSER_FILE_CODE, this one finishes. In app-file mode, a long press
 * offers delete, or rename with the suffix kept.
 */
package com.solmelio.ydrm.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DownloadUtil;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.common.utils.ProgressDialogUtil;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.FileListAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.utils.FileCleanManager;
import com.solmelio.ydrm.core.utils.FileOpenUtils;
import com.solmelio.ydrm.core.widget.popview.FilePopView;
import com.solmelio.ydrm.core.widget.popview.PopFileCategoryView;
import com.solmelio.ydrm.core.widget.popview.RenamePopView;
import com.solmelio.ydrm.dao.model.response.im.UploadMaterialResult;
import com.solmelio.ydrm.dao.wrapper.im.FileBean;
import com.solmelio.ydrm.dao.wrapper.im.UploadMaterialWrapper;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FileBrowserActivity extends BaseActivity implements UploadMaterialWrapper.View,
        FileListAdapter.OnFileItemCheckLisenter, BaseRecyclerAdapter.OnItemClickListener<FileBean>
        , BaseRecyclerAdapter.OnItemLongClickListener<FileBean> {

    @BindView(R2.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R2.id.bottom_view)
    RelativeLayout bottomView;
    @BindView(R2.id.switch_tv)
    TextView switchTv;
    @BindView(R2.id.selected_size_tv)
    TextView selectSizeTv;

    private FileListAdapter adapter;
    /**
     * Entries currently shown; initLocalFiles replaces the list object, and initAppFiles clears
     * and refills the existing one.
     */
    private List<FileBean> fileList = new ArrayList<>();
    private List<FileBean> selectFileList;
    private UploadMaterialWrapper.Presenter presenter;

    private String taskId;
    public static final int BROWSER_FILE_CODE = 0x65;
    /**
     * Local folder last shown; it stays null until local mode is first opened, and switching back
     * to local reopens this folder.
     */
    private String currentPath;
    /**
     * External storage root with a trailing slash, worked out once when the class loads; it is
     * both the local start folder and the bound that onBackPressed uses to stop at the root.
     */
    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/";
    private PopFileCategoryView popFileCategoryView;
    private FilePopView filePopView;
    private RenamePopView renamePopView;
    /**
     * Despite its name, this holds the suffix of the long-pressed file from its first dot, which
     * rename appends to the new name.
     */
    private String oldName;

    public static void startForResult(Activity activity, String taskId, int fromType) {
        Intent intent = new Intent(activity, FileBrowserActivity.class);
        intent.putExtra("extra_task_id", taskId);
        // fromType becomes the request code, so the caller gets its result under the code it
        // chose.
        activity.startActivityForResult(intent, fromType);
    }

    @OnClick({R2.id.left_btn, R2.id.right_tv, R2.id.switch_view})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_tv) {
            rightTv.setEnabled(false);
            // The selection is rebuilt from each item's isCheck flag, so the list kept by
            // onItemChecked is overwritten at confirm time.
            selectFileList.clear();
            for (FileBean fileBean : fileList) {
                if (fileBean.isCheck) selectFileList.add(fileBean);
            }
            if (selectFileList.size() <= 0) {
                HToast.showShort(R.string.error_no_file_selected);
                rightTv.setEnabled(true);
                return;
            }

            // Both modes currently open the same submit screen; neither branch fires if switchTv
            // shows some other text.
            if (getResources().getString(R.string.local_files).equals(switchTv.getText())) {
                FileSubmitActivity.startForResult(this, taskId, selectFileList, BROWSER_FILE_CODE);
            } else if (getResources().getString(R.string.app_files).equals(switchTv.getText())) {
                FileSubmitActivity.startForResult(this, taskId, selectFileList, BROWSER_FILE_CODE);
            }
        } else if (id == R.id.switch_view) {
            if (popFileCategoryView == null) {
                // The category popup is built on first use and then reused; each choice updates
                // the mode label and title, reloads the list and dismisses the popup.
                popFileCategoryView = new PopFileCategoryView(mContext, popView -> {
                    int popId = popView.getId();
                    if (popId == R.id.app_file) {
                        switchTv.setText(R.string.app_files);
                        titleTv.setText(R.string.app_files);
                        initAppFiles();
                    } else if (popId == R.id.local_file) {
                        switchTv.setText(R.string.local_files);
                        titleTv.setText(R.string.local_files);
                        initLocalFiles(TextUtils.isEmpty(currentPath) ? ROOT_PATH : currentPath);
                    }
                    popFileCategoryView.dismiss();
                });
                popFileCategoryView.showPopupWindow(bottomView);
            } else {
                popFileCategoryView.showPopupWindow(bottomView);
            }
        }
    }

    // 处理要上传的文件列表
    private ArrayList<String> getFilePahts() {
        // Returns the selected paths in selection order; it is empty when nothing is selected.
        ArrayList<String> paths = new ArrayList<>();
        for (FileBean fileBean : selectFileList) {
            paths.add(fileBean.filePath);
        }
        return paths;
    }

    // 选中的文件名，逗号分隔
    private String getFileNames() {
        // The comma goes before every item but the last, e.g. a.pdf and b.txt give "a.pdf,b.txt";
        // an empty selection gives "".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < selectFileList.size(); i++) {
            if (i == selectFileList.size() - 1) {
                names.append(selectFileList.get(i).fileName);
            } else {
                names.append(selectFileList.get(i).fileName + ",");
            }
        }
        Logger.e("FileBrowser", "getFileNames: " + names.toString());
        return names.toString();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_file_browser;
    }

    @Override
    protected void initData() {
        // The screen opens in app-file mode, matching the initAppFiles call below.
        setHeader(R.drawable.icon_close_left, getString(R.string.app_files), getString(R.string.ok));

        taskId = getIntent().getStringExtra("extra_task_id");

        fileList = new ArrayList<>();
        selectFileList = new ArrayList<>();

        adapter = new FileListAdapter(mContext);
        adapter.setLisenter(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        initAppFiles();
    }

    // 初始化app文件列表
    private void initAppFiles() {
        fileList.clear();
        // The list stays hidden unless at least one file is found, so an empty or missing folder
        // shows nothing.
        recyclerView.setVisibility(View.GONE);
        try {
            String appCachePath = DownloadUtil.getAppCacheDir(mContext) + "/nim";
            fileList.addAll(traversalFiles(appCachePath + "/file"));
            if (!fileList.isEmpty()) {
                adapter.addList(true, fileList);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化本地文件列表
    private void initLocalFiles(String path) {
        currentPath = path;
        recyclerView.setVisibility(View.GONE);
        fileList.clear();
        fileList = traversalFiles(path);
        if (!fileList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.addList(true, fileList);
        }
    }

    // 遍历文件夹获取文件信息
    private List<FileBean> traversalFiles(String path) {
        // Only directories and the listed extensions are kept, and only when File.length() is
        // above zero. listFiles returns null for a path that is not a readable folder, which
        // yields an empty list.
        List<FileBean> fileList = new ArrayList<>();
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                FileBean fileInfo = new FileBean();
                fileInfo.file = file;
                fileInfo.fileName = file.getName();
                fileInfo.filePath = file.getPath();
                fileInfo.fileSize = getFileSize(file);
                fileInfo.fileTime = getFileTime(file);
                // The type is the text after the last dot, in lower case: "Notes.TXT" gives "txt",
                // and a name with no dot is taken whole.
                String type = fileInfo.fileName.substring(fileInfo.fileName.lastIndexOf(".") + 1, fileInfo.fileName.length()).toLowerCase();
                if (type.equals("ppt") || type.equals("pptx") || type.equals("xls") ||
                        type.equals("xlsx") || type.equals("doc") || type.equals("docx") ||
                        type.equals("pdf") || type.equals("chm") || type.equals("txt") ||
                        type.equals("png") || type.equals("jpg") || type.equals("rar") ||
                        type.equals("zip") || type.equals("7z") || type.equals("mp4") ||
                        type.equals("mp3") || type.equals("gif") || type.equals("jpeg")
                        || file.isDirectory()) {
                    if (file.length() > 0) {
                        fileList.add(fileInfo);
                    }
                }
            }
        }
        return fileList;
    }

    // 文件大小
    private String getFileSize(File file) {
        // Directories get no size string, only files.
        if (file.isFile()) {
            long size = file.length();
            return FileCleanManager.getFormatSize(size);
        }
        return null;
    }

    // 获取文件时间
    private String getFileTime(File file) {
        if (file.isFile()) {
            long time = file.lastModified();
            // Only month and day are shown, e.g. a file modified on 5 March shows "03-05".
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
            return formatter.format(time);
        }
        return null;
    }

    @Override
    public void itemClick(int position, FileBean item) {
        File file = item.file;
        if (!file.exists() || !file.canRead()) {
            HToast.showShort(R.string.no_permission);
        } else {
            // Folders open in place and overwrite currentPath. Files are handed to an external
            // viewer only when FileOpenUtils returns an intent.
            if (file.isDirectory()) {
                initLocalFiles(item.filePath);
            } else {
                // 文件
                Intent intent = FileOpenUtils.openFile(mContext, item.filePath);
                if (null != intent) {
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onItemChecked(int position, FileBean item, boolean isChecked) {
        File file = item.file;
        // Unreadable files show the permission toast and are left out of the tracked selection.
        if (!file.exists() || !file.canRead()) {
            HToast.showShort(R.string.no_permission);
        } else {
            if (isChecked) {
                selectFileList.add(item);

            } else {
                selectFileList.remove(item);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (getResources().getString(R.string.app_files).equals(switchTv.getText())) {
            super.onBackPressed();
        } else {
            // 本地文件 判断是否是根目录
            if (ROOT_PATH.contains(currentPath)) {
                super.onBackPressed();
            } else {
                File file = new File(currentPath);
                initLocalFiles(file.getParent());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever result the submit screen returns, the browser closes.
        if (BROWSER_FILE_CODE == requestCode) {
            finish();
        }
    }

    @Override
    public void itemLongClick(int position, FileBean item) {
        // Long press does nothing in local mode, so delete and rename only ever touch app files.
        if (getResources().getString(R.string.local_files).equals(switchTv.getText())) {  // 本地文件不能删除
            return;
        }

        // The anchor is the row one slot past the adapter position.
        View view = recyclerView.getLayoutManager().findViewByPosition(position + 1);
        oldName = item.fileName;
        // For "report.v2.pdf" this keeps ".v2.pdf", so renaming to "summary" gives
        // "summary.v2.pdf"; a name without a dot keeps no suffix.
        oldName = oldName.indexOf(".") >= 0 ? oldName.substring(oldName.indexOf("."), oldName.length()) : "";
        filePopView = new FilePopView(mContext, popView -> {
            int id = popView.getId();
            if (id == R.id.delete) {
                fileList.get(position).file.exists();
                fileList.get(position).file.delete();
                adapter.delete(position);
                filePopView.dismiss();
            } else if (id == R.id.rename) {
                renamePopView = new RenamePopView(mContext, name -> {
                    boolean canRename = true;
                    // Renaming stops with a toast if any listed file already has the resulting
                    // name.
                    for (int i = 0; i < fileList.size(); i++) {
                        if (fileList.get(i).fileName.equals(name + oldName)) {
                            HToast.showShort("文件名已存在");
                            return;
                        }
                    }
                    if (canRename) {
                        String oldPath = fileList.get(position).filePath;
                        // The new path is made by replacing the old file name's text within the
                        // old path.
                        String newPath = oldPath.replace(fileList.get(position).fileName, name + oldName);
                        renameFile(oldPath, newPath);
                        // The entry is updated in memory after renameFile, and the list is then
                        // redrawn.
                        fileList.get(position).filePath = newPath;
                        fileList.get(position).file = new File(newPath);
                        fileList.get(position).fileName = name + oldName;
                        adapter.notifyDataSetChanged();
                    }
                });
                renamePopView.showPopupWindow();
                filePopView.dismiss();
            }
        });
        filePopView.showPopupWindow(view);
    }

    // 修改文件名
    private void renameFile(String oldPath, String newPath) {
        // Empty or null paths are skipped, so renameTo is never called with them.
        if (TextUtils.isEmpty(oldPath)) {
            return;
        }
        if (TextUtils.isEmpty(newPath)) {
            return;
        }
        File file = new File(oldPath);
        File newfile = new File(newPath);
        file.renameTo(newfile);
    }

    @Override
    public void handleUploadMaterial(UploadMaterialResult ret) {
        // Closes the progress dialog and restores the confirm button before leaving the screen.
        ProgressDialogUtil.closeProgressDialog();
        rightTv.setEnabled(true);
        finish();
    }

    @Override
    public void handleUploadProcess(long count, long current, boolean completed) {
    }

    @Override
    public void setPresenter(UploadMaterialWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> cls, int errorCode, String errorMsg) {
    }

    static String getAppCacheDir(Context context) {
        String storageRootPath = null;
        try {
            // SD卡应用扩展存储区(APP卸载后，该目录下被清除，用户也可以在设置界面中手动清除)，请根据APP对象资源的重要性，合理选择路径
            if (context.getExternalCacheDir() != null) {
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(storageRootPath)) {
            // SD卡应用公共存储区(APP卸载后，该目录不会被清除，下载安装包一般存放在这里)，请根据APP对象资源的重要性，合理选择路径
            storageRootPath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }
        return storageRootPath;
    }
}
