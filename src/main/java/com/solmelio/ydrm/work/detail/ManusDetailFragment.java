/*
 * Shows one converged-media manuscript's title, state label, summary, HTML body and a three-column
 * grid of attachment images. `initData` either renders a `ManuscriptDetail` passed in arguments
 * straight away, or builds a presenter and requests the detail by id, rendering it in
 * `handleManuscriptDetailResult`. The body text size is read from
 * `TextDetailsFragment.bodyTextSize` at start-up and again on every `ChangeTextSizeEvent` received
 * through EventBus. The fragment registers with EventBus in `initData` and unregisters, along with
 * stopping any presenter, in `onDestroy`.
 */
package com.solmelio.ydrm.work.detail;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.dao.model.events.ChangeTextSizeEvent;
import com.solmelio.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.solmelio.ydrm.dao.model.response.work.ImageModel;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptAttaches;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptDetail;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptResponse;
import com.solmelio.ydrm.dao.presenter.work.ManuscriptDetailPresenter2;
import com.solmelio.ydrm.dao.wrapper.work.ManuscriptDetailWrapper2;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.adapter.PictureAdapter;
import com.solmelio.ydrm.work.fragment.PicturesDetailsFragment;
import com.solmelio.ydrm.work.fragment.TextDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 融媒稿件详情内容：标题、环节、摘要、正文和附件图片（点一张进大图浏览）。参数 "manus" 给出已取到的
 * ManuscriptDetail；没有时按 "manuscript"（稿件 id）自己取。正文字号随 WORD_SIZE。
 */
@Route(path = "/work/workManusDetail")
public class ManusDetailFragment extends BaseFragment implements ManuscriptDetailWrapper2.View {

    /**
     * 稿件状态：0 初稿, 1 待审核, 2 审核中, 3 终审, 4 退回。
     */
    public static final String[] STATES = {"初稿", "待审核", "审核中", "终审", "退回"};

    /**
     * Stays null when the detail came in the arguments, which is why `onDestroy` checks it before
     * calling `stop`.
     */
    private ManuscriptDetailWrapper2.Presenter presenter;
    /**
     * Kept as a field because the text-size event handler resizes it after `initData` has run.
     */
    private TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manus_detail;
    }

    @Override
    protected void initData() {
        tvContent = mRootView.findViewById(R.id.tv_content);
        // Applies the current saved size before any content is set.
        tvContent.setTextSize(TextDetailsFragment.bodyTextSize(getContext()));
        // The check prevents a second registration if `initData` runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A manuscript already passed in by the caller takes precedence, which skips a network
        // request.
        ManuscriptDetail manus = getArguments() == null ? null : getArguments().getParcelable("manus");
        if (manus != null) {
            show(manus);
        } else if (getArguments() != null) {
            presenter = new ManuscriptDetailPresenter2(getContext(), this);
            ManscriptDetailParams params = new ManscriptDetailParams();
            params.setId(getArguments().getString("manuscript"));
            presenter.requestManuscriptDetailResult(params);
        }
    }

    /**
     * Fills every detail view from `manus`. It can run either from `initData` or from the
     * presenter callback.
     */
    private void show(ManuscriptDetail manus) {
        ((TextView) mRootView.findViewById(R.id.tv_title)).setText(manus.getTitle());
        ((TextView) mRootView.findViewById(R.id.tv_state)).setText(
                manus.getState() >= 0 && manus.getState() < STATES.length ? STATES[manus.getState()] : "");
        // For example, state 2 maps to the third label of `STATES`, while -1 or 5 fall outside 0
        // to 4 and show an empty label.
        TextView tvDesc = mRootView.findViewById(R.id.tv_desc);
        tvDesc.setText(manus.getDescription());
        // The summary row is hidden when the description is null or empty.
        tvDesc.setVisibility(TextUtils.isEmpty(manus.getDescription()) ? View.GONE : View.VISIBLE);
        // The body is stored as HTML and rendered as styled text; a null body becomes empty text.
        tvContent.setText(manus.getContent() == null ? "" : Html.fromHtml(manus.getContent()));
        List<ManuscriptAttaches> attaches = manus.getManuscriptAttachesList();
        RecyclerView rvPics = mRootView.findViewById(R.id.rv_pics);
        rvPics.setLayoutManager(new GridLayoutManager(getContext(), 3));
        PictureAdapter adapter = new PictureAdapter(getContext(), attaches);
        // The image list is rebuilt on each tap from every attachment, so the viewer can page
        // through them all starting at the tapped position.
        adapter.setOnItemClickListener(position -> {
            ArrayList<ImageModel> pics = new ArrayList<>();
            for (ManuscriptAttaches attach : attaches) {
                ImageModel model = new ImageModel(attach.getPath());
                model.setFilename(attach.getName());
                pics.add(model);
            }
            // The caption is the description of the attachment that was tapped only, not of
            // whichever page is shown later.
            PicturesDetailsFragment.openViewer(pics, position, attaches.get(position).getDescription());
        });
        rvPics.setAdapter(adapter);
    }

    @Override
    public void handleManuscriptDetailResult(ManuscriptResponse response) {
        // A response with no manuscript leaves the views unchanged.
        if (response.getManus() != null) {
            show(response.getManus());
        }
    }

    /**
     * Delivered on the main thread, so it can touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeTextSizeEvent event) {
        // Skips events that arrive before `initData` has found the view.
        if (tvContent != null) {
            tvContent.setTextSize(TextDetailsFragment.bodyTextSize(getContext()));
        }
    }

    @Override
    public void setPresenter(ManuscriptDetailWrapper2.Presenter presenter) {
        // Lets a presenter replace the one created in `initData`, and that replacement is the one
        // stopped in `onDestroy`.
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        HToast.showShort(errorMsg);
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in `initData`, which stops events from
        // reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back-press handling to the host.
        return false;
    }
}
