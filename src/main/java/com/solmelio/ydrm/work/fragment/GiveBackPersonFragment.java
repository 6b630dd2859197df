/*
 * Fetches a list of reporters for one manuscript id, lets the user check or uncheck them, and
 * sends the checked ones back to the calling activity. newInstance stores the earlier selection
 * and the id in the arguments; initData reads them, builds both lists and sends the request;
 * handleGiveBackPerson fills the main list and pre-checks earlier picks. Each row click flips a
 * reporter's checked flag and keeps the horizontal strip of selected people in step with it. The
 * confirm button collects the checked reporters, sets the activity result and finishes. Both
 * adapters must exist before the server reply arrives, which initData ensures.
 */
package com.solmelio.ydrm.work.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.SelectedContactsListAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.core.utils.ReporterUtils;
import com.solmelio.ydrm.dao.model.params.work.GiveBackPersonParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.work.GivebackPersonPresenter;
import com.solmelio.ydrm.dao.wrapper.work.GivebackPersonWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.adapter.PersonListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * handleGiveBackPerson, setPresenter and handleError are the callbacks of the
 * GivebackPersonWrapper.View contract.
 */
public class GiveBackPersonFragment extends BaseFragment implements GivebackPersonWrapper.View {


    /**
     * These fields are assigned by the generated binding class, so they are null before binding
     * and again after unbind.
     */
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.selected_recyclerview)
    RecyclerView selectedRecyclerview;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.selected_view)
    RelativeLayout selectedView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.iv_line)
    ImageView iv_line;
    //适配器对象
    private PersonListAdapter adapter;
    private SelectedContactsListAdapter selectAdapter;

    /**
     * Created in initData unless setPresenter has already supplied one.
     */
    GivebackPersonWrapper.Presenter presenter;

    //通讯录列表对象
    private List<ReporterBean> allReporters = new ArrayList<>();


    /**
     * The reporters chosen earlier, passed in through the arguments; this may be null or empty.
     */
    private ArrayList<ReporterBean> mContactBeanList;
    private String manusId;


    /**
     * Both values go into the arguments bundle under the keys that initData reads back; a null or
     * empty list just means nothing is pre-selected.
     */
    public static GiveBackPersonFragment newInstance(ArrayList<ReporterBean> mContactBeanList, String manusId) {
        GiveBackPersonFragment fragment = new GiveBackPersonFragment();
        Bundle b = new Bundle();
        b.putParcelableArrayList("follow_select_reporter", mContactBeanList);
        b.putString("manusId", manusId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_reporter;

    }

    @OnClick(R2.id.confirm_tv)
    public void onViewClicked(View view) {
        int id = view.getId();

        /**
         * 把选择的人员返回给上一页
         */
        if (id == R.id.confirm_tv) {
            // The selection comes from the main adapter's data, not from the strip adapter. A
            // non-empty result returns RESULT_OK with the list under "select_reporter"; an empty
            // one returns RESULT_CANCELED with no data. In both cases the activity finishes.
            ArrayList<ReporterBean> orgContactBeanList = ReporterUtils.getSelectReporter(adapter.getDataList());
            if (orgContactBeanList.size() > 0) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("select_reporter", orgContactBeanList);
                getActivity().setResult(Activity.RESULT_OK, intent);
            } else {
                getActivity().setResult(Activity.RESULT_CANCELED);
            }
            getActivity().finish();

        }
    }

    @Override
    protected void initData() {
        // Keeps a presenter that setPresenter has already set.
        if (this.presenter == null) {
            this.presenter = new GivebackPersonPresenter(this.getContext(), this);
        }
        mContactBeanList = getArguments().getParcelableArrayList("follow_select_reporter");
        manusId = getArguments().getString("manusId");

        // initViews must run before the request, because it creates both adapters that the reply
        // handler and the row clicks use.
        initViews();
        getReporterList();

    }

    private void initViews() {
        // The loading state stays until a callback replaces it; tapping the layout, for example
        // after an error, sends the request again.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(v -> getReporterList());
        confirmTv.setText("确定");

        initRecycleView();
        initSelectedRecyclerview();//被选择的人员
    }

    /**
     * 获取记者人员
     */
    private void getReporterList() {
        GiveBackPersonParams params = new GiveBackPersonParams();
        params.setManusId(manusId);
        presenter.giveBackPerson(params);
    }


    private void initRecycleView() {
        adapter = new PersonListAdapter(getContext(), allReporters);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new PersonListAdapter.OnItemClickListener() {

            @Override
            public void itemClick(int position, Object obj) {
                //操作数据
                ReporterBean attachment = allReporters.get(position);
                if (!attachment.isChecked()) {
                    selectAdapter.add(allReporters.get(position));
                } else {
                    selectAdapter.delete(allReporters.get(position));
                }
                allReporters.get(position).setChecked(!attachment.isChecked());
                // Passing a payload lets the adapter redraw only this row instead of rebinding it
                // fully.
                adapter.notifyItemChanged(position, allReporters);
                //刷新数据
                selectAdapter.notifyDataSetChanged();
                // The strip and its divider line show only while at least one reporter is
                // selected.
                if (selectAdapter.getItemCount() > 0) {
                    selectedView.setVisibility(View.VISIBLE);
                    iv_line.setVisibility(View.VISIBLE);

                } else {
                    selectedView.setVisibility(View.GONE);
                    iv_line.setVisibility(View.GONE);

                }


            }
        });
    }

    private void initSelectedRecyclerview() {
        // The strip starts empty and is filled from the earlier selection in handleGiveBackPerson.
        selectAdapter = new SelectedContactsListAdapter(getContext(), new ArrayList<>());
        selectedRecyclerview.setAdapter(selectAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecyclerview.setLayoutManager(linearLayoutManager);

    }


    @Override
    public void handleGiveBackPerson(ReporterListBean result) {
        // The loading state is cleared first; a null result or an empty list then switches the
        // layout to no data.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (null == result || result.getList().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            allReporters = result.getList();
            //如果曾经选择过 ，自己选择的过的人要打钩的
            //已经保存数据，再次修改的时候要把已经选择的数据传到这个页面

            if (null != mContactBeanList && mContactBeanList.size() > 0) {//这个是已经选择过的记者
                // Every passed-in reporter is compared with every listed one. For example, 2
                // passed in and 50 listed give 100 comparisons. A passed-in id that is not in the
                // list checks no row but still appears in the strip.
                for (int i = 0; i < mContactBeanList.size(); i++) {
                    for (int j = 0; j < result.getList().size(); j++) {
                        // A passed-in id counts as a match when it equals a listed id. The
                        // passed-in bean also takes the list's head image and name, so the
                        // selected strip shows the server's values.
                        if (mContactBeanList.get(i).getId().equals(allReporters.get(j).getId())) {
                            allReporters.get(j).setChecked(true);
                            mContactBeanList.get(i).setHeadimg(allReporters.get(j).getHeadimg());
                            mContactBeanList.get(i).setUsername(allReporters.get(j).getUsername());
                        }

                    }
                }
            }

            // The strip receives the whole passed-in list, including entries that matched no row.
            selectAdapter.addList(true, mContactBeanList);

            adapter.addList(allReporters);
            if (selectAdapter.getItemCount() > 0) {
                selectedView.setVisibility(View.VISIBLE);
                iv_line.setVisibility(View.VISIBLE);

            } else {
                selectedView.setVisibility(View.GONE);
                iv_line.setVisibility(View.GONE);

            }
        }
    }


    @Override
    public void setPresenter(GivebackPersonWrapper.Presenter presenter) {
        // The argument must be a GivebackPersonPresenter; any other implementation makes the cast
        // throw ClassCastException.
        this.presenter = (GivebackPersonPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int status, String errorMsg) {
        //隐藏转动球
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        HToast.showShort(errorMsg);
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }
}
