/*
 * Bottom navigation adapter for a MagicIndicator CommonNavigator with five tabs, where titles,
 * selected icons and unselected icons are parallel arrays indexed by tab position. getTitleView
 * builds one view per index and wires selection callbacks that swap icon and text colour. Its
 * click handler either reports the index to the IFootChangedListener or, for index 2 or when no
 * listener is set, opens a CreateNewWindow menu. Menu types 1, 3, 4 and 5 go through
 * PermissionsUtils before routing with ARouter, and type 2 posts an EventBus event. mCurrentIdx,
 * mLastIdx, noticeCount and mContext are shared between view creation and the callbacks, and
 * getTitleView must run before the show methods because it sets mContext.
 */
package com.solmelio.ydrm.main.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.SPUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.utils.PermissionsUtils;
import com.solmelio.ydrm.core.widget.CreateNewWindow;
import com.solmelio.ydrm.dao.model.events.MainPhotoSelectEvents;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.main.R;
import com.solmelio.ydrm.main.holder.FootNavHolder;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class FootNavAdapter extends CommonNavigatorAdapter {
    private static final String TAG = "FootNavAdapter";
    /**
     * -1 means no tab is selected, so every view starts unselected until a selection callback or a
     * click sets it.
     */
    int mCurrentIdx = -1;
    /**
     * Last index drawn by onSelected; a repeated onSelected for the same index skips the redraw.
     */
    private int mLastIdx = -1;
    /**
     * All three arrays have five entries and getCount uses this one, so an array of a different
     * length would break the index lookups in the show methods; index 2 has an empty title and the
     * same icon in both states.
     */
    private String[] title = {"消息", "协同", "", "工作", "我的"};
    private int[] imgSelect = {
            R.mipmap.icon_message,
            R.mipmap.icon_teamwork,
            R.mipmap.ic_main_add,
            R.mipmap.icon_work,
            R.mipmap.icon_me
    };

    private int[] imgUnSelect = {
            R.mipmap.icon_message_normal,
            R.mipmap.icon_teamwork_normal,
            R.mipmap.ic_main_add,
            R.mipmap.icon_work_normal,
            R.mipmap.icon_me_normal,
    };

    /**
     * May be null, in which case a click on any tab opens the create menu.
     */
    IFootChangedListener mFootClickListener;
    private int noticeCount;
    /**
     * Assigned in getTitleView; the show methods read colours through it, so it is null until the
     * first title view is built.
     */
    Context mContext;

    public FootNavAdapter(IFootChangedListener listener) {
        mFootClickListener = listener;
    }

    public void setNoticeCount(int count) {
        // The navigator builds its title views again, so the badge reflects the new count.
        this.noticeCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int idx) {
        mContext = context;
        final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // A new holder per call; the callbacks below capture it, so each title view only redraws
        // its own icon and text.
        final FootNavHolder holder = new FootNavHolder(context, idx, title);

        // The initial look follows mCurrentIdx, so rebuilt views keep the current selection.
        if (mCurrentIdx == idx) {
            showSelectedView(idx, holder);
        } else {
            showUnselectedView(idx, holder);
        }

        commonPagerTitleView.setContentView(holder.footLayout);
        commonPagerTitleView.setClipChildren(false);
        //未读消息小红点
        if (idx == 1) {
            // A count of 0 or less hides the badge; 3 shows "3". The text is set even when hidden.
            holder.tvNoticeCount.setVisibility(noticeCount <= 0 ? View.GONE : View.VISIBLE);
            holder.tvNoticeCount.setText(String.valueOf(noticeCount));
        }
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                // Updated before the duplicate check so it always holds the latest selection.
                mCurrentIdx = index;
                // After setNoticeCount rebuilds the views, a repeat onSelected for the same index
                // returns here, and the new view is already drawn selected from mCurrentIdx.
                if (mLastIdx == index) {
                    return;
                }
                mLastIdx = index;
                showSelectedView(index, holder);
            }

            @Override
            public void onDeselected(int index, int totalCouont) {
                // Always redraws the unselected state, with no duplicate check.
                showUnselectedView(index, holder);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other tabs only store the index and notify the listener; the visual change is
                // left to the selection callbacks.
                if (mFootClickListener != null && idx != 2) {
                    mCurrentIdx = idx;
                    mFootClickListener.footChanged(mCurrentIdx);
                    return;
                }
                // The cast needs getTitleView to be given an Activity context.
                CreateNewWindow mCreateNewWindow = new CreateNewWindow((Activity) context);
                mCreateNewWindow.init();
                mCreateNewWindow.showMoreWindow(v);
                mCreateNewWindow.setListener((type) -> {
                    // Type 1 opens a new manuscript, 2 posts a photo event, 3 records video, 4
                    // records audio and 5 opens drafts.
                    if (type == 1) {
                        // 权限管理 RMCB媒体委员会、新媒体矩阵入驻的用户才开放
                        if (UserCache.getInstance().getIsRmcb() == 0 && UserCache.getInstance().getIsNewMedia() == 0) {
                            HToast.showShort("暂无访问权限，请您联系管理员");
                        } else {
                            // The denied and settings callbacks are empty, so refusing the
                            // permission simply does nothing.
                            PermissionsUtils.checkPermission(mContext, "存储", new PermissionsUtils.IPermissionListener() {
                                @Override
                                public void permissionGranted() {
                                    // 新建稿件
                                    ARouter.getInstance().build("/work/CreateManusActivity").navigation();
                                }

                                @Override
                                public void permissionDenied(boolean neverAsk) {

                                }

                                @Override
                                public void permissionSettting() {

                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }

                    }
                    if (type == 2) {
                        // No permission check here; the event is handled by whatever subscriber is
                        // registered.
                        EventBus.getDefault().post(new MainPhotoSelectEvents());
                    }
                    if (type == 3) {
                        PermissionsUtils.checkPermission(mContext, "拍照", new PermissionsUtils.IPermissionListener() {
                            @Override
                            public void permissionGranted() {
                                // 视频录制
                                ARouter.getInstance().build("/video/RecordVideoActivity").withInt("upload_type", 666).navigation();
                                // These preferences are written only when permission was granted,
                                // right after the navigation call.
                                SPUtils.setSharedBooleanData(Utils.getContext(), "IS_SOURCE", false);
                                SPUtils.setSharedIntData(Utils.getContext(), "FILE_SOURCE", 1);
                            }

                            @Override
                            public void permissionDenied(boolean neverAsk) {

                            }

                            @Override
                            public void permissionSettting() {

                            }
                        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                    }
                    if (type == 4) {
                        PermissionsUtils.checkPermission(mContext, "录音", new PermissionsUtils.IPermissionListener() {
                            @Override
                            public void permissionGranted() {
                                // 录音
                                ARouter.getInstance().build("/video/RecordAudioActivity").withInt("upload_type", 666).navigation();
                            }

                            @Override
                            public void permissionDenied(boolean neverAsk) {

                            }

                            @Override
                            public void permissionSettting() {

                            }
                        }, Manifest.permission.RECORD_AUDIO);
                    }
                    // 草稿箱
                    if (type == 5) {
                        PermissionsUtils.checkPermission(mContext, "存储", new PermissionsUtils.IPermissionListener() {
                            @Override
                            public void permissionGranted() {
                                // 进入草稿箱
                                ARouter.getInstance().build("/work/DraftsActivity").navigation();
                            }

                            @Override
                            public void permissionDenied(boolean neverAsk) {

                            }

                            @Override
                            public void permissionSettting() {

                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    }
                    // Dismissed after any type, including values with no branch.
                    mCreateNewWindow.dismiss();
                });
            }
        });
        return commonPagerTitleView;
    }

    /**
     * 未选中
     *
     * @param idx
     * @param holder
     */
    private void showUnselectedView(int idx, FootNavHolder holder) {
        displayLocalIcon(holder.ivFootIcon, imgUnSelect[idx]);
        holder.tvFootName.setSelected(false);
        holder.tvFootName.setTextColor(mContext.getResources().getColor(R.color.color_22));
    }

    /**
     * 选中
     *
     * @param idx
     * @param holder
     */
    private void showSelectedView(int idx, FootNavHolder holder) {
        displayLocalIcon(holder.ivFootIcon, imgSelect[idx]);
        holder.tvFootName.setSelected(false);
        holder.tvFootName.setTextColor(mContext.getResources().getColor(R.color.blue));
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is drawn; the selected tab shows only through its icon and text colour.
        return null;
    }

    public interface IFootChangedListener {
        public void footChanged(int idx);
    }

    private void displayLocalIcon(ImageView iv, int imgRes) {
        iv.setImageResource(imgRes);
    }
}
