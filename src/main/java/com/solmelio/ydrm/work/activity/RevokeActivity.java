/*
 * Lets the user withdraw a manuscript from selected channels. initData asks RevokePresenter for
 * the manuscript's channel list. handleDiffchannelsResult loads the returned entries into items,
 * the list RevokeAdapter displays and where selections are recorded. Tapping the header's right
 * text calls revoke, which joins the selected channel and sub-channel ids and sends them with
 * manusId. On success, handlRevoke posts a CancelMaunsEvent, returns RESULT_OK and closes the
 * screen.
 */
package com.solmelio.ydrm.work.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.events.CancelMaunsEvent;
import com.solmelio.ydrm.dao.model.params.work.DiffchannelsParams;
import com.solmelio.ydrm.dao.model.params.work.RevokeParams;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.dao.model.response.work.DiffSubchannelInfo;
import com.solmelio.ydrm.dao.model.response.work.DiffchannelInfo;
import com.solmelio.ydrm.dao.model.response.work.DiffchannelsResponse;
import com.solmelio.ydrm.dao.presenter.work.RevokePresenter;
import com.solmelio.ydrm.dao.wrapper.work.RevokeActivityWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.adapter.RevokeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 撤稿：列出稿件已发的频道（RevokeAdapter，可勾选），把勾选的频道撤下。
 */
@Route(path = "/work/RevokeActivity")
public class RevokeActivity extends BaseActivity implements RevokeActivityWrapper.View {

    @Autowired(name = "MANUS_ID")
    String manusId;

    private RevokeActivityWrapper.Presenter revokePresenter;
    /**
     * This one list backs RevokeAdapter. handleDiffchannelsResult refills it in place, and
     * selectedChannelIds reads the selection flags from the same objects, so it must not be
     * swapped for a new list.
     */
    private final List<MultiItemEntity> items = new ArrayList<>();
    private RevokeAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_revoke;
    }

    @Override
    protected void initData() {
        // Injection must come before the channel request, because that request carries manusId.
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, getString(R.string.revoke_title), getString(R.string.revoke_confirm));
        leftBtn.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RevokeAdapter(items);
        recyclerView.setAdapter(adapter);
        // The right-hand header text serves as the confirm button, and each tap re-reads the
        // current selection.
        rightTv.setOnClickListener(v -> revoke());
        revokePresenter = new RevokePresenter(this, this);
        DiffchannelsParams params = new DiffchannelsParams();
        params.setSourceId(manusId);
        revokePresenter.getDiffchannelList(params);
    }

    /** 勾选的频道与子频道 id，逗号分隔 */
    private String selectedChannelIds() {
        List<String> ids = new ArrayList<>();
        // Channels and sub-channels sit side by side in items, and each selected entry adds its
        // own id. For example, a selected channel with id 3 and a selected sub-channel with id 7
        // give "3,7".
        for (MultiItemEntity item : items) {
            if (item instanceof DiffchannelInfo && ((DiffchannelInfo) item).isSelecter()) {
                ids.add(((DiffchannelInfo) item).getChannelId());
            } else if (item instanceof DiffSubchannelInfo && ((DiffSubchannelInfo) item).isSelect()) {
                ids.add(((DiffSubchannelInfo) item).getSubChannelId());
            }
        }
        // An empty selection joins to an empty string, which revoke treats as nothing chosen.
        return TextUtils.join(",", ids);
    }

    private void revoke() {
        String ids = selectedChannelIds();
        // Nothing is sent until at least one channel or sub-channel is ticked; without one the
        // user only sees a prompt.
        if (TextUtils.isEmpty(ids)) {
            HToast.showShort(getString(R.string.revoke_choose_channel));
            return;
        }
        RevokeParams params = new RevokeParams();
        params.getMap().put("sourceId", manusId);
        params.getMap().put("channelIds", ids);
        revokePresenter.getRevoke(params);
    }

    @Override
    public void handleDiffchannelsResult(DiffchannelsResponse response) {
        // Clearing first makes a repeated result replace the list instead of appending to it. A
        // null response or a null list leaves items empty.
        items.clear();
        if (response != null && response.getList() != null) {
            items.addAll(response.getList());
        }
        adapter.notifyDataSetChanged();
        // Only the no-data state is set here. A non-empty result leaves the empty layout as it
        // was.
        if (items.isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handlRevoke(CommonResponse response) {
        HToast.showShort(response.msg);
        // Notifies EventBus subscribers of CancelMaunsEvent before reporting RESULT_OK to the
        // caller and closing.
        EventBus.getDefault().post(new CancelMaunsEvent());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(RevokeActivityWrapper.Presenter presenter) {
        this.revokePresenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // An error only shows a toast. The list and the ticks stay in place, so the user can tap
        // confirm again.
        HToast.showShort(errorMsg);
    }

    @Override
    protected void onDestroy() {
        if (revokePresenter != null) {
            revokePresenter.stop();
        }
        super.onDestroy();
    }
}
