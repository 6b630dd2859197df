/*
 * Shows the content of one media account at a time. A ContentFragment lists the items, and the
 * pull-down title offers the media accounts as tabs. initData prepares the list params, adds the
 * fragment, then asks the presenter for the site's media accounts. handleNewsMediaResponse turns
 * the reply into id and name tabs. Choosing a tab stores that tab's id in the shared params as the
 * media id and reloads the fragment.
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
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.widget.PullTitleTextView;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.work.NewMediaListParams;
import com.solmelio.ydrm.dao.model.params.work.NewMediaNumParams;
import com.solmelio.ydrm.dao.model.response.work.NewMediaNumListResponse;
import com.solmelio.ydrm.dao.model.response.work.NewMediaNumberResponse;
import com.solmelio.ydrm.dao.model.response.work.NewMediaResponse;
import com.solmelio.ydrm.dao.presenter.work.NewsMediaPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.work.NewMediaWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ContentFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/NewMediaNumberActivity")
public class NewMediaNumberActivity extends BaseActivity<NewsMediaPresenter> implements NewMediaWrapper.View {


    @BindView(R.id.ibt_left)
    ImageButton ibtLeft;
    @BindView(R.id.tv_title)
    PullTitleTextView tvTitle;
    @BindView(R.id.ll_iv_right)
    LinearLayout llIvRight;

    private NewMediaListParams mMediaListParams;
    private ContentFragment contentFragment;


    @Override
    protected int getContentView() {
        return R.layout.activity_express;
    }

    @Override
    protected void initData() {
        ibtLeft.setOnClickListener(v -> finish());
        tvTitle.setText("媒体号");
        llIvRight.setVisibility(View.GONE);

        // Created here only if none has been set yet; setPresenter may also replace it with a
        // presenter passed in, cast to NewsMediaPresenter.
        if (presenter == null) {
            presenter = new NewsMediaPresenter(mContext, this);
        }
        initParams();

        //设置栏目点击事件
        tvTitle.setListener((data, position) -> {
            // The listener is registered before the fragment exists, so this check skips a tab
            // chosen too early. data.first is the id stored in the Pair built in
            // handleNewsMediaResponse.
            if (contentFragment != null) {
                mMediaListParams.setMediaId(data.first);
                contentFragment.loadData(EnumFragment.MEDIA_NUMBER.name(), mMediaListParams);
            }
        });


        // The first load uses mMediaListParams as initParams left it, with no media id set by this
        // class yet.
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.MEDIA_NUMBER.name())
                .withParcelable("param", mMediaListParams)
                .navigation();
        addFragment(R.id.fl_content, contentFragment);

        NewMediaNumParams params = new NewMediaNumParams();
        params.setSiteId(UserCache.getInstance().getSiteId());
        // Requests the media accounts for the cached site id; results arrive in
        // handleNewsMediaResponse and errors in handleError.
        presenter.requestNewsMedia(params);
    }


    /**
     * 初始化列表参数
     */
    private void initParams() {
        // Values are set only when the object is first created, so a repeat call keeps any media
        // id already chosen.
        if (mMediaListParams == null) {
            mMediaListParams = new NewMediaListParams();
            mMediaListParams.setSiteId("");
            mMediaListParams.setPageNum(pageNo);
            mMediaListParams.setPageSize(pageSize);
        }
    }


    @Override
    public void handleNewsMediaResponse(NewMediaNumberResponse result) {
        // A null or empty list leaves the current tabs unchanged.
        if (result.getList() == null || result.getList().isEmpty())
            return;

        List<Pair<String, String>> tabs = new ArrayList<>();
        tabs.clear();
        for (NewMediaResponse bean : result.getList()) {
            // first holds the id that the title listener reads back; second holds the name shown
            // on the tab.
            tabs.add(new Pair<>(bean.getId(), bean.getName()));
        }
        tvTitle.setTitles(tabs, true);
    }

    @Override
    public void handleNewsMediaList(NewMediaNumListResponse mResponse) {
    }


    @Override
    public void setPresenter(NewMediaWrapper.Presenter presenter) {
        this.presenter = (NewsMediaPresenter) presenter;
    }


    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {

        // Shows the presenter's error message as a short toast.
        HToast.showShort(errorMsg);
    }
}
