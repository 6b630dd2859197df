/*
 * Drives a grid of call participants, where each AVChatBean row shows a live remote video surface,
 * a loading animation or an avatar. The adapter keeps a map from account to the view holder
 * currently bound for it, so callers can reach a participant's render surface or volume bar by
 * bean instead of by position. onAddItem inserts a bean and then gives that holder's surface to
 * AVChatManager as the remote video render, polling for a short time when no holder is bound yet.
 * onDelItem, onVideoLive and onVideoLiveEnd find rows by account, and the span lookup installed on
 * attach sizes cells by participant count.
 */
package com.solmelio.ydrm.im.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatTextureViewRenderer;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nrtc.video.render.IVideoRender;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.dao.model.response.im.AVChatBean;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.holder.VideoRecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVChatAdapter extends RecyclerView.Adapter<VideoRecyclerViewHolder> {

    private Context mContext;
    private List<AVChatBean> mData;
    private View rootView;
    /**
     * Keyed by account through getItemKey; because onBindViewHolder removes a holder's old entry
     * before putting it under a new account, each holder sits under at most one key.
     */
    public Map<String, VideoRecyclerViewHolder> holders;
    /**
     * Account whose tile shows a fixed drawable instead of its profile avatar; it has to be set
     * through setCommandAccid before profile callbacks arrive, since equals is called on it there.
     */
    private String commandAccid;

    public AVChatAdapter(Context context) {
        this.mContext = context;
        this.holders = new HashMap<>();
        this.mData = new ArrayList<>();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list do not
     * reach the adapter.
     */
    public void setData(List<AVChatBean> data) {
        this.mData.clear();
        this.mData.addAll(data);
        this.notifyDataSetChanged();
    }

    public void clear() {
        this.mData.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself; edits made through it send no change notifications.
     */
    public List<AVChatBean> getDataList() {
        return this.mData;
    }

    @NonNull
    @Override
    public VideoRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // rootView only ever holds the most recently inflated item view.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.item_av_chat, viewGroup, false);
        VideoRecyclerViewHolder holder = new VideoRecyclerViewHolder(mContext, rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoRecyclerViewHolder videoRecyclerViewHolder, int position) {
        // If RecyclerView hands over a holder other than the one recorded for this account, the
        // map is rewritten so the account points at the holder now on screen and that holder no
        // longer stays listed under the account it showed before.
        VideoRecyclerViewHolder videoRecyclerViewHolder1 = holders.get(getItemKey(mData.get(position)));
        AVChatBean item = mData.get(position);
        if (videoRecyclerViewHolder1 != videoRecyclerViewHolder) {
            videoRecyclerViewHolder1 = videoRecyclerViewHolder;
            holders.values().remove(videoRecyclerViewHolder1);
            holders.put(getItemKey(mData.get(position)), videoRecyclerViewHolder1);
        }

        final ImageView avatarView = videoRecyclerViewHolder1.getAvatarImage();
        final ImageView loadingView = videoRecyclerViewHolder1.getLoadingImage();
        final TextView avatarViewText = videoRecyclerViewHolder1.getAvatarImageText();
        AVChatTextureViewRenderer surfaceView = videoRecyclerViewHolder1.getSurfaceView();

        // The profile for this one account is fetched asynchronously, and the callback fills in
        // the avatar views captured from this bind.
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(item.account)).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
            @Override
            public void onResult(int i, List<NimUserInfo> nimUserInfos, Throwable throwable) {
                if (i == ResponseCode.RES_SUCCESS && !nimUserInfos.isEmpty()) {
                    UserInfo userInfo = nimUserInfos.get(0);
                    if (userInfo != null) {
                        if (TextUtils.isEmpty(userInfo.getAvatar())) {
                            avatarView.setVisibility(View.GONE);
                            avatarViewText.setVisibility(View.VISIBLE);
                            // With no avatar URL, a text badge shows the last two characters of
                            // the name, e.g. "abcd" shows "cd"; a null name shows nothing.
                            final String name = userInfo.getName() == null ? "" : userInfo.getName();
                            if (name.length() > 2)
                                avatarViewText.setText(name.substring(name.length() - 2));
                            else
                                avatarViewText.setText(name);
                        } else {
                            // Any earlier Glide request on the view is cleared before it gets
                            // either the fixed drawable or the new URL.
                            Glide.with(Utils.getContext()).clear(avatarView);
                            avatarView.setVisibility(View.VISIBLE);
                            avatarViewText.setVisibility(View.GONE);
                            if(commandAccid.equals(item.account)){
                                avatarView.setImageResource(R.drawable.ic_comment_center);
                            }else videoRecyclerViewHolder.setImgView(avatarView, userInfo.getAvatar());

                        }
                    }
                }
            }
        });

        // State 0 shows the loading animation and hides the video; state 1 shows the surface only
        // while videoLive is true. Any other state leaves visibility as it was from the last bind.
        if (item.state == 0) {
            this.setLoadingView(loadingView);
            loadingView.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.GONE);
        } else if (item.state == 1) {
            loadingView.setVisibility(View.GONE);
            surfaceView.setVisibility(item.videoLive ? View.VISIBLE : View.GONE);
        }

        // 第一排有两个人时让摄像头画面放大hold住中间位置
        if (mData.size() % 3 == 0 && position == mData.size() - 1) {
            // Applies only with 3, 6, 9 … participants and only to the last cell: it becomes a
            // centered square half the screen wide, e.g. 540 x 540 on a 1080-pixel screen.
            int width = screenWidthInPix(mContext) / 2;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoRecyclerViewHolder1.getShowView().setLayoutParams(params);
        }
    }

    /**
     * Width in pixels of the default display, read through getSize from API 13 on and through
     * getWidth before that.
     */
    public  static int screenWidthInPix(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(point);
            return point.x;
        }
        return display.getWidth();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private NimUserInfo getUserInfo(String account, int position) {
        NimUserInfo[] userInfo = new NimUserInfo[]{NIMClient.getService(UserService.class).getUserInfo(account)};
        if (userInfo[0] != null) {
            return userInfo[0];
        }
        return userInfo[0];
    }

    private void setLoadingView(ImageView imageView) {
        Glide.with(this.mContext).load(R.drawable.ic_avchat_loading).into(imageView);
    }

    /**
     * Null until a holder has been bound for the bean's account, which is what onAddItem checks to
     * choose between immediate and polled render setup.
     */
    public IVideoRender getViewHolderSurfaceView(AVChatBean item) {
        VideoRecyclerViewHolder videoRecyclerViewHolder = this.holders.get(this.getItemKey(item));
        return videoRecyclerViewHolder != null ? videoRecyclerViewHolder.getSurfaceView() : null;
    }

    /**
     * A new account goes in before the current last entry, so the last entry stays last, e.g.
     * [A,B,C] plus D gives [A,B,D,C] with D at index 2. On an empty list it goes to index 0. A
     * known account is not inserted again; only its renderer is set up, if a holder exists.
     */
    public void onAddItem(AVChatBean item) {
        if (getItemIndex(item.account) == -1) {
            int insertPos = Math.max(mData.size() - 1, 0);
            mData.add(insertPos, item);
            notifyItemInserted(insertPos);

            if (getViewHolderSurfaceView(item) != null) {
                AVChatManager.getInstance().setupRemoteVideoRender(item.account, getViewHolderSurfaceView(item), false, 2);
            } else {
                // 视图尚未绑定时轮询等待渲染视图就绪
                new CountDownTimer(5000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Checks every 100 ms for up to 5 s; onFinish does nothing, so if no
                        // holder binds within that time the remote video is not attached here.
                        if (getViewHolderSurfaceView(item) != null) {
                            cancel();
                            AVChatManager.getInstance().setupRemoteVideoRender(item.account, getViewHolderSurfaceView(item), false, 2);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                }.start();
            }
        } else {
            if (getViewHolderSurfaceView(item) != null) {
                AVChatManager.getInstance().setupRemoteVideoRender(item.account, getViewHolderSurfaceView(item), false, 2);
            }
        }
    }

    /**
     * The removed row is swapped with the last one and the tail is dropped, so the former last
     * participant takes the empty slot instead of every later row shifting. E.g. removing B from
     * [A,B,C,D] gives [A,D,C]. Accounts not in the list are ignored.
     */
    public void onDelItem(AVChatBean item) {
        int index = getItemIndex(item.account);
        if (index >= 0) {
            AVChatBean userJoin = mData.get(index);
            if (index != mData.size() - 1) {
                mData.set(index, mData.get(mData.size() - 1));
                mData.set(mData.size() - 1, userJoin);
                notifyItemChanged(index);
                notifyItemChanged(mData.size() - 1);
            }
            mData.remove(mData.size() - 1);
            // After removal the size equals the old last index, which is the position reported as
            // removed.
            notifyItemRemoved(mData.size());
            // Rebinds from the vacated index to the end so the moved row and the last-cell sizing
            // rule are applied again.
            notifyItemRangeChanged(index, mData.size() - index);
        }
    }

    /**
     * Clears videoLive and rebinds the row so the state-1 branch hides the surface; unknown
     * accounts are ignored.
     */
    public void onVideoLiveEnd(String account) {
        int index = getItemIndex(account);
        if (index >= 0) {
            AVChatBean userJoin = this.mData.get(index);
            userJoin.videoLive = false;
            this.notifyItemChanged(index);
        }

    }

    /**
     * Sets videoLive and rebinds the row so the state-1 branch shows the surface; unknown accounts
     * are ignored.
     */
    public void onVideoLive(String account) {
        int index = getItemIndex(account);
        if (index >= 0) {
            AVChatBean userJoin = this.mData.get(index);
            userJoin.videoLive = true;
            this.notifyItemChanged(index);
        }
    }

    /**
     * Does nothing for participants with no bound holder.
     */
    public void updateVolumeBar(AVChatBean item) {
        VideoRecyclerViewHolder videoRecyclerViewHolder = holders.get(getItemKey(item));
        if (videoRecyclerViewHolder != null) {
            videoRecyclerViewHolder.updateVolumeBar(item);
        }
    }

    /**
     * Linear, case-insensitive search by account; returns the first match's index or -1.
     */
    public int getItemIndex(String account) {
        int index = 0;

        boolean find = false;

        for (AVChatBean bean : this.mData) {
            if (bean.account.equalsIgnoreCase(account)) {
                find = true;
                break;
            }

            ++index;
        }

        return find ? index : -1;
    }


    private String getItemKey(AVChatBean item) {
        return item.account;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // Span per cell depends only on participant count: with 2 or 4 people every cell spans
            // 3; with 3, the first two span 3 and the third spans 6; with 1 or 5 and more, every
            // cell spans 2.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (mData.size()) {
                        case 2:
                            if (position == (getItemCount() - 1)) {
                                return 3;
                            } else {
                                return 3;
                            }
                        case 3:
                            if (position > 1) {
                                return 6;
                            } else {
                                return 3;
                            }
                        case 4:
                            return 3;
                        case 5:
                            return 2;
                    }
                    return 2;
                }
            });
        }
    }

    public void setCommandAccid(String commandAccid) {
        this.commandAccid = commandAccid;
    }
}
