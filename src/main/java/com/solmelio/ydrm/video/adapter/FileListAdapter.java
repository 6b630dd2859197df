/*
 * Binds a list of FileBean entries to a RecyclerView, using each entry's fileType both as the view
 * type and to choose how its row is bound and what a tap does. Audio rows open the quick-audio
 * screen through ARouter, video rows open the crop screen, and image rows toggle a check mark.
 * Image selection lives in a SparseBooleanArray keyed by adapter position, and getSelectedItem
 * reads it to return the chosen file paths. Every tap handler first drops taps that FastClickUtil
 * reports as too fast.
 */
package com.solmelio.ydrm.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.video.R;
import com.solmelio.ydrm.video.activity.QuickAudioActivity;
import com.solmelio.ydrm.video.activity.RecordAudioActivity;
import com.solmelio.ydrm.video.activity.UploadFileActivity;
import com.solmelio.ydrm.video.activity.VideoCropActivity;
import com.solmelio.ydrm.video.bean.FileBean;
import com.solmelio.ydrm.video.enums.UploadType;
import com.solmelio.ydrm.video.holder.MusicHolder;
import com.solmelio.ydrm.video.holder.VideoImageHolder;
import com.solmelio.ydrm.video.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FileBean> mDataList;
    private Context mContext;
    /**
     * Told about each accepted image-row tap before the check state flips; it has to be set before
     * any image row is tapped.
     */
    private onItemClickListener listener;

    /**
     * Checked flags keyed by adapter position, not by bean, so a flag belongs to whatever item
     * sits at that index.
     */
    SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public FileListAdapter(Context context, List<FileBean> dataList) {
        mDataList = dataList;
        mContext = context;
    }

    /**
     * Replaces the backing list and redraws all rows; the selection flags are kept as they are,
     * still keyed by position.
     */
    public void setList(List<FileBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // VIDEO and IMAGE share one holder and layout; onBindViewHolder hides the parts that do
        // not apply to each.
        if (viewType == FileBean.AUDIO) {
            return new MusicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false));
        } else if (viewType == FileBean.VIDEO) {
            return new VideoImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_image, parent, false));
        } else if (viewType == FileBean.IMAGE) {
            return new VideoImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_image, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's fileType, so onCreateViewHolder and onBindViewHolder branch
        // on the FileBean constants.
        FileBean fileBean = getDataList().get(position);
        return fileBean.fileType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == FileBean.AUDIO) {
            MusicHolder mHolder = (MusicHolder) holder;
            FileBean bean = mDataList.get(position);
            mHolder.mMusicName.setText(bean.fileName);
            mHolder.mFileSize.setText(FileUtils.formatFileSize(bean.fileSize));
            mHolder.mFileTime.setText(bean.updateTime);
            mHolder.itemView.setOnClickListener(v -> {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("FILE_PATH", bean.filePath);
                bundle.putInt("FILE_TYPE", QuickAudioActivity.TYPE_AUDIO);
                // The static type on RecordAudioActivity decides what source the quick-audio
                // screen is told: SOURCE mode sends IMAGE plus an IS_SOURCE flag, and any other
                // mode sends AUDIO.
                if (RecordAudioActivity.type == UploadType.SOURCE) {
                    bundle.putInt("FILE_SOURCE", FileBean.IMAGE);
                    bundle.putBoolean("IS_SOURCE", true);
                } else {
                    bundle.putInt("FILE_SOURCE", FileBean.AUDIO);
                }
                ARouter.getInstance()
                        .build("/video/QuickAudioActivity")
                        .withBundle("bundle", bundle)
                        .navigation(mContext);
                // After navigation starts, the upload picker screen is closed if it is the host of
                // this list.
                if (mContext instanceof UploadFileActivity) {
                    ((UploadFileActivity) mContext).finish();
                }
            });
        } else if (viewType == FileBean.VIDEO) {
            VideoImageHolder mHolder = (VideoImageHolder) holder;
            FileBean bean = mDataList.get(position);
            // Video rows never show the selection check box; only image rows use it.
            mHolder.mSelect.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = ((VideoImageHolder) holder).mFileImage.getLayoutParams();
            // The thumbnail is a square a quarter of the screen wide, e.g. 270 by 270 on a
            // 1080-pixel-wide screen.
            params.width = ScreenUtils.getScreenWidth(mContext) / 4;
            params.height = ScreenUtils.getScreenWidth(mContext) / 4;
            ((VideoImageHolder) holder).mFileImage.setLayoutParams(params);
            mHolder.mFileDuration.setText(FileUtils.formatTime(bean.duration));
            // Glide is given the video file's Uri and draws the result into the thumbnail view.
            Glide.with(mContext).load(Uri.fromFile(new File(bean.filePath))).into(mHolder.mFileImage);
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    // The crop screen receives the file path under the video_path extra.
                    Intent intent = new Intent(mContext, VideoCropActivity.class);
                    intent.putExtra("video_path", bean.filePath);
                    mContext.startActivity(intent);
                }
            });
        } else if (viewType == FileBean.IMAGE) {
            VideoImageHolder mHolder = (VideoImageHolder) holder;
            FileBean bean = mDataList.get(position);
            // Image rows have no duration, so that label is hidden.
            mHolder.mFileDuration.setVisibility(View.GONE);
            /**
             * 设置图片勾选框的选中状态
             */
            mHolder.mSelect.setChecked(isItemChecked(position));
            ViewGroup.LayoutParams params = ((VideoImageHolder) holder).mFileImage.getLayoutParams();
            // Same quarter-width square as video rows.
            params.width = ScreenUtils.getScreenWidth(mContext) / 4;
            params.height = ScreenUtils.getScreenWidth(mContext) / 4;
            ((VideoImageHolder) holder).mFileImage.setLayoutParams(params);
            mHolder.mFileImage.setImageURI(Uri.parse(bean.filePath));
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    // The listener hears the tap before the flag is flipped, so it sees the old
                    // check state.
                    listener.onItemLayoutClick(position);
                    /**
                     * 如果图片在选中状态，则不再选中；否则，选中
                     */
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                    /**
                     * 通知改变
                     */
                    notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    public List<FileBean> getDataList() {
        return mDataList;
    }

    /**
     * 设置选中图片的位置
     */
    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    /**
     * 判定图片是否被选中
     */
    private boolean isItemChecked(int position) {
        // SparseBooleanArray.get returns false for a position never put, so untouched rows read as
        // unchecked.
        return mSelectedPositions.get(position);
    }

    /**
     * 获取选择的图片路径列表
     */
    public List<String> getSelectedItem() {
        // Walks positions in list order and collects the path of each checked one; with positions
        // 0 and 2 checked the result is path0 then path2, and with none checked it is an empty
        // list.
        List<String> selectList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (isItemChecked(i)) {
                selectList.add(mDataList.get(i).filePath);
            }
        }
        return selectList;
    }

    /**
     * Receives the position of each image-row tap that passes the fast-click check.
     */
    public interface onItemClickListener {
        void onItemLayoutClick(int position);
    }

}
