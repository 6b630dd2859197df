/*
 * Bottom dialog that shows a list of ClueDeptBean items in a three-column grid and lets the user
 * pick one by name. The chosen name is handed back through the base dialog's listener on submit.
 * The caller must call setBeanList, and may call setSelectedName, before the dialog is shown,
 * because onStart and initView both read beanList. Item taps update selectedName and the adapter's
 * highlight together. The submit button wraps selectedName in a SelectBean, calls onSubmit and
 * then dismisses.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.solmelio.ydrm.common.utils.DeviceUtils;
import com.solmelio.ydrm.common.utils.RecycleGridDivider;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.channel.adapter.ClueDeptAdapter;
import com.solmelio.ydrm.core.channel.bean.SelectBean;
import com.solmelio.ydrm.core.channel.dialog.BaseBottomDialog;
import com.solmelio.ydrm.dao.model.response.work.ClueDeptBean;

import java.util.List;

public class ClueDeptSelectDialog extends BaseBottomDialog {

    private String selectedName;
    private List<ClueDeptBean> beanList;
    private ClueDeptAdapter mAdapter;
    private EmptyLayout emptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.clue_dialog_seleced;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fewer than 10 items get a third of the device height and 10 or more get half. On a
        // screen 1920 px tall, 9 items give 640 px and 12 give 960 px.
        if (beanList.size() < 10) {
            getDialog().getWindow()
                    .setLayout(WindowManager.LayoutParams.MATCH_PARENT, DeviceUtils.getDeviceHeight(mContext) / 3);
        } else {
            getDialog().getWindow()
                    .setLayout(WindowManager.LayoutParams.MATCH_PARENT, DeviceUtils.getDeviceHeight(mContext) / 2);
        }
        // With the window background cleared, only the layout's own background is drawn behind the
        // dialog content.
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void initView(View view) {
        emptyLayout = view.findViewById(R.id.emptyview);
        RecyclerView mRecycleView = view.findViewById(R.id.rv_clue_dept);
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectBean selectBean = new SelectBean();
                selectBean.channel = selectedName;
                mListener.onSubmit(ClueDeptSelectDialog.this, selectBean);
                dismiss();
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecycleView.addItemDecoration(new RecycleGridDivider(15));
        mRecycleView.setLayoutManager(layoutManager);
        mAdapter = new ClueDeptAdapter(beanList);
        mRecycleView.setAdapter(mAdapter);

        mAdapter.setListener(new ClueDeptAdapter.onItemClickListener() {
            @Override
            public void onItemLayoutClick(int position) {
                // Keeps the stored name and the adapter's highlight in step, so submit sends
                // whatever item was tapped last.
                selectedName = beanList.get(position).getName();
                mAdapter.setSelectedIndex(position);
            }
        });

        // An empty list shows the no-data state and leaves selectedName as it was preset.
        if (beanList.size() < 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            if (mAdapter.getItemCount() > 0) {
                // Highlights each item whose name equals the preset selectedName. If several
                // match, the last matching index is the one passed last to setSelectedIndex.
                for (int i = 0; i < beanList.size(); i++) {
                    if (beanList.get(i).getName().equals(selectedName)) {
                        mAdapter.setSelectedIndex(i);
                    }
                }
                // With no preset name, the first item is highlighted and its name stored, so
                // submitting without a tap returns the first item rather than an empty channel.
                if (TextUtils.isEmpty(selectedName)) {
                    mAdapter.setSelectedIndex(0);
                    selectedName = mAdapter.getDataList().get(0).getName();
                }
            }
        }
    }

    public void setBeanList(List<ClueDeptBean> mList) {
        beanList = mList;
    }

    public void setSelectedName(String mSelectedName) {
        selectedName = mSelectedName;
    }
}
