/*
 * Shows the quick-publish (快发) screen: a content list fragment under a pull-down title whose tabs
 * are the channels loaded for the user. initData first asks the presenter for the channel list,
 * then fills the shared ContentListParams and hands them to the fragment. When the presenter
 * answers, handleChanneList turns the channels into title tabs. Picking a tab writes its channel
 * id into that same params object and asks the fragment to reload.
 */
package com.solmelio.ydrm.work.activity;

import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.widget.PullTitleTextView;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.work.ChannelListParams;
import com.solmelio.ydrm.dao.model.params.work.ContentListParams;
import com.solmelio.ydrm.dao.model.work.ChildrenListBean;
import com.solmelio.ydrm.dao.model.work.UserChannelBean;
import com.solmelio.ydrm.dao.presenter.work.ChannelListByUserIdPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ChannelByUserIdWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.fragment.ContentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 快发界面
 */
@Route(path = "/work/ExpressActivity")
public class ExpressActivity extends BaseActivity<ChannelListByUserIdPresenter> implements ChannelByUserIdWrapper.View {
    @BindView(R2.id.tv_title)
    PullTitleTextView tvTitle;
    @BindView(R2.id.ibt_left)
    ImageButton ibtLeft;
    @BindView(R2.id.ll_iv_right)
    LinearLayout llIvRight;
    /**
     * Created in initData through the router and null until then, which is why the tab listener
     * checks it before reloading.
     */
    private ContentFragment contentFragment;
    /**
     * One params object is shared with the fragment and changed on each tab pick; it is created
     * inside getChannel, so getChannel must run before any use.
     */
    private ContentListParams params;

    @Override
    protected int getContentView() {
        return R.layout.activity_express;
    }

    @Override
    protected void initData() {
        // Must come first, because it creates params, which the following lines write to.
        getChannel();
        llIvRight.setVisibility(View.GONE);
        ibtLeft.setOnClickListener(v -> finish());
        tvTitle.setText("快发");
        params.setPageSize(pageSize);
        // An empty channel id is the starting filter before any tab has been picked.
        params.setChannelId("");
        tvTitle.setListener((tabs, position) -> {
            if (contentFragment != null) {
                // tabs.first is the channel id, because handleChanneList builds each pair as (id,
                // name).
                params.setChannelId(tabs.first);
                contentFragment.loadData(EnumFragment.EXPRESS.name(), params);
            }
        });
        contentFragment = (ContentFragment) ARouter.getInstance()
                .build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.EXPRESS.name())
                .withParcelable("param", params)
                .navigation();
        addFragment(R.id.fl_content, contentFragment);
    }

    /**
     * Reuses a presenter set through setPresenter if there is one, otherwise creates one with this
     * activity as its view.
     */
    private void getChannel() {
        if (presenter == null) {
            presenter = new ChannelListByUserIdPresenter(mContext, this);
        }
        presenter.getChannelList(new ChannelListParams());
        if (params == null) {
            params = new ContentListParams();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleChanneList(UserChannelBean data) {
        // A null or empty channel list returns early, so the title gets no tabs.
        if (data.getList() == null || data.getList().isEmpty()) return;
        List<Pair<String, String>> titleIds = new ArrayList<>();
        titleIds.clear();
        for (ChildrenListBean listBean : data.getList()) {
            titleIds.add(new Pair<>(listBean.getId(), listBean.getName()));
        }
        tvTitle.setTitles(titleIds, true);
    }

    @Override
    public void setPresenter(ChannelByUserIdWrapper.Presenter p) {
        this.presenter = (ChannelListByUserIdPresenter) p;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> type, int error, String message) {
        // Errors are only logged as code and message; the user is shown nothing.
        Logger.e(error + "-----" + message);
    }
}
