package com.solmelio.ydrm.im.holder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.solmelio.ydrm.common.http.dac.GsonUtils;
import com.solmelio.ydrm.common.utils.AppExecutors;
import com.solmelio.ydrm.common.utils.CombineBitmapUtil;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.LayoutToDrawableUtil;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.common.widget.OvalImageView;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.dao.db.AppDatabase;
import com.solmelio.ydrm.dao.db.modle.TeamImgBean;
import com.solmelio.ydrm.dao.manager.LocalDataManager;
import com.solmelio.ydrm.dao.model.response.im.TeamworkTaskInfo;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.adapter.RecentContactListAdapter;
import com.solmelio.ydrm.im.session.SessionHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class RecentContactHolder extends com.solmelio.ydrm.core.holder.RecyclerViewHolder<RecentContactListAdapter, BaseViewHolder, RecentContact> {

    private TextView tv_message;
    private OvalImageView headView;

    private AvatarView avatarViewText;

    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (headView != null)
                        headView.setImageBitmap((Bitmap) msg.obj);
                    break;
            }
            return false;
        }
    });

    public RecentContactHolder(RecentContactListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, RecentContact item, int position) {
        //设置是否置顶栏 1为置顶
        Long tag = item.getTag();
        headView = (OvalImageView) holder.getView(R.id.img_head);
        avatarViewText = (AvatarView) holder.getView(R.id.avatar_image_text);
        tv_message = (TextView) holder.getView(R.id.tv_message);
        //是否展示标签栏头部
        if (tag.equals(1L)) {
            holder.getImageView(R.id.iv_tag_top).setVisibility(View.VISIBLE);
        } else {
            holder.getImageView(R.id.iv_tag_top).setVisibility(View.GONE);
        }

        setHeader(holder, item);

        if (item.getSessionType() == SessionTypeEnum.Team) {
            updateNickLabel(holder, UserInfoHelper.getUserTitleName(item.getContactId(), item.getSessionType()));
        }

        if (TeamMemberAitHelper.hasAitExtension(item)) {
            tv_message.setText(getSpannableStringContent(item));
        } else {
            tv_message.setText(getContent(item));
        }

        final DropFake unreadView = (DropFake) holder.getView(R.id.unread_number_tip);
        unreadView.setTouchListener(new DropFake.ITouchListener() {
            @Override
            public void onDown() {
                DropManager.getInstance().setCurrentId(item);
                DropManager.getInstance().down(unreadView, unreadView.getText());
            }

            @Override
            public void onMove(float curX, float curY) {
                DropManager.getInstance().move(curX, curY);
            }

            @Override
            public void onUp() {
                DropManager.getInstance().up();
            }
        });

        unreadView.setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        unreadView.setText(unreadCountShowRule(item.getUnreadCount()));

        ImageView imgMsgStatus = holder.getImageView(R.id.img_msg_status);
        MsgStatusEnum status = item.getMsgStatus();
        switch (status) {
            case fail:
                imgMsgStatus.setImageResource(R.drawable.nim_g_ic_failed_small);
                imgMsgStatus.setVisibility(View.VISIBLE);
                break;
            case sending:

                imgMsgStatus.setImageResource(R.drawable.nim_recent_contact_ic_sending);
                imgMsgStatus.setVisibility(View.VISIBLE);
                break;
            default:
                imgMsgStatus.setVisibility(View.GONE);
                break;
        }
        String timeString = TimeUtil.getTimeShowString(item.getTime(), true);
        holder.setText(R.id.tv_date_time, timeString);

    }


    /**
     * 设置头像
     *
     * @param holder
     * @param recent
     */
    private void setHeader(BaseViewHolder holder, RecentContact recent) {
        // 在最近联系人列表中，非群头像可直接显示
        if (recent.getSessionType() == SessionTypeEnum.P2P) {
            if (NimUserInfoCache.getInstance().hasUser(recent.getContactId())) {
                UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(recent.getContactId());
                setImgTexthead(userInfo);
                if (NimUIKit.getAccount().equals(userInfo.getAccount())) {
                    updateNickLabel(holder, "我的电脑");
                } else {
                    updateNickLabel(holder,userInfo.getName());
                }

            } else {
                List<String> accounts = new ArrayList<>();
                accounts.add(recent.getContactId());
                //先获取好友信息
                NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> userInfos) {
                        UserInfo userInfo = userInfos.get(0);
                        NimUserInfoCache.getInstance().addOrUpdateUsers(userInfos, true);
                        setImgTexthead(userInfo);

                        if (NimUIKit.getAccount().equals(userInfo.getAccount())) {
                            updateNickLabel(holder, "我的电脑");
                        } else {
                            updateNickLabel(holder,userInfo.getName());
                        }
                    }

                    @Override
                    public void onFailed(int i) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });

            }
        } else if (recent.getSessionType() == SessionTypeEnum.Team) {
            Team team = TeamDataCache.getInstance().getTeamById(recent.getContactId());
            if (team != null) {
                avatarViewText.setVisibility(View.GONE);
                headView.setVisibility(View.VISIBLE);
                Glide.with(Utils.getContext()).clear(headView);
                Glide.with(Utils.getContext()).clear(avatarViewText);
                if (TextUtils.isEmpty(team.getExtServer())) {
                    TeamImgBean bean = localDataManager.getTeamBean(team.getId());
                    // 缓存的人数与当前一致，或缓存为四人且当前不少于四人时，使用本地群头像
                    if (bean.getCount() == getTeamMemberCount(team)) {
                        Bitmap bitmap = localDataManager.getBitmap(team.getId());
                        if (bitmap != null) {
                            headView.setImageBitmap(bitmap);
                        } else {
                            creatTeamHeadImg(team);
                        }
                    } else if (bean.getCount() == 4 && getTeamMemberCount(team) >= 4) {
                        Bitmap bitmap = localDataManager.getBitmap(team.getId());
                        if (bitmap != null) {
                            headView.setImageBitmap(bitmap);
                        } else {
                            creatTeamHeadImg(team);
                        }
                    } else {
                        creatTeamHeadImg(team);
                    }
                } else {
                    ImageLoaderUtils.displayImage(ImageLoaderUtils.TEAM_HEAD, Utils.getContext(), headView, team.getIcon());
                }
            }
        }


    }


    private AppExecutors mAppExecutors = new AppExecutors();
    private AppDatabase db = AppDatabase.getInstance(Utils.getContext());
    private LocalDataManager localDataManager = new LocalDataManager(Utils.getContext());

    /**
     * 构建群头像
     */
    private void creatTeamHeadImg(Team team) {
        NIMClient.getService(TeamService.class).queryMemberList(team.getId()).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {
                if (code == 200 && result != null && result.size() > 0) {
                    final List<String> headUrls = new ArrayList<>();
                    Collections.sort(result, TeamHelper.teamMemberComparator);
                    int count = result.size() <= 4 ? result.size() : 4;
                    for (int i = 0; i < count; i++) {
                        if (result.get(i).isInTeam() && i < result.size()) {
                            NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(result.get(i).getAccount());
                            if (user != null) {
                                if (TextUtils.isEmpty(user.getAvatar())) {
                                    headUrls.add(user.getName() == null ? "" : user.getName());
                                } else {
                                    headUrls.add(user.getAvatar());
                                }
                            }
                        }
                    }

                    final List<Bitmap> bitmaps = new ArrayList<>();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            for (String url : headUrls) {
                                Bitmap bitmap = null;
                                if (url.startsWith("http")) {
                                    FutureTarget<Drawable> drawableFutureTarget = Glide.with(Utils.getContext()).load(url).submit();
                                    try {
                                        Drawable drawable = drawableFutureTarget.get();
                                        bitmap = LayoutToDrawableUtil.drawable2Bitmap(drawable);

                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Drawable drawable = LayoutToDrawableUtil.LayoutToDrawable(LayoutInflater.from(Utils.getContext()),
                                            com.solmelio.ydrm.dao.R.layout.im_head_page, url);
                                    bitmap = LayoutToDrawableUtil.drawable2Bitmap(drawable);
                                }
                                bitmaps.add(bitmap);
                            }
                            CombineBitmapUtil.creatBitmapB(Utils.getContext(), bitmaps, new CombineBitmapUtil.Callback() {
                                @Override
                                public void onComplete(Bitmap bitmap) {
                                    localDataManager.saveBitmap(team.getId(), bitmap);
                                    TeamImgBean teamImgBean = new TeamImgBean();
                                    teamImgBean.setCount(count);
                                    teamImgBean.setContactId(team.getId());
                                    localDataManager.cacheTeamBean(teamImgBean);
                                    if (mhandler != null) {
                                        Message message = mhandler.obtainMessage();
                                        message.what = 1;
                                        message.obj = bitmap;
                                        mhandler.sendMessage(message);
                                    }
                                }
                            });
                        }
                    };
                    mAppExecutors.diskIO().execute(runnable);
                }
            }
        });
    }


    private String getContent(RecentContact recent) {
        String fromNick = "";
        if (recent.getSessionType() == SessionTypeEnum.P2P) {
            fromNick = "";
        } else {
            String userId = UserCache.getInstance().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                if (TextUtils.isEmpty(recent.getFromAccount())) {
                    fromNick = "";
                } else if (recent.getFromAccount().equalsIgnoreCase(userId)) {
                    fromNick = "";
                } else if (!TextUtils.isEmpty(recent.getFromNick())) {
                    fromNick = recent.getFromNick() + ":";
                }
            }
        }

        // 根据不同消息类型显示不同消息内容
        if (recent.getMsgType() == MsgTypeEnum.text) {
            return fromNick + recent.getContent();
        } else if (recent.getMsgType() == MsgTypeEnum.tip) {
            String digest = SessionHelper.getDefaultDigest(recent);
            return fromNick + digest;
        } else {
            if (recent.getAttachment() != null) {
                String digest = SessionHelper.getDefaultDigest(recent);
                return fromNick + digest;
            }
        }
        return "[未知]";
    }

    protected void updateNickLabel(BaseViewHolder holder, String nick) {
        int containerWidth = ScreenUtil.screenWidth;
        // 设置最大宽度，防止太长
        containerWidth -= ScreenUtil.dip2px(170);
        if (containerWidth > 0) {
            holder.getTextView(R.id.tv_nickname).setMaxWidth(containerWidth);
        }

        holder.setText(R.id.tv_nickname, nick);
    }


    private SpannableString getSpannableStringContent(RecentContact recent) {
        String displayName = "";
        String userId = UserCache.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (recent.getFromAccount().equalsIgnoreCase(userId)) {
                displayName = "";
            } else if (!TextUtils.isEmpty(recent.getFromNick())) {
                displayName = recent.getFromNick() + ":";
            }
        }
        String content = "[有人@我]" + displayName + recent.getContent();
        SpannableString span = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E12618"));
        span.setSpan(colorSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    protected String unreadCountShowRule(int unreadCount) {
        unreadCount = Math.min(unreadCount, 99);
        return String.valueOf(unreadCount);
    }


    private void setImgTexthead(UserInfo userInfo) {

        String name = userInfo.getName() == null ? "" : userInfo.getName();
        avatarViewText.setVisibility(View.VISIBLE);
        headView.setVisibility(View.GONE);
        if (name.length() > 2) {
            avatarViewText.setText(name.substring(name.length() - 2));
        } else {
            avatarViewText.setText(name);
        }
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, Utils.getContext(), avatarViewText, userInfo.getAvatar(), 4.0f);


    }


    /**
     * 此处获取群信息时，需要去掉hide用户
     *
     * @param team
     * @return
     */
    private int getTeamMemberCount(Team team) {
        if (team != null && !TextUtils.isEmpty(team.getExtServer())) {
            TeamworkTaskInfo teamworkTaskInfo = GsonUtils.getObjectFromJson(team.getExtServer(), TeamworkTaskInfo.class);
            if (teamworkTaskInfo != null) {
                String hideIds = teamworkTaskInfo.getHiddenIds();
                if (TextUtils.isEmpty(hideIds)) {
                    return team.getMemberCount();
                }
                if (hideIds.contains(",")) {
                    String[] hideIdArr = hideIds.split(",");
                    return team.getMemberCount() - hideIdArr.length;
                } else {
                    return team.getMemberCount() - 1;
                }
            } else {
                return team.getMemberCount();
            }
        }
        return team.getMemberCount();
    }
}
