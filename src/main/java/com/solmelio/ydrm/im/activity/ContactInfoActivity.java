/*
 * Shows one contact's profile and offers three actions: add the contact to frequent contacts, open
 * a chat, or dial. initData requests the profile for the id taken from the intent, and
 * handleGetUserInfo fills the views and stores userInfo for the chat action. Adding goes through
 * the presenter, and handleAddTopContact swaps the add label for top_tv. Errors become a toast,
 * and onStart and onStop forward to the presenter.
 */
package com.solmelio.ydrm.im.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.params.im.AddTopicContactParams;
import com.solmelio.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.model.response.user.UserInfoBean;
import com.solmelio.ydrm.dao.presenter.im.UserInfoPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.im.UserInfoWrapper;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;

/**
 * 联系人资料：姓名、头像、部门、单位、电话；可加为常用联系人、发消息、打电话。
 * 由路由打开，联系人id取 "contactId"。
 */
@Route(path = "/im/ContactInfoActivity")
public class ContactInfoActivity extends BaseActivity implements UserInfoWrapper.View {

    @BindView(R2.id.name_tv)
    TextView nameTv;
    @BindView(R2.id.head_view)
    AvatarView headView;
    @BindView(R2.id.add_top_tv)
    TextView addTopTv;
    @BindView(R2.id.top_tv)
    TextView topTv;
    @BindView(R2.id.org_tv)
    TextView orgTv;
    @BindView(R2.id.company_tv)
    TextView companyTv;
    @BindView(R2.id.chat_tv)
    TextView chatTv;
    @BindView(R2.id.phone_tv)
    TextView phoneTv;
    @BindView(R2.id.left_close)
    ImageButton left_close;

    /**
     * Set in initData or by setPresenter, whichever runs later; onStart and onStop skip forwarding
     * while it is null.
     */
    private UserInfoWrapper.Presenter presenter;
    private String contactId;
    /**
     * Null until handleGetUserInfo runs, so a chat tap before the profile arrives passes a null
     * name.
     */
    private UserInfoBean.UserInfo userInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_contact_info;
    }

    @Override
    protected void initData() {
        // Null if the intent lacks the extra; isSelf then stays false and the request goes out
        // with a null id.
        contactId = getIntent().getStringExtra("contactId");
        presenter = new UserInfoPresenter(mContext, this);
        // 自己的资料不显示发消息、加常用联系人
        boolean isSelf = contactId != null && contactId.equalsIgnoreCase(UserCache.getInstance().getUserId());
        chatTv.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        addTopTv.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        // The company line shows the logged-in user's own organisation rather than anything from
        // the contact's profile, and stays unset if no login is cached.
        LoginBean loginBean = UserCache.getInstance().getUserInfo();
        if (loginBean != null) {
            companyTv.setText(loginBean.getOrgname());
        }
        GetPersonalInformationParams params = new GetPersonalInformationParams();
        params.setIds(contactId);
        presenter.getPersonalInformation(params);
    }

    @OnClick({R2.id.add_top_tv, R2.id.chat_tv, R2.id.phone_tv, R2.id.left_close})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.left_close) {
            finish();
        } else if (id == R.id.add_top_tv) {
            AddTopicContactParams params = new AddTopicContactParams();
            params.setIds(contactId);
            presenter.addTopContact(params);
        } else if (id == R.id.chat_tv) {
            ChatDetailActivity.start(this, contactId, userInfo == null ? null : userInfo.getUsername());
        } else if (id == R.id.phone_tv) {
            // The number is read from the label rather than from userInfo; trim turns a
            // whitespace-only label into an empty one, so the tap does nothing.
            String phone = phoneTv.getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; the user still places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        }
    }

    @Override
    public void handleGetUserInfo(UserInfoBean res) {
        userInfo = res.getUserInfo();
        // A null username becomes an empty string, so the length check and substring below cannot
        // fail.
        String name = userInfo.getUsername() == null ? "" : userInfo.getUsername();
        nameTv.setText(name);
        // 头像为姓名的后两个字
        headView.setText(name.length() > 2 ? name.substring(name.length() - 2) : name);
        orgTv.setText(userInfo.getDeptName());
        phoneTv.setText(userInfo.getTelephone());
    }

    @Override
    public void handleAddTopContact(BaseResponse res) {
        HToast.showShort(R.string.add_top_contact_success);
        // The add label is hidden until the screen is reopened, because initData sets it visible
        // again.
        addTopTv.setVisibility(View.GONE);
        topTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(UserInfoWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> type, int code, String msg) {
        // Every error, from either request, shows msg as a short toast; type and code are not
        // used.
        HToast.showShort(msg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }
}
