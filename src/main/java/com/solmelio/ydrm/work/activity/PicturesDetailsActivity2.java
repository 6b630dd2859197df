/*
 * Shows one picture manuscript on a screen of its own. initData injects the manuscript id and asks
 * ContentDetailPresenter for the content detail. handleDetails then fills the text views and the
 * picture list from the returned ContentItem. The list and the full-size viewer both go through
 * PicturesDetailsFragment's adapter and openViewer. The empty layout shows a loading state until
 * either handleDetails or handleError replaces it, and onDestroy stops the presenter.
 */
package com.solmelio.ydrm.work.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.solmelio.ydrm.work.fragment.PicturesDetailsFragment;

/**
 * 图集稿详情（单独打开）：按 manuscript 取内容详情，显示标题、简介、时间、栏目、作者和逐张图片；
 * 点图片或右上按钮进大图浏览。
 */
@Route(path = "/work/PicturesDetailsActivity2")
public class PicturesDetailsActivity2 extends BaseActivity implements ContentDetailWrapper.View {

    @BindView(R2.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R2.id.tv_short_title)
    TextView tvShortTitle;
    @BindView(R2.id.tv_image_desc)
    TextView tvImageDesc;
    @BindView(R2.id.ll_info)
    LinearLayout mInfoLayout;
    @BindView(R2.id.right_photo_btn)
    ImageButton rightPhotoBtn;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_channel)
    TextView tvChannel;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.rl_pics)
    RecyclerView rlPics;

    @Autowired(name = "manuscript")
    String manuscript;

    private ContentDetailWrapper.Presenter detailPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_pictures_details2;
    }

    @Override
    protected void initData() {
        // Injection has to come first, because manuscript is read below as the id of the request.
        ARouter.getInstance().inject(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rlPics.setLayoutManager(new LinearLayoutManager(this));
        detailPresenter = new ContentDetailPresenter(this, this);
        // Loading stays visible until a detail arrives, which hides the layout, or an error
        // arrives, which switches it to the network-error state.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        DetailParams params = new DetailParams();
        params.setId(manuscript);
        detailPresenter.getContentDetail(params);
    }

    @Override
    public void handleDetails(ContentItem item) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        tvShortTitle.setText(item.getTitle());
        tvImageDesc.setText(item.getDescription());
        // Falls back to the creation time when the publish time is null or empty. For example, an
        // item with no publishTime but a createtime shows the createtime.
        tvTime.setText(TextUtils.isEmpty(item.getPublishTime()) ? item.getCreatetime() : item.getPublishTime());
        tvChannel.setText(item.getChannelName());
        tvAuthor.setText(item.getAuthor());
        // The adapter gets the item's picture list as it stands, so no filtering or copying
        // happens on this screen.
        rlPics.setAdapter(new PicturesDetailsFragment.PicListAdapter(this, item.getPicList()));
        rightPhotoBtn.setOnClickListener(v -> {
            // With a null or empty picture list the button does nothing. Otherwise the viewer
            // opens at index 0, and the description is passed along.
            if (item.getPicList() != null && !item.getPicList().isEmpty()) {
                PicturesDetailsFragment.openViewer(item.getPicList(), 0, item.getDescription());
            }
        });
    }

    @Override
    public void setPresenter(ContentDetailWrapper.Presenter presenter) {
        this.detailPresenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // Only the empty layout's state and a toast change on error, so no partial detail is
        // shown.
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        HToast.showShort(errorMsg);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the presenter was never created before the activity
        // is destroyed.
        if (detailPresenter != null) {
            detailPresenter.stop();
        }
        super.onDestroy();
    }
}
