/*
 * Hosts the person list for returning a manuscript: after injecting the route extras it sets a
 * close header and adds GiveBackPersonFragment with an empty starting selection and the manuscript
 * id, leaving the list itself to that fragment.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.GiveBackPersonFragment;

import java.util.ArrayList;

/**
 * 退回人员：稿件可退回的人员列表（GiveBackPersonFragment），确定后把所选人员带回上一页。
 */
@Route(path = "/work/GiveBackPersonActivity")
public class GiveBackPersonActivity extends BaseActivity {

    @Autowired(name = "manusId")
    String manusId;

    @Override
    protected int getContentView() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_close, getString(R.string.give_back_person_title), 0);
        leftBtn.setOnClickListener(v -> finish());
        // The empty list is the initial selection handed to the fragment.
        addFragment(R.id.fl_content, GiveBackPersonFragment.newInstance(new ArrayList<ReporterBean>(), manusId));
    }
}
