/*
 * Manages instant-messaging groups through the NIM team SDK, plus one HTTP request for adding
 * members through the base presenter. Member lists are filtered to current members and sorted. A
 * group lookup tries a local query first and falls back to a server search. Group creation names
 * the team by joining the chosen users' names. It then re-queries the new team's members and
 * builds a combined avatar from up to four of them on the disk-IO executor. That avatar is saved
 * through the view before creation is reported. Every outcome reaches the caller only through
 * GroupInfoWrapper.View callbacks.
 */
package com.solmelio.ydrm.dao.presenter.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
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
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.AppExecutors;
import com.solmelio.ydrm.common.utils.CombineBitmapUtil;
import com.solmelio.ydrm.common.utils.LayoutToDrawableUtil;
import com.solmelio.ydrm.dao.R;
import com.solmelio.ydrm.dao.db.modle.TeamImgBean;
import com.solmelio.ydrm.dao.logic.im.AddGroupMemberLogic;
import com.solmelio.ydrm.dao.model.params.im.AddGroupMemberParams;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.im.GroupInfoWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class GroupInfoPresenter extends BasePresenter implements GroupInfoWrapper.Presenter {

    GroupInfoWrapper.View mView;

    /**
     * One executor set is created per presenter; in this file only the avatar-loading runnable
     * uses its diskIO executor.
     */
    private AppExecutors mAppExecutors;

    public GroupInfoPresenter(Context context, GroupInfoWrapper.View view) {
        super(context);
        mView = view;
        mAppExecutors = new AppExecutors();
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logic, T resp) {
        // This reply is judged by _success, and its error reports _responseCode.
        if (AddGroupMemberLogic.class.getName().equals(logic)) {
            if (resp._success) {
                mView.handleAddMemberResult();
            } else {
                mView.handleError(AddGroupMemberLogic.class, resp._responseCode, resp._response);
            }
        }
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    /**
     * 获取群组成员
     */
    @Override
    public void getGroupMembers(String id) {
        // The query is asynchronous, and its outcome arrives in onResult.
        NIMClient.getService(TeamService.class).queryMemberList(id).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {
                if (code == 200) {
                    List<TeamMember> teamMemberList = new ArrayList<TeamMember>();
                    // A 200 reply with a null or empty list is still reported as a failure, with
                    // the message "200".
                    if (result != null && result.size() > 0) {
                        for (TeamMember teamMember : result) {
                            // Members whose isInTeam() is false are dropped before sorting.
                            if (teamMember.isInTeam()) {
                                teamMemberList.add(teamMember);
                            }
                        }
                        // TeamHelper.teamMemberComparator gives the same order that
                        // creatTeamHeadImg uses to choose avatar members.
                        Collections.sort(teamMemberList, TeamHelper.teamMemberComparator);
                        mView.handleGetGroupMembers(teamMemberList);
                    } else {
                        mView.handleGetGroupMembersFailed(String.valueOf(code));
                    }
                } else {
                    mView.handleGetGroupMembersFailed(String.valueOf(code));
                }
            }
        });
    }

    /**
     * 获取群组信息，失败时从服务器加载
     */
    @Override
    public void getGroup(final String id) {
        // Any non-200 code from the local query, whatever its cause, triggers the server search.
        // Only that search can report handleGetGroupFailed.
        NIMClient.getService(TeamService.class).queryTeam(id).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team team, Throwable exception) {
                if (200 == code) {
                    mView.handleGetGroupResult(team);
                } else {
                    getGroupFromServer(id);
                }
            }
        });
    }

    @Override
    public void createGroup(List<OrgContactBean> bean) {
        TeamTypeEnum type = TeamTypeEnum.Advanced;
        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<TeamFieldEnum, Serializable>();
        fields.put(TeamFieldEnum.Name, getGroupName(bean));
        fields.put(TeamFieldEnum.Extension, "normal");
        fields.put(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth);
        fields.put(TeamFieldEnum.TeamUpdateMode, TeamUpdateModeEnum.All);
        fields.put(TeamFieldEnum.InviteMode, TeamInviteModeEnum.All);
        fields.put(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth);
        String members = "";

        // Member ids come lowercased from getMemberIds. On 200, handleCreateGroupResult waits
        // until avatar building has finished or been skipped. Otherwise the raw code goes to
        // handleCreateGroupFailed.
        NIMClient.getService(TeamService.class).createTeam(fields, type, members, getMemberIds(bean)).setCallback(new RequestCallbackWrapper<CreateTeamResult>() {
            @Override
            public void onResult(int code, CreateTeamResult result, Throwable exception) {
                   if (code == 200) {
                       creatTeamHeadImg(result);
                   } else {
                       mView.handleCreateGroupFailed(code);
                   }
            }
        });
    }

    /**
     * Builds the team avatar from the first members after sorting. If the member query fails or
     * returns nothing, handleCreateGroupResult is called directly.
     */
    private void creatTeamHeadImg(CreateTeamResult createTeamResult) {
        Team team = createTeamResult.getTeam();
        // The new team's members are re-queried by its id, because the avatar is built from the
        // SDK's member records.
        NIMClient.getService(TeamService.class).queryMemberList(team.getId()).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {
                if (code == 200) {
                    if (result != null && result.size() > 0) {
                        final List<String> headUrls = new ArrayList<>();
                        // This sorts the SDK's result list in place before the first entries are
                        // taken.
                        Collections.sort(result, TeamHelper.teamMemberComparator);
                        // count is min(size, 4): with 6 members it is 4, and with 3 members it is
                        // 3.
                        int count = result.size() <= 4 ? result.size() : 4;
                        for (int i = 0; i < count; i++) {
                            // Non-members, and members with no NimUserInfo, add nothing, so
                            // headUrls can hold fewer entries than count.
                            if (result.get(i).isInTeam()) {
                                if (i < result.size()) {
                                    // getUserInfo returns directly rather than through a callback.
                                    // A null result skips the member.
                                    NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(result.get(i).getAccount());
                                    if (nimUserInfo != null) {
                                        // With no avatar, the member's name is stored instead, or
                                        // "" if the name is null. The runnable later separates
                                        // names from URLs by the "http" prefix.
                                        if (TextUtils.isEmpty(nimUserInfo.getAvatar())) {
                                            headUrls.add(nimUserInfo.getName() == null ? "" : nimUserInfo.getName());
                                        } else {
                                            headUrls.add(nimUserInfo.getAvatar());
                                        }
                                    }
                                }
                            }
                        }

                        final List<Bitmap> bitmaps = new ArrayList<>();
                        // Glide's submit().get() blocks, so the loads run on the diskIO executor
                        // rather than in the SDK callback.
                        Runnable getHeadImgFile = new Runnable() {
                            @Override
                            public void run() {
                                for (String url : headUrls) {
                                    Bitmap bitmap = null;
                                    if(url.startsWith("http")){
                                        // The Glide request is built with the presenter's context
                                        // and waited on synchronously.
                                        FutureTarget<Drawable> drawableFutureTarget = Glide.with(context).load(url).submit();
                                        try {
                                            Drawable drawable = drawableFutureTarget.get();
                                            bitmap = LayoutToDrawableUtil.drawable2Bitmap(drawable);
                                        } catch (InterruptedException e) {
                                            // After either exception the bitmap stays null, and
                                            // that null is still added to the list below.
                                            e.printStackTrace();
                                        } catch (ExecutionException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // A name entry is drawn from the im_head_page layout with
                                        // the text filled in, then turned into a bitmap.
                                        Drawable drawable = LayoutToDrawableUtil.LayoutToDrawable(LayoutInflater.from(context), R.layout.im_head_page, url);
                                        bitmap = LayoutToDrawableUtil.drawable2Bitmap(drawable);
                                    }

                                    bitmaps.add(bitmap);
                                }
                                // bitmaps keeps headUrls' order. The combined image is passed to
                                // the view to save, and only then is creation reported.
                                CombineBitmapUtil.creatBitmapB(context, bitmaps, new CombineBitmapUtil.Callback() {
                                    @Override
                                    public void onComplete(Bitmap bitmap) {
                                        TeamImgBean teamImgBean = new TeamImgBean();
                                        // count is the number of members examined, not the number
                                        // of bitmaps combined.
                                        teamImgBean.setCount(count);
                                        teamImgBean.setContactId(team.getId());
                                        mView.saveTeamImg(teamImgBean, bitmap);
                                        mView.handleCreateGroupResult(createTeamResult);
                                    }
                                });
                            }
                        };
                        mAppExecutors.diskIO().execute(getHeadImgFile);
                    } else {
                        // With no members returned, the avatar is skipped, but creation is still
                        // reported as a success.
                        mView.handleCreateGroupResult(createTeamResult);
                    }
                } else {
                    // A failed member query also skips the avatar and reports creation, since the
                    // team already exists.
                    mView.handleCreateGroupResult(createTeamResult);
                }
            }
        });
    }

    @Override
    public void addGroupMember(AddGroupMemberParams params) {
        // The key "add_group_member" and AddGroupMemberLogic tie this request to the matching
        // branch of handleReply.
        request(params, "add_group_member", AddGroupMemberLogic.class);
    }

    /**
     * Usernames are joined with "、" and nothing follows the last one: ["A","B","C"] gives "A、B、C".
     * An empty list gives "".
     */
    private String getGroupName(List<OrgContactBean> beans) {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < beans.size(); i++) {
            if (i < beans.size() - 1) {
                name.append(beans.get(i).getUsername() + "、");
            } else {
                name.append(beans.get(i).getUsername());
            }
        }
        return name.toString();
    }

    private List<String> getMemberIds(List<OrgContactBean> beans) {
        List<String> memberIds = new ArrayList<>();
        for (OrgContactBean bean : beans) {
            // Accids are lowercased before they go to createTeam. A null accid throws a
            // NullPointerException.
            memberIds.add(bean.getAccid().toLowerCase());
        }
        return memberIds;
    }

    /**
     * 从服务器加载群
     */
    private void getGroupFromServer(final String id) {
        // searchTeam asks the server for the team by id.
        NIMClient.getService(TeamService.class).searchTeam(id).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                if (200 == code) {
                    mView.handleGetGroupResult(result);
                } else {
                    // The code and the exception message are joined with no separator: code 408
                    // with message "timeout" gives "408timeout".
                    mView.handleGetGroupFailed(exception == null ? String.valueOf(code) : code + exception.getMessage());
                }
            }
        });
    }
}
