/*
 * Binds one team member into a grid cell and treats the adapter's last position as an add-member
 * button rather than a person. Other positions show either the member's avatar image or a text
 * badge made from the last two characters of the name or account. Profiles come from the SDK's
 * local user cache. On a miss, the account is queued in accounts and a server fetch starts, and
 * the cell shows the account-based fallback until it is bound again.
 */
package com.solmelio.ydrm.im.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.core.holder.RecyclerViewHolder;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.adapter.GroupMemberAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberHolder extends RecyclerViewHolder<GroupMemberAdapter, BaseViewHolder, TeamMember> {

    private ImageView headImg;
    private AvatarView avatarViewText;
    /**
     * Accounts whose profiles were requested and have not yet come back. The whole list is sent
     * with each fetch, and entries are removed when a successful result names them.
     */
    private List<String> accounts = new ArrayList<>();
    private List<NimUserInfo> userInfos = new ArrayList<>();

    public GroupMemberHolder(GroupMemberAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, TeamMember item, int position) {
        NimUserInfo userInfo = getUserInfo(item.getAccount());
        headImg = holder.getImageView(R.id.head_view);
        avatarViewText = (AvatarView) holder.getView(R.id.avatar_image_text);

        if (userInfo != null) {
            // Positions before count minus one are members and the last is the add button. With 5
            // items, positions 0 to 3 show members and 4 shows the add icon.
            if (position < getAdapter().getItemCount() - 1) {

                if (TextUtils.isEmpty(userInfo.getAvatar())) {
                    String str = userInfo.getName();
                    if (str == null) {
                        str = item.getAccount();
                    }

                    avatarViewText.setVisibility(View.VISIBLE);
                    headImg.setVisibility(View.GONE);

                    // Keeps only the last two characters, so "zhangsan" shows "an". Names of one
                    // or two characters are shown whole.
                    if (str.length() > 2) {
                        avatarViewText.setText(str.substring(str.length() - 2));
                    } else {
                        avatarViewText.setText(str);
                    }
                } else {
                    // Both views get an explicit visibility on every path, because RecyclerView
                    // reuses item views and an untouched view would keep an earlier row's state.
                    headImg.setVisibility(View.VISIBLE);
                    avatarViewText.setVisibility(View.GONE);

                    ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE,
                            com.solmelio.ydrm.common.utils.Utils.getContext(), headImg, userInfo.getAvatar(), 4.0F);
                }

                holder.setText(R.id.name_tv, userInfo.getName());
            } else if (position == getAdapter().getItemCount() - 1) {
                // The add slot gets the icon but no name_tv text.
                headImg.setImageResource(R.drawable.ic_add_member);

                headImg.setVisibility(View.VISIBLE);

                avatarViewText.setVisibility(View.GONE);
            }
        } else {
            if (position == getAdapter().getItemCount() - 1) {
                headImg.setImageResource(R.drawable.ic_add_member);

                headImg.setVisibility(View.VISIBLE);
                avatarViewText.setVisibility(View.GONE);
            } else {
                // user info not loaded yet, fall back to the account
                String name = item.getAccount();

                // Until the profile arrives, the account stands in for the name in both the badge
                // and the name label.
                avatarViewText.setCricle(false);

                if (name.length() > 2) {
                    avatarViewText.setText(name.substring(name.length() - 2));
                } else {
                    avatarViewText.setText(name);
                }
                avatarViewText.setCricle(false);

                avatarViewText.setVisibility(View.VISIBLE);
                headImg.setVisibility(View.GONE);
                holder.setText(R.id.name_tv, name);
            }
        }
    }

    //获取群成员
    private NimUserInfo getUserInfo(String account) {
        // Synchronous read of the SDK's local cache; a hit returns at once without touching either
        // list.
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
        if (user != null) {
            return user;
        }
        if (isContains(userInfos, account)) {
            user = getUserInfo(userInfos, account);
        } else {
            // The account is appended before the fetch, and the whole pending list is sent, so
            // accounts still unanswered from earlier binds are requested again.
            accounts.add(account);
            NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new
                                                                                                RequestCallbackWrapper<List<NimUserInfo>>() {
                @Override
                public void onResult(int code, List<NimUserInfo> userinfos, Throwable exception) {
                    // Only a 200 code with at least one profile clears entries, so failed accounts
                    // stay queued for the next fetch. The fetched profiles do not reach this bind,
                    // which returns null.
                    if (code == 200 && !userinfos.isEmpty()) {
                        for (NimUserInfo userInfo : userinfos) {
                            accounts.remove(userInfo.getAccount());
                        }
                    }
                }
            });
        }
        return user;
    }

    /**
     * Returns true only for a non-empty account that matches some profile; a null or empty list
     * gives false.
     */
    private boolean isContains(List<NimUserInfo> userInfos, String account) {
        if (userInfos != null && userInfos.size() > 0 && !TextUtils
                .isEmpty(account)) {
            for (NimUserInfo userInfo : userInfos) {
                if (account.equals(userInfo.getAccount())) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Same scan as isContains, but returns the matching profile, or null when nothing matches.
     */
    private NimUserInfo getUserInfo(List<NimUserInfo> userInfos, String account) {
        if (userInfos != null && userInfos.size() > 0 && !TextUtils
                .isEmpty(account)) {
            for (NimUserInfo userInfo : userInfos) {
                if (account.equals(userInfo.getAccount())) {
                    return userInfo;
                }
            }
        } else {
            return null;
        }
        return null;
    }
}
