/*
 * Lets the user browse external storage and pick office documents, text files or PDFs. getData
 * sets the storage root as both the starting path and the root path, then loads the filtered
 * listing into the adapter. Tapping a folder descends into it, tapping a file toggles it in the
 * shared PickerManager selection list, and back climbs one folder at a time until the root.
 * Confirming finishes with RESULT_OK and leaves the selection in PickerManager, while leaving
 * through the header button or by pressing back at the root empties it.
 */
package com.solmelio.ydrm.work.activity;

import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.filechoose.AllFileAdapter;
import com.solmelio.ydrm.core.filechoose.FileEntity;
import com.solmelio.ydrm.core.filechoose.FileSelectFilter;
import com.solmelio.ydrm.core.filechoose.FileUtils;
import com.solmelio.ydrm.core.filechoose.OnFileItemClickListener;
import com.solmelio.ydrm.core.filechoose.PickerManager;
import com.solmelio.ydrm.work.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件选择页面
 */
@Route(path = "/work/FilePickActivity")
public class FilePickActivity extends BaseActivity {

    private RecyclerView mRvFile;
    private EmptyLayout mEmptyLayout;
    private AllFileAdapter mAllFileAdapter;
    private List<FileEntity> mListFiles;
    private String mPath;
    private String rootPath;
    /**
     * Built from mFileTypes in getData and passed to every directory listing made by getFileList.
     */
    private FileSelectFilter mFilter;
    // 目前支持的格式
    private String[] mFileTypes = new String[]{"doc", "docx", "dot",
            "dotx", "ppt", "pptx", "xls", "xlt", "xlsx", "xltx", "txt", "pdf"};
    /**
     * Set only by the confirm button, so exitState knows not to clear the selection when the
     * screen closes.
     */
    private boolean isConfirm = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_file_pick;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, "文件选择", "确定");
        initView();
        // If storage is not mounted, getData returns before creating the adapter, and the null
        // check below then closes the screen.
        getData();
        if (mAllFileAdapter == null) {
            finish();
            return;
        }
        initEvent();
        leftBtn.setOnClickListener(view -> {
            PickerManager.getInstance().files.clear();
            finish();
        });
        // The confirm text stays unclickable until a file has been added to the selection.
        rightTv.setClickable(false);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isConfirm = true;
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void initEvent() {
        mAllFileAdapter.setOnItemClickListener(new OnFileItemClickListener() {
            @Override
            public void click(int position) {
                FileEntity fileEntity = mListFiles.get(position);
                if (fileEntity.getFile().isDirectory()) {
                    getIntoChildFolder(position);
                } else {
                    ArrayList<FileEntity> fileEntityList = PickerManager.getInstance().files;
                    // A file already in the shared list is removed and its flag flipped back. A
                    // new file is added only while the list is below PickerManager's maxCount;
                    // otherwise a toast is shown and nothing changes.
                    if (fileEntityList.contains(fileEntity)) {
                        fileEntityList.remove(fileEntity);
                        fileEntity.setSelected(!fileEntity.isSelected());
                    } else {
                        if (PickerManager.getInstance().files.size() < PickerManager.getInstance().maxCount) {
                            fileEntityList.add(fileEntity);
                            fileEntity.setSelected(!fileEntity.isSelected());
                            rightTv.setClickable(true);
                        } else {
                            Toast.makeText(mContext, "最多选择1个文件", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                // Both branches end here so the tapped row redraws its selected state.
                mAllFileAdapter.notifyItemChanged(position);

            }
        });
    }

    private void initView() {

        mRvFile = findViewById(R.id.rv_file);
        mEmptyLayout = findViewById(R.id.emptyview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvFile.setLayoutManager(layoutManager);
    }

    @Override
    public void onBackPressed() {
        exitState();
    }

    private void exitState() {
        // getParent returns null at the top of the filesystem, and together with the root check
        // this makes back close the screen at the storage root and step up one level elsewhere.
        // Example: from <root>/Download, back lists <root>, and a second back leaves the screen.
        String tempPath = new File(mPath).getParent();
        if (tempPath == null || mPath.equals(rootPath)) {
            super.onBackPressed();
            // Leaving without confirming empties the shared selection.
            if (!isConfirm) {
                PickerManager.getInstance().files.clear();
            }
        } else {
            mPath = tempPath;
            mListFiles = getFileList(mPath);
            mAllFileAdapter.updateListData(mListFiles);
            mAllFileAdapter.notifyDataSetChanged();
        }
    }


    private void getData() {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {// 判断sd卡是否存在
            Toast.makeText(mContext, "内存不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        mPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The current path and the root start out equal, so a back press before entering any
        // folder exits.
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        mFilter = new FileSelectFilter(mFileTypes);
        mListFiles = getFileList(mPath);
        mAllFileAdapter = new AllFileAdapter(mContext, mListFiles);
        mRvFile.setAdapter(mAllFileAdapter);
    }


    /**
     * 进入子文件夹
     */
    private void getIntoChildFolder(int position) {
        // Replaces both the current path and the list, so the back handler can later step up
        // through getParent.
        mPath = mListFiles.get(position).getFile().getAbsolutePath();
        mListFiles = getFileList(mPath);
        mAllFileAdapter.updateListData(mListFiles);
        mAllFileAdapter.notifyDataSetChanged();
    }


    /**
     * 根据路径获取文件列表
     */
    private List<FileEntity> getFileList(String path) {
        List<FileEntity> fileListByDirPath = FileUtils.getFileListByDirPath(
                path, mFilter);
        // An empty listing puts the empty view into its no-data state, and a non-empty one hides
        // the empty view.
        if (fileListByDirPath.size() < 1) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
        return fileListByDirPath;
    }

}
