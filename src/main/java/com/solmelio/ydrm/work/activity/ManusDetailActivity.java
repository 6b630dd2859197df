/*
 * Loads one manuscript's content detail and swaps in the fragment that can render it. initData
 * must inject the routed extras before requestDetail reads manuscript. The presenter reports back
 * through handleDetails or handleError, which move the shared empty view between its loading,
 * hidden and error states. Tapping the empty view repeats the request, and onDestroy stops the
 * presenter.
 */
package com.solmelio.ydrm.work.activity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.params.work.DetailParams;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;
import com.solmelio.ydrm.dao.presenter.work.ContentDetailPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ContentDetailWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.widget.TextSizeChangePopup;

/**
 * 稿件详情（新媒体内容）：按 manuscript 取内容详情，再按内容类型放入对应的详情页：
 * 2 图集 → PicturesDetailsFragment，4 视频 → PortraitVideoFragment，外链（linkType 1）→ WebDetailFragment，
 * 其余（图文、音频）→ TextDetailsFragment。标题栏右侧按钮调字号。
 */
@Route(path = "/work/ManusDetailActivity")
public class ManusDetailActivity extends BaseActivity implements ContentDetailWrapper.View {

    @BindView(R2.id.fl_content)
    FrameLayout mContentView;

    @Autowired(name = "manuscript")
    String manuscript;
    /**
     * Fallback type from the caller, used only when the detail response reports type 0.
     */
    @Autowired
    int contentType;

    private ContentDetailWrapper.Presenter detailPresenter;
    /**
     * Created on the first tap and reused, so later taps show the same popup instance.
     */
    private TextSizeChangePopup textSizePopup;

    @Override
    protected int getContentView() {
        return R.layout.activity_manus_detail;
    }

    @Override
    protected void initData() {
        // Must run first: requestDetail below reads manuscript, which stays null until injection
        // copies it from the intent.
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, getString(R.string.manus_detail_title), R.drawable.ic_text_size);
        leftBtn.setOnClickListener(v -> finish());
        rightBtn.setOnClickListener(v -> {
            if (textSizePopup == null) {
                textSizePopup = new TextSizeChangePopup(this);
            }
            textSizePopup.showPopupWindow();
        });
        detailPresenter = new ContentDetailPresenter(this, this);
        // The loading state is shown before the first request; requestDetail sets it again so that
        // retries also show it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the empty view, for example after a network error, sends the same request again.
        emptyView.setOnLayoutClickListener(v -> requestDetail());
        requestDetail();
    }

    private void requestDetail() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        DetailParams params = new DetailParams();
        params.setId(manuscript);
        detailPresenter.getContentDetail(params);
    }

    @Override
    public void handleDetails(ContentItem response) {
        // Hides the loading or error layout before a fragment is chosen.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The list's content type is only a hint; the detail's own type decides.
        int type = response.getContentType() != 0 ? response.getContentType() : contentType;
        String path;
        // Example: a response of type 0 with a caller contentType of 2 opens the picture fragment,
        // while a response of type 4 wins over any caller value.
        if (type == 2) {
            path = "/work/PicturesDetailsFragment";
        } else if (type == 4) {
            path = "/work/PortraitVideoFragment";
        } else if (response.getLinkType() == 1 && !TextUtils.isEmpty(response.getUrl())) {
            path = "/work/workWebDetail";
        } else {
            path = "/work/TextDetailsFragment";
        }
        // Every target fragment gets both the full item and its URL. The cast expects each of
        // these paths to yield a Fragment from navigation().
        Fragment fragment = (Fragment) ARouter.getInstance().build(path)
                .withParcelable("content", response)
                .withString("url", response.getUrl())
                .navigation();
        // Replaces rather than adds, so a later handleDetails call leaves a single detail fragment
        // in the container.
        replaceFragment(R.id.fl_content, fragment);
    }

    @Override
    public void setPresenter(ContentDetailWrapper.Presenter presenter) {
        // Lets the presenter register itself; whatever is stored here is what onDestroy stops.
        this.detailPresenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // In the error state, a tap on the layout runs requestDetail again through the listener
        // set in initData.
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        HToast.showShort(errorMsg);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData has assigned the presenter;
        // stop runs before super.onDestroy().
        if (detailPresenter != null) {
            detailPresenter.stop();
        }
        super.onDestroy();
    }
}
