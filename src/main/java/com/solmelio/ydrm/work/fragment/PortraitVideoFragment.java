/*
 * Shows a video content item from the "content" argument: title, an info line built by
 * TextDetailsFragment.infoLine, description and cover, plus a label saying whether a video can be
 * played. Tapping the cover area routes to /work/videoSingleDetail with the video address and
 * cover image, but only when an address was found.
 */
package com.solmelio.ydrm.work.fragment;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;
import com.solmelio.ydrm.work.R;

/**
 * 视频内容详情：封面、标题、信息行和简介；点封面进视频播放页（/work/videoSingleDetail）。
 * 参数 "content" 为 ContentItem，视频地址在 getVideo().getImgPath()。
 */
@Route(path = "/work/PortraitVideoFragment")
public class PortraitVideoFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_portrait_video;
    }

    @Override
    protected void initData() {
        ContentItem item = getArguments() == null ? null : getArguments().getParcelable("content");
        // Without a content item nothing is filled in, and the cover area gets no click handler.
        if (item == null) {
            return;
        }
        ((TextView) mRootView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) mRootView.findViewById(R.id.tv_info)).setText(TextDetailsFragment.infoLine(item.getAuthor(),
                item.getChannelName(), TextUtils.isEmpty(item.getPublishTime()) ? item.getCreatetime() : item.getPublishTime()));
        ((TextView) mRootView.findViewById(R.id.tv_desc)).setText(item.getDescription());
        ImageView cover = mRootView.findViewById(R.id.iv_cover);
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(item.getmCoverImg()).into(cover);
        // The video object's path is used when that object exists; otherwise the item's own video
        // path is used. Either may be empty, in which case the label says there is no video and
        // taps are ignored.
        String videoUrl = item.getVideo() != null ? item.getVideo().getImgPath() : item.getMoVideoPath();
        TextView tvVideo = mRootView.findViewById(R.id.tv_video);
        tvVideo.setText(TextUtils.isEmpty(videoUrl) ? getString(R.string.manus_detail_no_video) : getString(R.string.manus_detail_play_video));
        mRootView.findViewById(R.id.fl_video).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(videoUrl)) {
                ARouter.getInstance().build("/work/videoSingleDetail")
                        .withString("videoUrl", videoUrl)
                        .withString("videoImg", item.getmCoverImg())
                        .navigation();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
