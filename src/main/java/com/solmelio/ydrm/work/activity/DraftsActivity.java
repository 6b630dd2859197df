/*
 * Lists the drafts stored through DraftsDaoManager in a RecyclerView and sends a tapped draft to
 * the screen for its kind, passing its id. Origin 1 opens CreateManusActivity, origin 4 opens the
 * photo material screen, and any other origin opens the audio/video screen. A long press asks for
 * confirmation and then deletes the draft. The list loads in initData and again in every onResume,
 * so it refreshes after the user returns from an editor; both loads replace mList and switch
 * between the list and the empty layout.
 */
package com.solmelio.ydrm.work.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.dao.manager.DraftsDaoManager;
import com.solmelio.ydrm.dao.model.work.DraftsInfo;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;

import java.util.List;

@Route(path = "/work/DraftsActivity")
public class DraftsActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecycleView;
    @BindView(R2.id.empty_layout)
    EmptyLayout mEmptyView;

    private CommonListAdapter adapter;
    private List<DraftsInfo> mList;

    private ConfirmPopView exitPop;

    @Override
    protected int getContentView() {
        return R.layout.activity_drafts;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, "草稿箱", 0);
        leftBtn.setOnClickListener(v -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        adapter = new CommonListAdapter(this);
        adapter.setType(33);
        mRecycleView.setAdapter(adapter);
        initListener();
        queryDraft();
    }

    private void initListener() {
        //草稿箱item点击事件:1 稿件，4：图集，其他：音视频
        adapter.setOnItemClickListener((position, item) -> {
            // The position indexes mList, which has to match the adapter's list; the query
            // callbacks set both from the same result.
            if (mList.get(position).getOrigin() == 1) {
                // The 6002 extra and the draft id let CreateManusActivity reload this draft by its
                // time key.
                ARouter.getInstance().build("/work/CreateManusActivity")
                        .withInt("manus_from", 6002)
                        .withLong("manus_time", mList.get(position).getId())
                        .navigation();
            } else if (mList.get(position).getOrigin() == 4) {
                Bundle bundle = new Bundle();
                bundle.putString("quick_photo", mList.get(position).getImgList());
                bundle.putInt("manus_from", 6002); //stype:6002：从草稿箱进入
                bundle.putLong("manus_time", mList.get(position).getId());
                bundle.putInt("maunsType", mList.get(position).getMaunsType());
                ARouter.getInstance().build("/video/PhotoMaterialActivity")
                        .withBundle("bundle", bundle)
                        .navigation();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("FILE_PATH", mList.get(position).getFilePath());
                bundle.putInt("FILE_TYPE", mList.get(position).getOrigin());
                bundle.putInt("FILE_SOURCE", 2);
                // Drafts with maunsType 3 also get IS_SOURCE set to true.
                if (mList.get(position).getMaunsType() == 3) {
                    bundle.putBoolean("IS_SOURCE", true);
                }
                bundle.putLong("FILE_ID", mList.get(position).getId());//视频或音频的id
                ARouter.getInstance().build("/video/QuickAudioActivity")
                        .withBundle("bundle", bundle)
                        .navigation();
            }
        });
        // The long-press handler passes the draft and its position, so the delete can remove the
        // matching entry from mList.
        adapter.setOnItemLongClickListener((position, item) -> showDeleteDialog(mList.get(position), position));
    }


    private void queryDraft() {
        DraftsDaoManager.getInstance(mContext).queryAll(beans -> {
            // For a list both checks mean the same thing; an empty result shows the empty view and
            // leaves mList as it was.
            if (beans.isEmpty() && beans.size() <= 0) {
                showEmptyLayout(true);
            } else {
                showEmptyLayout(false);
                mList = beans;
                // The first argument is true in both query callbacks and after a delete, and each
                // call passes the whole current mList.
                adapter.addList(true, mList);
                adapter.notifyDataSetChanged();
                for (int i = 0; i < mList.size(); i++) {
                    Log.e("queryDraft", "------->" + mList.get(i).toString());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        DraftsDaoManager.getInstance(mContext).queryAll(beans -> {
            if (beans.isEmpty() && beans.size() <= 0) {
                showEmptyLayout(true);
            } else {
                // The first query's answer may not have come yet.
                if (mList != null) {
                    mList.clear();
                }
                mList = beans;
                adapter.addList(true, mList);
                adapter.notifyDataSetChanged();
                showEmptyLayout(false);
            }
        });
    }

    /**
     * An argument of true shows the no-data view and hides the list; false does the reverse.
     */
    private void showEmptyLayout(boolean isData) {
        if (isData) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setErrorType(EmptyLayout.NODATA);
            mRecycleView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mRecycleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes the draft from the store, removes it from mList by position, and resubmits the list.
     * The empty view appears once nothing is left.
     */
    private void showDeleteDialog(final DraftsInfo bean, final int position) {
        exitPop = new ConfirmPopView(mContext, "是否删除该条稿件？", "取消", "确定", new ConfirmPopView.OnConfirmClickListener() {
            @Override
            public void onleftClick() {
                exitPop.dismiss();
            }

            @Override
            public void onRightClick() {
                exitPop.dismiss();
                DraftsDaoManager.getInstance(mContext).delete(bean);
                mList.remove(position);
                adapter.addList(true, mList);
                adapter.notifyDataSetChanged();
                if (mList.isEmpty() || mList.size() <= 0) {
                    showEmptyLayout(true);
                }
            }
        });
        exitPop.showPopupWindow();
    }
}
