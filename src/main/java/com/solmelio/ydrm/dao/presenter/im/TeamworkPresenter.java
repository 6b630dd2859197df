/*
 * Shows team chat data in a TeamworkWrapper view. It lists recent contacts after dropping team
 * sessions that do not belong to the current user, and it creates a team from selected org
 * contacts. Creating a team is a chain of callbacks: createTeam, then a tip message and a member
 * query, then avatar bitmaps built on the disk-IO executor and merged into one image, and finally
 * the view saves that image and gets the result. Recent contacts come either from the MsgService
 * query or as a Bundle reply from QueryRecentContactsLogic, and both paths use the same isMineTeam
 * filter.
 */
package com.solmelio.ydrm.dao.presenter.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.solmelio.ydrm.common.R;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.AppExecutors;
import com.solmelio.ydrm.common.utils.CombineBitmapUtil;
import com.solmelio.ydrm.common.utils.LayoutToDrawableUtil;
import com.solmelio.ydrm.dao.db.modle.TeamImgBean;
import com.solmelio.ydrm.dao.logic.im.QueryRecentContactsLogic;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.im.TeamworkWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class TeamworkPresenter extends BasePresenter implements TeamworkWrapper.Presenter {
    private TeamworkWrapper.View mView;
    /**
     * Only its diskIO executor is used, to run the blocking avatar loads while a team is being
     * created.
     */
    private AppExecutors mAppExecutors;

    public TeamworkPresenter(Context context, TeamworkWrapper.View view) {
        super(context);
        this.mView = view;
        mAppExecutors = new AppExecutors();
    }

    @Override
    public void start() {
        // The view gets this presenter before the base onStart runs; stop pairs with this by
        // calling onStop with the same context.
        mView.setPresenter(this);
        onStart(this.context);
    }

    @Override
    public void stop() {
        onStop(this.context);
    }

    @Override
    public void queryRecentContacts() {
        // The callback filters the returned list in place and hands that same list to the view.
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> result, Throwable exception) {
                        // Only code 200 counts as success. Any other code reports
                        // error_query_recent with no logic class, and the exception argument is
                        // not passed on.
                        if (code == 200) {
                            if (result != null && !result.isEmpty()) {
                                Iterator<RecentContact> iterator = result.iterator();
                                while (iterator.hasNext()) {
                                    RecentContact recentContact = iterator.next();
                                    // Only team sessions are checked; other session types always
                                    // pass through. A team missing from the local cache is kept
                                    // here and removed later if the fetch shows it is not mine.
                                    if (SessionTypeEnum.Team == recentContact.getSessionType() && !
                                            isMineTeam(recentContact)) {
                                        iterator.remove();
                                    }
                                }
                                // If the filter removes every entry, the view gets an empty list
                                // here, not handleNoRecentContacts. Teams that isMineTeam kept
                                // pending a fetch may still be in the list and are reported later
                                // through delTeam.
                                mView.handleQueryRecentContacts(result);
                            } else {
                                mView.handleNoRecentContacts();
                            }
                        } else {
                            mView.handleError(null, code, context.getString(R.string.error_query_recent));
                        }
                    }
                });
    }

    /**
     * On success, a local tip message naming the members is sent, then the avatar is built.
     * handleCreateGroupResult is called from the avatar callback, or directly if the member query
     * fails or is empty.
     */
    @Override
    public void createGroup(final List<OrgContactBean> list) {
        // The team name joins usernames with "、", and the extension field is the literal "normal".
        TeamTypeEnum teamTypeEnum = TeamTypeEnum.Normal;
        HashMap<TeamFieldEnum, Serializable> hashMap = new HashMap<TeamFieldEnum, Serializable>();
        hashMap.put(TeamFieldEnum.Name, getGroupName(list));
        hashMap.put(TeamFieldEnum.Extension, "normal");
        hashMap.put(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth);
        hashMap.put(TeamFieldEnum.TeamUpdateMode, TeamUpdateModeEnum.All);   //允许任何人更新群头像、备注和自定义字段
        hashMap.put(TeamFieldEnum.InviteMode, TeamInviteModeEnum.All);//允许所有人拉人进群
        hashMap.put(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth);//允许拉人时不需要被拉人确认
        // Member ids are the lowercased accids, so a contact with a null accid throws here before
        // any request is sent.
        NIMClient.getService(TeamService.class).createTeam(hashMap, teamTypeEnum, "", getMemberIds(list))
                .setCallback(new RequestCallbackWrapper<CreateTeamResult>() {

                    @Override
                    public void onResult(int code, CreateTeamResult result, Throwable exception) {
                        if (code == 200) {
                            // The same comma-joined names go into both the remote extension under
                            // key "content" and the message body, e.g. contacts Ann and Bob give
                            // "Ann,Bob加入群组".
                            Map<String, Object> content = new HashMap<>(1);
                            content.put("content", getName(list) + "加入群组");
                            IMMessage msg = MessageBuilder.createTipMessage(result.getTeam().getId(), SessionTypeEnum.Team);
                            msg.setRemoteExtension(content);
                            msg.setContent(getName(list) + "加入群组");
                            CustomMessageConfig config = new CustomMessageConfig();
                            // Turning off the unread count keeps this tip from raising the new
                            // team's unread counter.
                            config.enableUnreadCount = false;
                            msg.setConfig(config);
                            // The status is set to success before sending; the false argument
                            // sends it as a new message rather than a resend.
                            msg.setStatus(MsgStatusEnum.success);
                            NIMClient.getService(MsgService.class).sendMessage(msg, false);
                            // Avatar building reads the new team id from result, so it only runs
                            // on success; on failure only handleCreateGroupFailed gets the code.
                            creatTeamHeadImg(result);
                        } else {
                            mView.handleCreateGroupFailed(code);
                        }
                    }
                });
    }

    /**
     * Each contact's name prefers getUserName and falls back to getUsername when that is empty.
     * For example, [Ann, (empty, username bob)] gives "Ann,bob", and an empty list gives "".
     */
    private String getName(List<OrgContactBean> list) {
        StringBuffer name = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getUserName())) {
                name.append(list.get(i).getUsername());
            } else {
                name.append(list.get(i).getUserName());
            }
            if (i < list.size() - 1) {
                name.append(",");
            }
        }
        return name.toString();
    }


    /**
     * Collects up to four member heads for the new team, then builds and merges the bitmaps off
     * the callback thread. Every branch ends by calling handleCreateGroupResult, either directly
     * on failure or inside the merge callback.
     */
    private void creatTeamHeadImg(CreateTeamResult createTeamResult) {
        Team team = createTeamResult.getTeam();
        NIMClient.getService(TeamService.class).queryMemberList(team.getId())
                .setCallback(new RequestCallbackWrapper<List<TeamMember>>() {

                    @Override
                    public void onResult(int code, List<TeamMember> result, Throwable exception) {
                        if (code == 200 && result != null && result.size() > 0) {
                            List<String> headUrls = new ArrayList<>();
                            // Sorting decides which members' heads are used, because only the
                            // first entries are examined.
                            Collections.sort(result, TeamHelper.teamMemberComparator);
                            // Caps the examined members at four: 6 members give 4 and 3 members
                            // give 3. count is the number examined, not the number of heads
                            // collected, because members not in the team or without cached user
                            // info are skipped.
                            int count = result.size() <= 4 ? result.size() : 4;
                            for (int i = 0; i < count; i++) {
                                if (result.get(i).isInTeam()) {//只取群成员
                                    if (i < result.size()) {
                                        // A null user info skips the member and adds no
                                        // placeholder.
                                        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(result.get(i).getAccount());
                                        if (userInfo != null) {
                                            if (TextUtils.isEmpty(userInfo.getAvatar())) {//获取昵称作为头像内容
                                                headUrls.add(userInfo.getName() == null ? "" : userInfo.getName());
                                            } else {//获取头像地址
                                                headUrls.add(userInfo.getAvatar());
                                            }
                                        }
                                    }
                                }
                            }

                            // Both lists are captured by the runnable, so they are filled and read
                            // only on the executor thread.
                            List<Bitmap> bitmaps = new ArrayList<>();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    for (String s : headUrls) {
                                        Bitmap bitmap = null;
                                        // Entries that start with "http" are avatar URLs; any
                                        // other entry is a name, possibly "", drawn into the
                                        // im_head_page layout.
                                        if (s.startsWith("http")) {
                                            // submit().get() blocks until Glide finishes loading,
                                            // which is why this loop runs on the disk-IO executor.
                                            FutureTarget<Drawable> futureTarget = Glide.with(context).load(s).submit();
                                            try {
                                                Drawable drawable = futureTarget.get();
                                                bitmap = LayoutToDrawableUtil.drawable2Bitmap(drawable);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            } catch (ExecutionException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Drawable drawable = LayoutToDrawableUtil.LayoutToDrawable(LayoutInflater.from(context), R.layout.im_head_page, s);
                                            bitmap = LayoutToDrawableUtil.drawable2Bitmap(drawable);
                                        }

                                        bitmaps.add(bitmap);
                                    }
                                    // The bitmaps are merged in member order; the count saved with
                                    // the image is the number of members examined, taken from
                                    // above.
                                    CombineBitmapUtil.creatBitmapB(context, bitmaps, new CombineBitmapUtil.Callback() {
                                        @Override
                                        public void onComplete(Bitmap bitmap) {
                                            TeamImgBean teamImgBean = new TeamImgBean();
                                            teamImgBean.setCount(count);
                                            teamImgBean.setContactId(team.getId());
                                            // The image is saved under the new team's id before
                                            // the result is reported.
                                            mView.saveTeamImg(teamImgBean, bitmap);
                                            mView.handleCreateGroupResult(createTeamResult);
                                        }
                                    });
                                }
                            };
                            mAppExecutors.diskIO().execute(runnable);
                        } else {
                            // A failed or empty member query skips the avatar and reports the
                            // created team directly.
                            mView.handleCreateGroupResult(createTeamResult);
                        }
                    }
                });
    }


    @Override
    protected void handleReply(Bundle data) {
        if (data != null) {
            // The class loader must be set before any value is read, so the Bundle can unparcel
            // the app and SDK classes it carries.
            data.setClassLoader(context.getClassLoader());
            String requestLogic = data.getString("request_logic");
            // Only QueryRecentContactsLogic replies are handled; other requestLogic values and a
            // null Bundle are ignored.
            if (QueryRecentContactsLogic.class.getName().equals(requestLogic)) {
                // The list under "ret" goes through the same team filter and view calls as
                // queryRecentContacts.
                List<RecentContact> result = (List) data.getParcelable("ret");
                if (result != null && result.size() > 0) {
                    Iterator<RecentContact> iterator = result.iterator();
                    while (iterator.hasNext()) {
                        RecentContact recentContact = iterator.next();
                        if (SessionTypeEnum.Team == recentContact.getSessionType() && !
                                isMineTeam(recentContact)) {
                            iterator.remove();
                        }
                    }
                    mView.handleQueryRecentContacts(result);
                } else {
                    mView.handleNoRecentContacts();
                }
            }
        }
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
    }

    /**
     * Returns the cached team's isMyTeam. An uncached team returns true at once, even if it turns
     * out not to be ours. The view is only told to delete the contact after a successful fetch shows
     * it is not ours.
     */
    private boolean isMineTeam(final RecentContact recentContact) {
        String contactId = recentContact.getContactId();
        Team team = NimUIKit.getTeamProvider().getTeamById(contactId);
        if (team != null) {
            return team.isMyTeam();
        } else {
            // Team not cached yet: fetch it and remove the contact if it is not ours
            NimUIKit.getTeamProvider().fetchTeamById(contactId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        if (!result.isMyTeam()) {
                            // delTeam receives the original RecentContact, which may already have
                            // been handed to the view in the filtered list.
                            mView.delTeam(recentContact);
                        }
                    }
                }
            });
        }
        return true;
    }

    /**
     * 获取建群名称
     */
    private String getGroupName(List<OrgContactBean> orgContactBeanList) {
        // Joins usernames with "、", e.g. Ann, Bob, Cy give "Ann、Bob、Cy". Unlike getName, it uses
        // getUsername only with no fallback, and an empty list gives an empty name.
        StringBuilder groupName = new StringBuilder();
        for (int i = 0; i < orgContactBeanList.size(); i++) {
            if (i < orgContactBeanList.size() - 1) {
                groupName.append(orgContactBeanList.get(i).getUsername() + "、");
            } else {
                groupName.append(orgContactBeanList.get(i).getUsername());
            }
        }
        return groupName.toString();
    }

    /**
     * 获取memberIds
     */
    private List<String> getMemberIds(List<OrgContactBean> orgContactBeanList) {
        // Each accid is lowercased before it is used as a team member id; a null accid throws
        // NullPointerException.
        List<String> memberIds = new ArrayList<>();
        for (OrgContactBean orgContactBean : orgContactBeanList) {
            memberIds.add(orgContactBean.getAccid().toLowerCase());
        }
        return memberIds;
    }
}
