/*
 * A bottom dialog that loads a multi-level channel list through ChannelListPresenter and shows it
 * as tabs in a ViewPager. setReuqestParams must be called before the view is built, because
 * initView sends the request with params straight away. The presenter answers through
 * handleChanneList, which builds a TabPagerAdapter from the result or shows the no-data state;
 * handleError shows the error state, and tapping the empty layout asks again. Submit reads the
 * selection of the current page and passes it to mListener before dismissing.
 */
package com.solmelio.ydrm.core.channel;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.channel.adapter.TabPagerAdapter;
import com.solmelio.ydrm.core.channel.dialog.BaseBottomDialog;
import com.solmelio.ydrm.core.channel.fragment.ListLinkFragment;
import com.solmelio.ydrm.dao.model.params.work.ChannelListParams;
import com.solmelio.ydrm.dao.model.response.work.DeptListResponse;
import com.solmelio.ydrm.dao.model.work.ChannelBean;
import com.solmelio.ydrm.dao.presenter.work.ChannelListPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ChannelWrapper;

/**
 * @Description：频道多级列表弹框
 */
public class ChannelListDialog extends BaseBottomDialog implements ChannelWrapper.View {

    private ViewPager mViewPager;
    private EmptyLayout mEmptyView;
    private TabPagerAdapter adapter;
    private TabLayout tabLayout;
    private TextView btnSubmit;
    private ChannelListPresenter presenter;
    /**
     * Last list from the presenter; the submit button checks its level to know whether tab pages
     * were built.
     */
    private ChannelBean result;
    /**
     * Created only by setReuqestParams; if that was never called, null is passed to the presenter.
     */
    private ChannelListParams params;

    public ChannelListDialog() {

    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_channel_list;
    }

    @Override
    protected void initView(View view) {
        // The null check keeps a single presenter if initView runs again.
        if (presenter == null) {
            presenter = new ChannelListPresenter(mContext, this);
        }
        tabLayout = view.findViewById(R.id.channel_title_tab);
        mViewPager = view.findViewById(R.id.view_pager_channel);
        mEmptyView = view.findViewById(R.id.empty_view);
        // Stays in the loading state until a presenter callback replaces it.
        mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        mEmptyView.setOnLayoutClickListener(v ->
                presenter.getChannelList(params));
        btnSubmit = view.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(v -> {
            // A null result or a level below 1 means no adapter was set up, so submit only closes
            // the dialog.
            if (result == null || result.getLevel() < 1) {
                dismiss();
                return;
            }
            // The cast holds because PageFragmentFactory creates a ListLinkFragment for every
            // level.
            ListLinkFragment fragment = (ListLinkFragment) adapter.getCurrentFragment();
            mListener.onSelectedChannel(this, fragment.getSelectedChannel());
            dismiss();
        });

        presenter.getChannelList(params);
    }

    /**
     * 设置请求参数
     *
     * @param siteId      站点ID
     * @param contentType 内容类型
     */
    public void setReuqestParams(String siteId, int contentType) {
        if (params == null) {
            params = new ChannelListParams();
        }
        params.setSiteId(siteId);
        params.setContentType(contentType);
    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }

    @Override
    public void handleChanneList(ChannelBean result) {
        this.result = result;
        // An empty or missing list disables submit; a later non-empty list enables it again.
        btnSubmit.setEnabled(!(result == null || result.getChannelList().isEmpty()));

        // Pages are built only for a level above 0; a null result or a level of 0 or less shows
        // NODATA. The submit button's state depends on list emptiness instead, so the two checks
        // can differ.
        if (result != null && result.getLevel() > 0) {
            mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter = new TabPagerAdapter(getChildFragmentManager(), result);
            mViewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(mViewPager);
            // Each new list starts again on the first tab.
            mViewPager.setCurrentItem(0);
        } else {
            mEmptyView.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleSectionList(DeptListResponse result) {

    }

    @Override
    public void setPresenter(ChannelWrapper.Presenter presenter) {

    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> method, int errorCode, String msg) {
        HToast.showShort(msg);
        // Clicking the layout in this state re-sends the request with the same params.
        mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
