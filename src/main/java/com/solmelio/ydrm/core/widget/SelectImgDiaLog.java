/*
 * A process-wide singleton that shows a bottom popup with a horizontal row of four attachment
 * options (picture, video, audio, file) and a cancel button, dimming the activity while open. Each
 * initSelectImg call builds new item data, a new popup and a new list. Tapping an item passes its
 * index, 0 to 3, to the action listener and closes the popup. On dismissal the activity's alpha is
 * restored, and the per-popup fields are cleared only if they still belong to that popup. The
 * action listener is cleared then too, so it must be set again for every showing before a row is
 * tapped.
 */
package com.solmelio.ydrm.core.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.BottomShareAdapter;

import java.util.ArrayList;

public class SelectImgDiaLog {
    //本类是个单例类
    private ClipboardManager myClipboard;
    private ClipData myClip;
    /**
     * volatile makes the double-checked locking in getInstance() publish a fully constructed
     * instance to other threads.
     */
    private static volatile SelectImgDiaLog shareUtil;
    private RecyclerView share_container_recycler;
    private ArrayList<ShareBean> shareList;
    private PopupWindow bottomSharePopupWindow;
    private OnActionBtnClickListener actionBtnClickListener;

    public void setActionBtnClickListener(OnActionBtnClickListener actionBtnClickListener) {
        this.actionBtnClickListener = actionBtnClickListener;
    }
    public interface OnActionBtnClickListener {
        void onBtnClick(int position);
    }

    private SelectImgDiaLog() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static SelectImgDiaLog getInstance() {
        if (shareUtil == null) {
            synchronized (SelectImgDiaLog.class) {
                if (shareUtil == null) {
                    shareUtil = new SelectImgDiaLog();
                }
            }
        }
        return shareUtil;
    }


    /**
     * shareList is prepared first because initRecyclerView(), run last, reads it together with
     * share_container_recycler. The popup fills the width and takes its content's height.
     */
    public SelectImgDiaLog initSelectImg(Activity activity) {
        initShareData(activity);
        //展示底部弹框
        View selectView = activity.getLayoutInflater().inflate(R.layout.select_img_dailog, null);
        final PopupWindow popup = new PopupWindow(selectView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomSharePopupWindow = popup;
        bottomSharePopupWindow.setFocusable(true);
        bottomSharePopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Applies 0.8 to the whole activity window. Every close path puts it back to 1.
        setBackgroundAlpha(activity, 0.8f);
        share_container_recycler = selectView.findViewById(R.id.share_container_recycler);
        TextView share_cancel = selectView.findViewById(R.id.share_cancel);
        share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != bottomSharePopupWindow) {
                    bottomSharePopupWindow.dismiss();
                    setBackgroundAlpha(activity, 1f);
                }
            }
        });
        bottomSharePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //这个是关闭的监听事件，（点击空白地方和返回键响应）
            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1f);
                // If initSelectImg ran again before this popup closed, the fields now belong to
                // the newer popup. Only the popup that is still current clears them.
                if (bottomSharePopupWindow == popup) {
                    bottomSharePopupWindow = null;
                    share_container_recycler = null;
                    shareList = null;
                    actionBtnClickListener = null;
                }
            }
        });
        initRecyclerView(activity);
        return shareUtil;
    }


    /**
     * 设置弹窗当前activity的透明度
     */
    public void setBackgroundAlpha(Activity activity,float bgAlpha) {
        // This alpha is the opacity of the entire activity window, from 0 for invisible to 1 for
        // opaque.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * One row of the list: a drawable resource id and a label. Its parcel form is the base fields
     * first, then icon, then name.
     */
    public class ShareBean extends BaseResponse {
        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private int icon;
        private String name;

        public ShareBean(int icon, String name) {
            super();
            this.icon = icon;
            this.name = name;
        }


        public final Parcelable.Creator<ShareBean> CREATOR = new Parcelable.Creator<ShareBean>() {
            @Override
            public ShareBean createFromParcel(Parcel source) {
                return new ShareBean(source);
            }

            @Override
            public ShareBean[] newArray(int size) {
                return new ShareBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must stay the same as the read order in the Parcel constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.icon);
            dest.writeString(this.name);
        }

        protected ShareBean(Parcel in) {
            super(in);
            this.icon = in.readInt();
            this.name = in.readString();
        }
    }

    /**
     * The insertion order fixes the indices passed to onBtnClick: 0 picture, 1 video, 2 audio, 3
     * file.
     */
    private void initShareData(Activity activity) {
        //准备底部List数据
        shareList = new ArrayList<ShareBean>();
        ShareBean picture_bean = new ShareBean(R.drawable.ic_add_photo, "图片");
        ShareBean video_bean = new ShareBean(R.drawable.ic_add_video, "视频");
        ShareBean voice_bean = new ShareBean(R.drawable.ic_add_audio, "音频");
        ShareBean file_bean = new ShareBean(R.drawable.ic_add_file, "文件");
        shareList.add(picture_bean);
        shareList.add(video_bean);
        shareList.add(voice_bean);
        shareList.add(file_bean);
    }

    /**
     * Lays the items out in a horizontal row. A tap forwards the position first and only then
     * closes the popup, which also clears the listener.
     */
    private void initRecyclerView(Activity activity) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        share_container_recycler.setLayoutManager(layoutManager);
        BottomShareAdapter adapter = new BottomShareAdapter(activity);
        adapter.addList(false, shareList);
        share_container_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object bean) {
                actionBtnClickListener.onBtnClick(position);

                if (null != bottomSharePopupWindow)
                    bottomSharePopupWindow.dismiss();
            }
        });
    }
}
