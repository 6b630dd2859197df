/*
 * Bottom dialog that lists departments in a vertical RecyclerView through SectionAdapter and
 * returns the chosen one to mListener as an (id, name) pair, then closes. setSectionData must be
 * called before the view is built, because the adapter is made from mList on the first initView
 * and kept afterwards.
 */
package com.solmelio.ydrm.core.channel;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.channel.adapter.SectionAdapter;
import com.solmelio.ydrm.core.channel.dialog.BaseBottomDialog;
import com.solmelio.ydrm.dao.model.response.work.SectionBean;
import com.solmelio.ydrm.dao.utils.UserCache;

import java.util.List;

public class SectionDialog extends BaseBottomDialog {

  private List<SectionBean> mList;
  private SectionAdapter adapter;

  public SectionDialog() {
  }

  public void setSectionData(List<SectionBean> list) {
    this.mList = list;
  }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(null);
    }

  @Override protected int getLayoutId() {
    return R.layout.dialog_section;
  }

  @Override protected void initView(View view) {
      RecyclerView mRecycleView;
    mRecycleView = view.findViewById(R.id.recycler_section);
    // Sends the adapter's current pick, which may be null, then dismisses.
    view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
      if (adapter != null) {
        mListener.onSelectedSection(this, adapter.getSelectedSection());
        dismiss();
      }
    });

    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecycleView.setLayoutManager(manager);
    if(adapter == null) {
      adapter = new SectionAdapter(mContext, mList);
    }
    // Marks the previous pick, or else the user's own organisation name, as the current row.
    if(adapter.getSelectedSection() == null){
      adapter.setCurrentName(UserCache.getInstance().getUserInfo().getOrgname());
    } else {
      adapter.setCurrentName(adapter.getSelectedSection().second);
    }
    mRecycleView.setAdapter(adapter);
    // A tap stores the position and shows that row's name as current; nothing is returned until
    // submit.
    adapter.setListener(position -> {
      adapter.setPosition(position);
      adapter.setCurrentName(mList.get(position).getName());
    });
  }
}
