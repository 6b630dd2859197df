/*
 * Lets the user pick columns of one channel and issue a manuscript to them. initData shows the
 * channel name in the header, sets up an expandable list backed by columns and asks the presenter
 * for the channel's columns, which HandleQueryCloumnsByUser puts into that list. The right header
 * text runs issue, which collects the selected column ids and sends them through one of two
 * presenter calls chosen by the source type; success posts two EventBus events and closes.
 */
package com.solmelio.ydrm.work.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.events.CancelMaunsEvent;
import com.solmelio.ydrm.dao.model.events.IssueManusEvent;
import com.solmelio.ydrm.dao.model.params.work.IssueChannelCloumnParams;
import com.solmelio.ydrm.dao.model.params.work.IssueManusCmsParams;
import com.solmelio.ydrm.dao.model.params.work.IssueManusParams;
import com.solmelio.ydrm.dao.model.response.work.IssueChannelBean;
import com.solmelio.ydrm.dao.model.response.work.IssueCloumnBean;
import com.solmelio.ydrm.dao.model.response.work.IssueCloumnResponse;
import com.solmelio.ydrm.dao.presenter.work.IssueManusPresenter;
import com.solmelio.ydrm.dao.wrapper.work.IssueActivityWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.adapter.ExpandableItemAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 签发：所选频道（content）的栏目，勾选后签发。融媒稿件（SOURCE_TYPE editor）走稿件签发，其余走内容分发。
 */
@Route(path = "/work/IssueActivity")
public class IssueActivity extends BaseActivity implements IssueActivityWrapper.View {

    @Autowired(name = "manusId")
    String manusId;
    @Autowired(name = "SOURCE_TYPE")
    String sourceType;
    @Autowired(name = "content")
    IssueChannelBean content;

    private IssueActivityWrapper.Presenter issuePresenter;
    /**
     * Shared by the adapter and issue: the adapter draws these objects, and issue reads their
     * selection flags.
     */
    private final List<MultiItemEntity> columns = new ArrayList<>();
    private ExpandableItemAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_revoke;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Without a channel, the header shows the issue title as both title and right text.
        setHeader(R.drawable.ic_left_back, content == null ? getString(R.string.issue_title) : content.getName(), getString(R.string.issue_title));
        leftBtn.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExpandableItemAdapter(columns);
        recyclerView.setAdapter(adapter);
        rightTv.setOnClickListener(v -> issue());
        issuePresenter = new IssueManusPresenter(this, this);
        IssueChannelCloumnParams params = new IssueChannelCloumnParams();
        // A missing channel still sends the query, with a null channel id.
        params.setChannelId(content == null ? null : content.getId());
        issuePresenter.queryCloumnsByUser(params);
    }

    private void issue() {
        List<String> ids = new ArrayList<>();
        for (MultiItemEntity item : columns) {
            // Only column entries count; other item kinds in the list are skipped.
            if (item instanceof IssueCloumnBean && ((IssueCloumnBean) item).isSelecter()) {
                ids.add(((IssueCloumnBean) item).getId());
            }
        }
        if (ids.isEmpty()) {
            HToast.showShort(getString(R.string.issue_choose_column));
            return;
        }
        // Only the exact value "editor" takes the manuscript call, keyed manuscriptId; any other
        // or null source type takes the content call, keyed contentId, both with the same channel
        // and columns.
        if ("editor".equals(sourceType)) {
            IssueManusParams params = new IssueManusParams();
            params.getMap().put("manuscriptId", manusId);
            params.getMap().put("channelId", content.getId());
            // Column ids go as one comma-joined string, e.g. ids a and b become "a,b".
            params.getMap().put("columnIds", TextUtils.join(",", ids));
            issuePresenter.issueManus(params);
        } else {
            IssueManusCmsParams params = new IssueManusCmsParams();
            params.getMap().put("contentId", manusId);
            params.getMap().put("channelId", content.getId());
            params.getMap().put("columnIds", TextUtils.join(",", ids));
            issuePresenter.issueManusCms(params);
        }
    }

    @Override
    public void HandleQueryCloumnsByUser(IssueCloumnResponse response) {
        // Replaces rather than appends, so a repeated query does not duplicate columns.
        columns.clear();
        // A null response or list leaves the list empty and shows the no-data state.
        if (response != null && response.getList() != null) {
            columns.addAll(response.getList());
        }
        adapter.notifyDataSetChanged();
        if (columns.isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void HandleIssueManus(CommonResponse response) {
        HToast.showShort(response.msg);
        // IssueManusEvent and CancelMaunsEvent go to any EventBus subscribers before the page
        // closes.
        EventBus.getDefault().post(new IssueManusEvent());
        EventBus.getDefault().post(new CancelMaunsEvent());
        finish();
    }

    @Override
    public void setPresenter(IssueActivityWrapper.Presenter presenter) {
        this.issuePresenter = presenter;
    }

    /**
     * Failures of the query or the issue call only show a toast and keep the page open.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        HToast.showShort(errorMsg);
    }

    @Override
    protected void onDestroy() {
        if (issuePresenter != null) {
            issuePresenter.stop();
        }
        super.onDestroy();
    }
}
