/*
 * Shows a topic's shared resources in one list, in one of two modes chosen by the "type" argument:
 * 1 loads material records page by page, and 2 loads a manuscript list in a single request.
 * loadData reads the arguments, configures the adapter and sends the first request through the
 * presenter. The presenter answers through handleMaterialList, handleManusList or handleError,
 * which fill the adapter and switch the empty layout. pageNo and pageSize come from the base class
 * and drive paging only in mode 1. Tapping an item routes to a detail screen chosen by the item's
 * class and by its source or type field.
 */
package com.solmelio.ydrm.im.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.base.BaseRecyclerViewFragment;
import com.solmelio.ydrm.dao.model.params.im.TeamManuscriptListParams;
import com.solmelio.ydrm.dao.model.params.im.TeamMaterialParams;
import com.solmelio.ydrm.dao.model.response.im.ImSourceInfo;
import com.solmelio.ydrm.dao.model.response.im.ImSourceListResponse;
import com.solmelio.ydrm.dao.model.response.work.ImageModel;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptBean;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.solmelio.ydrm.dao.presenter.im.TeamResourceFragmentPresenter;
import com.solmelio.ydrm.dao.wrapper.im.TeamResourceWrapper;
import com.solmelio.ydrm.im.adapter.TeamResourceAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamResourceFragment extends BaseRecyclerViewFragment implements TeamResourceWrapper.View {

    /**
     * Created lazily in loadData or replaced through setPresenter, and stopped in onDestroy.
     */
    private TeamResourceFragmentPresenter presenter;
    private TeamResourceAdapter mAdapter;
    /**
     * 1 selects material and 2 selects manuscripts; any other value sends no request and leaves
     * the adapter type unset.
     */
    private int type;
    private String topicId;
    private TeamManuscriptListParams manuscriptListParams;
    private TeamMaterialParams teamMaterialParams;

    /**
     * loadData reads these back under the same "type" and "id" keys, so the keys must stay in
     * sync.
     */
    public static TeamResourceFragment newInstance(int type, String topicId) {
        TeamResourceFragment f = new TeamResourceFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", topicId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return -1;
    }


    @Override
    protected void loadData() {
        // Kept across repeated loadData calls, so one presenter serves the fragment.
        if (presenter == null) {
            presenter = new TeamResourceFragmentPresenter(mContext, this);
        }
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Assumes arguments were set, as newInstance does; a missing "type" falls back to material
        // mode and a missing "id" to an empty topic id.
        type = getArguments().getInt("type", 1);
        topicId = getArguments().getString("id", "");
        // mAdapter is assigned only in getRecyclerViewAdapter, so that method must have run before
        // this call.
        setAdapterType(mAdapter);
        initParams();
        // Tapping the empty or error layout retries from page 1; in manuscript mode the page
        // number is not sent.
        emptyView.setOnLayoutClickListener(view -> getData(1));
    }

    private void initParams() {
        // Mode 1 sends the page number and size, while mode 2 sends only the topic id, so
        // manuscripts arrive in one response.
        if (1 == type) {
            if (teamMaterialParams == null) {
                teamMaterialParams = new TeamMaterialParams();
            }
            teamMaterialParams.setTaskId(topicId);
            teamMaterialParams.setPageNum(pageNo);
            teamMaterialParams.setPageSize(pageSize);
            presenter.requestMaterialList(teamMaterialParams);
            // Load-more stays off until handleMaterialList sets it from the returned page count.
            recyclerView.setNoMore(true);
        } else if (2 == type) {
            if (manuscriptListParams == null) {
                manuscriptListParams = new TeamManuscriptListParams();
            }
            manuscriptListParams.setTaskId(topicId);
            presenter.requestManusList(manuscriptListParams);
        }
    }

    private void setAdapterType(TeamResourceAdapter adapter) {
        if (2 == type) {
            adapter.setType(21);
        } else if (1 == type) {
            adapter.setType(34);
        }
    }


    @Override
    protected void onLoadMore() {
        // Only material mode pages, because the manuscript list is complete after one response.
        if (1 == type) {
            getData(pageNo);
        }
    }

    @Override
    public void onRefresh() {
        recyclerView.setNoMore(false);
        // Returning to page 1 makes handleMaterialList replace the list instead of appending to
        // it.
        pageNo = 1;
        getData(pageNo);
    }

    /**
     * Does nothing until initParams has created the params object for the current mode.
     */
    private void getData(int num) {
        if (type == 1) {
            if (teamMaterialParams != null) {
                teamMaterialParams.setTaskId(topicId);
                teamMaterialParams.setPageNum(num);
                teamMaterialParams.setPageSize(pageSize);
                presenter.requestMaterialList(teamMaterialParams);
            }
        } else if (type == 2) {
            if (manuscriptListParams != null) {
                manuscriptListParams.setTaskId(topicId);
                presenter.requestManusList(manuscriptListParams);
            }
        }
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerViewAdapter() {
        // Stored so that later callbacks fill and query the same adapter that the list shows.
        mAdapter = new TeamResourceAdapter<>(getContext());
        return mAdapter;
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void itemClick(int position, Object item) {
        // Manuscripts are routed by source: "editor" opens the circulation detail, and "cms" opens
        // a picture viewer for type 2 or a detail screen carrying the type otherwise; any other
        // source does nothing.
        if (item instanceof ManuscriptBean) {
            ManuscriptBean manuscriptBean = (ManuscriptBean) item;
            if ("editor".equals(manuscriptBean.getSource())) {
                ARouter.getInstance().build("/work/circulationDetail")
                        .withString("manuscript", ((ManuscriptBean) item).getManuscriptId())
                        .navigation();
            } else if ("cms".equals(manuscriptBean.getSource())) {
                if (manuscriptBean.getType() == 2) {
                    Bundle bundle = new Bundle();
                    // The picture list is empty here and the bundle also carries the manuscript
                    // id, unlike the material type 2 case below, which sends the image itself with
                    // TYPE 2.
                    ArrayList<ImageModel> picList = new ArrayList<>();
                    bundle.putParcelableArrayList("item_data", picList);
                    bundle.putInt("INDEX", 0);
                    bundle.putInt("TYPE", 1);
                    bundle.putString("MANUS_ID", manuscriptBean.getManuscriptId());
                    ARouter.getInstance().build("/work/PicturesDetailsActivity")
                            .withBundle("item_data", bundle).navigation();
                } else {
                    ARouter.getInstance().build("/work/ManusDetailActivity")
                            .withInt("contentType", manuscriptBean.getType())
                            .withString("manuscript", ((ManuscriptBean) item).getManuscriptId())
                            .navigation();
                }
            }
        } else if (item instanceof ImSourceInfo) {
            ImSourceInfo sourceInfo = (ImSourceInfo) item;
            // Material types 5, 4, 3 and 2 open the file download, video, audio and picture
            // routes; any other type does nothing on tap.
            if (5 == sourceInfo.getType()) {
                ARouter.getInstance().build("/work/FileDownloadActivity")
                        .withString("downloadUrl", sourceInfo.getPath())
                        .withString("fileCover", sourceInfo.getCover())
                        .withString("fileName", sourceInfo.getName())
                        .navigation();
            }
            if (4 == sourceInfo.getType()) {
                ARouter.getInstance().build("/work/videoSingleDetail")
                        .withString("videoUrl", sourceInfo.getPath())
                        .withString("videoImg", sourceInfo.getCover())
                        .navigation();
            }
            if (3 == sourceInfo.getType()) {
                ARouter.getInstance().build("/work/AudioPlayActivity")
                        .withString("audioUrl", sourceInfo.getPath())
                        .withString("audioName", sourceInfo.getTitle())
                        .withString("coverImg", sourceInfo.getCover())
                        .navigation();
            }
            if (2 == sourceInfo.getType()) {
                // Wraps the single material as a one-item image list, shown from index 0.
                ArrayList<ImageModel> mImgList = new ArrayList<>();
                ImageModel imageModel = new ImageModel();
                imageModel.setFilename(sourceInfo.getName());
                imageModel.setImgPath(sourceInfo.getPath());
                mImgList.add(imageModel);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("item_data", mImgList);
                bundle.putInt("INDEX", 0);
                bundle.putInt("TYPE", 2);
                if (!mImgList.isEmpty()) {
                    ARouter.getInstance()
                            .build("/work/PicturesDetailsActivity")
                            .withBundle("item_data", bundle)
                            .navigation();
                }
            }
        }
    }


    @Override
    public void setPresenter(TeamResourceWrapper.Presenter presenter) {
        // The cast throws ClassCastException if a presenter of another class is passed.
        this.presenter = (TeamResourceFragmentPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // The error layout replaces the list only when nothing is shown; with items present, the
        // list stays and only the toast appears.
        if (mAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        HToast.showShort(errorMsg);
    }

    @Override
    public void onDestroy() {
        // The presenter is null here only if loadData never ran.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(Object event) {

    }


    @Override
    public void handleManusList(ManuscriptListResponse result) {
        // Every manuscript response replaces the list and turns load-more off, so mode 2 never
        // pages.
        recyclerView.refreshComplete(pageSize);
        if (result.getList().size() < 1) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mAdapter.addList(true, result.getList());
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleMaterialList(ImSourceListResponse result) {
        recyclerView.refreshComplete(pageSize);
        // An empty page shows the no-data layout and leaves pageNo and the adapter unchanged.
        if (result.getList().size() < 1) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // With pages = 3, for example, pages 1 and 2 leave load-more on and page 3 turns it
            // off.
            recyclerView.setNoMore(pageNo >= result.getPages());
            // Page 1 replaces the list and later pages append; pageNo then moves to the server's
            // page number plus one, so after page 1 the next onLoadMore asks for page 2.
            mAdapter.addList(pageNo == 1, result.getList());
            pageNo = result.getPageNum() + 1;
        }
    }
}
