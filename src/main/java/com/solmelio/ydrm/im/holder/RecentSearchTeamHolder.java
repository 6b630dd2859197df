/*
 * Binds one row of a recent-search list to a contact item that is either a single user or a team,
 * showing its avatar and its display name with the search key highlighted. A user row shows the
 * avatar image or, when there is no avatar URL, the end of the name in a text avatar. A team row
 * shows the team icon if set, else a cached composite bitmap, else a composite built from up to
 * four members on the disk executor and delivered back through the handler. The head view's tag
 * records which team the latest bind is for, so a composite that finishes after the view has been
 * rebound to another row is dropped.
 */
package com.solmelio.ydrm.im.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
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
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.adapter.RecentSearchTeamAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class RecentSearchTeamHolder extends com.solmelio.ydrm.core.holder.RecyclerViewHolder<RecentSearchTeamAdapter, BaseViewHolder, AbsContactItem> {
    protected TextView name;
    protected OvalImageView head;
    protected TextView desc;
    protected RelativeLayout headLayout;
    private AvatarView avatarViewText;
    /**
     * Read once from the adapter in the constructor, so every later bind highlights with that same
     * key.
     */
    private String searchKey;

    /**
     * Stores composite team bitmaps and their TeamImgBean records, both keyed by team id.
     */
    private LocalDataManager localDataManager;
    public RecentSearchTeamHolder(RecentSearchTeamAdapter adapter) {
        super(adapter);
        this.searchKey = adapter.getSearchKey();
        localDataManager = new LocalDataManager(Utils.getContext());
    }

    /**
     * Receives the composite team avatar from the background task and sets it on the head view the
     * latest bind assigned, if that bind is still for the same team; what == 1 is the only message sent.
     */
    private  Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                String teamId = msg.getData().getString("teamId");
                if(head !=null && teamId != null && teamId.equals(head.getTag(R.id.contacts_item_head))){
                    head.setImageBitmap((Bitmap) msg.obj);
                }
            }
            return false;
        }

    });
    private AppDatabase db = AppDatabase.getInstance(Utils.getContext());
    /**
     * Its diskIO executor runs the blocking image loads for team composites.
     */
    private AppExecutors mAppExecutors = new AppExecutors();
    @Override
    public void bindData(BaseViewHolder holder, AbsContactItem message, int position) {
        // These fields are overwritten on every bind, so the handler always checks the tag of the
        // head view from the most recent bind.
        desc = holder.getTextView(R.id.contacts_item_desc);
        name = holder.getTextView(R.id.contacts_item_name);
        head = (OvalImageView) holder.getView(R.id.contacts_item_head);
        headLayout = (RelativeLayout) holder.getView(R.id.head_layout);

        avatarViewText = (AvatarView)holder.getView(R.id.avatar_image_text);

        ContactItem item = (ContactItem) message;
        final IContact contact = item.getContact();
        // Contact type 1 is handled as a single user; every other type is looked up as a team.
        if (contact.getContactType() == 1) {
            // Clearing the tag makes the handler drop any team composite still being built for an
            // earlier bind of this view.
            head.setTag(R.id.contacts_item_head, null);
            UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(contact.getContactId());
            if (userInfo != null) {
                setImgTexthead(userInfo);
            } else {
                head.setVisibility(View.VISIBLE);
                avatarViewText.setVisibility(View.GONE);
                head.setImageDrawable(null);
            }
        }else {
            Team team = NimUIKit.getTeamProvider().getTeamById(contact.getContactId());
            // The team id stored here is what the handler compares with the id carried by a
            // finished composite.
            head.setTag(R.id.contacts_item_head, team.getId());
            head.setVisibility(View.VISIBLE);
            avatarViewText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(team.getIcon())) {
                ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, Utils.getContext(), head, team.getIcon(), 4f);
            } else {
                TeamImgBean bean = localDataManager.getTeamBean(team.getId());
                // 如果成员数改变则重新生成
                if (bean.getCount() == team.getMemberCount()) {
                    // A matching member count with no bitmap on disk still falls through to a
                    // rebuild.
                    Bitmap bitmap = localDataManager.getBitmap(team.getId());
                    if(bitmap != null){
                            head.setImageBitmap(bitmap);
                    }else {
                        creatTeamHeadImg(team);
                    }

                } else {
                    //重新生成
                    creatTeamHeadImg(team);
                }
            }
        }
        // Example: name "Alpha Team" with key "Team" becomes "Alpha <font
        // color='#005BBA'>Team</font>", rendered as HTML so only the matched part is coloured.
        if (TextUtils.isEmpty(searchKey)) {
            name.setText(contact.getDisplayName());
        } else {
            // String.replace is literal and case-sensitive and wraps every occurrence of the key;
            // a name without the key passes through unchanged.
            String title = contact.getDisplayName().replace(searchKey, "<font color='#005BBA'>"
                    + searchKey + "</font>");
            if (TextUtils.isEmpty(title)) {
                name.setText(title);
            } else {
                name.setText(Html.fromHtml(title));
            }

        }
        // The description line is hidden for every row in this list.
        desc.setVisibility(View.GONE);
    }

    /**
     * Chooses between the text avatar and the image view so exactly one of them is visible for a
     * user row.
     */
    private void setImgTexthead(UserInfo userInfo) {
        if (TextUtils.isEmpty(userInfo.getAvatar())){
            String userName = userInfo.getName() == null ? "" : userInfo.getName();
            avatarViewText.setVisibility(View.VISIBLE);
            head.setVisibility(View.GONE);
            // Only the last two characters are shown: "Zhang San" gives "an"; a null name becomes
            // empty and names of up to two characters are shown whole.
            if (userName.length()>2){
                String userName2 = userName.substring(userName.length() - 2);
                avatarViewText.setText(userName2);
            }else { avatarViewText.setText(userName); }
        }else {
            head.setVisibility(View.VISIBLE);
            avatarViewText.setVisibility(View.GONE);
            ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, Utils.getContext(),
                    head, userInfo.getAvatar(), 4f);
        }

    }

    //生成群头像
    private void creatTeamHeadImg(Team team) {
        // The member query is asynchronous; nothing is built unless it returns code 200 with a
        // non-empty list.
        NIMClient.getService(TeamService.class).queryMemberList(team.getId()).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, final List<TeamMember> result, Throwable exception) {
                if (code == 200 && result != null && result.size() > 0) {
                    final List<String> headUrls = new ArrayList<>();
                    // Sorting decides which members fill the up to four slots of the composite.
                    Collections.sort(result, TeamHelper.teamMemberComparator);
                    //最多四头像合成
                    int count = result.size() <= 4 ? result.size() : 4;
                    for (int i = 0; i < count; i++){
                        // Members no longer in the team, and members whose user info is not cached
                        // locally, are skipped, so headUrls can hold fewer entries than count.
                        if (result.get(i).isInTeam() && i < result.size()) {
                            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(result.get(i).getAccount());
                            if (userInfo != null) {
                                if (TextUtils.isEmpty(userInfo.getAvatar())) {
                                    // A name is stored in place of a URL; the runnable tells them
                                    // apart by the "http" prefix.
                                    headUrls.add(userInfo.getName() == null ? "" : userInfo.getName());
                                }else {
                                    headUrls.add(userInfo.getAvatar());
                                }
                            }
                        }
                    }
                    final List<Bitmap> bitmaps = new ArrayList<>();
                    // Glide's FutureTarget.get blocks until the image is loaded, which is why this
                    // work is handed to the disk executor.
                    Runnable commitBitmapRunnable =new Runnable() {
                        @Override
                        public void run() {
                            for (String url : headUrls) {
                                Bitmap bitmap = null;
                                //判断 如果是Url
                                if (url.startsWith("http")){
                                 FutureTarget<Drawable> drawableFutureTarget =
                                            Glide.with(Utils.getContext()).load(url).submit();
                                    try {
                                      Drawable drawable = drawableFutureTarget.get();
                                       bitmap = LayoutToDrawableUtil.drawable2Bitmap(drawable);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                    }
                           }else {
                                    //没有头像时用名字生成图片
                                    Drawable drawable = LayoutToDrawableUtil.LayoutToDrawable(LayoutInflater.from(Utils.getContext()) ,
                                            com.solmelio.ydrm.dao.R.layout.im_head_page,url);
                                  bitmap = LayoutToDrawableUtil.drawable2Bitmap(drawable);
                                }
                                bitmaps.add(bitmap);
                            }
                            //保存头像并显示
                            CombineBitmapUtil.creatBitmapB(Utils.getContext(), bitmaps, new CombineBitmapUtil.Callback() {
                                @Override
                                public void onComplete(Bitmap bitmap) {
                                    localDataManager.saveBitmap(team.getId(), bitmap);

                                    TeamImgBean teamImgBean = new TeamImgBean();
                                    // The stored count is the number of members chosen for the
                                    // composite, not the size of the member list.
                                    teamImgBean.setCount(count);
                                    teamImgBean.setContactId(team.getId());
                                    localDataManager.cacheTeamBean(teamImgBean);
                                    Message message;
                                    if (mhandler != null) {
                                        message = mhandler.obtainMessage();
                                        message.what = 1;
                                        message.obj = bitmap;
                                        // The team id travels with the bitmap so the handler can
                                        // compare it with the head view's current tag before
                                        // showing it.
                                        message.getData().putString("teamId", team.getId());
                                        mhandler.sendMessage(message);
                                    }
                                }
                            });
                        }
                    };
                    mAppExecutors.diskIO().execute(commitBitmapRunnable);
                }
            }
        });
    }

}
