/*
 * Shows one clue's details. newInstance packs a ClueDetailBean into the fragment arguments, and
 * initData reads it back to fill the title, type, formatted creation time and HTML content. It
 * then lists the bean's attachments in a three-column grid. Taps on attachments are routed through
 * a switch on the attachment type.
 */
package com.solmelio.ydrm.work.detail;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.dao.model.response.work.ClueAttachBean;
import com.solmelio.ydrm.dao.model.response.work.ClueDetailBean;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.adapter.AttachesItemAdapter;
import com.solmelio.ydrm.work.widget.FullyGridLayoutManager;

public class ClueDetailFragment extends BaseFragment {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;

    private ClueDetailBean mDetailBean;

    /**
     * The bean travels as a Parcelable under "clue_detail", the same key initData reads, so
     * creating the fragment any other way leaves the arguments empty.
     */
    public static ClueDetailFragment newInstance(ClueDetailBean detailBean) {
        ClueDetailFragment fragment = new ClueDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("clue_detail", detailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_detail;
    }

    @Override
    protected void initData() {
        // Runs after the views are bound, since it writes straight into the bound TextViews.
        mDetailBean = getArguments().getParcelable("clue_detail");
        tvTitle.setText(mDetailBean.getTitle());
        tvTime.setText(DateUtils.formatTime(mDetailBean.getCreatetime()));
        tvType.setText(mDetailBean.getType());
        // Content is stored as HTML markup, so it is parsed into styled text rather than shown
        // raw.
        tvContent.setText(Html.fromHtml(mDetailBean.getContent()));
        initRecycleView();
    }

    private void initRecycleView() {

        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // Three spans with spacing 4 and edges included, matching the three columns of the layout
        // manager above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 4, true));

        final AttachesItemAdapter mAdapter = new AttachesItemAdapter(getContext());
        // The adapter is wrapped in LRecyclerViewAdapter because LRecyclerView takes that wrapper
        // type.
        recyclerView.setAdapter(new LRecyclerViewAdapter(mAdapter));
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                // The listener assumes each item is a ClueAttachBean. The switch picks a branch by
                // its type: 1, 2, 3 or anything else.
                ClueAttachBean bean = (ClueAttachBean) item;

                switch (bean.getType()) {
                    case 1:

                        break;
                    case 2:

                        break;
                    case 3:

                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.addList(true, mDetailBean.getAttaches());
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
