/*
 * Hosts a single people-list fragment whose kind is chosen by the injected type code. initData
 * picks the header and the fragment for that code and passes on the incoming bundle, which for
 * some codes also carries the preselected contacts. Only the address-book type keeps a fragment
 * reference and a search icon. Search results come back over EventBus into that fragment, with the
 * subscription lasting from onStart until onDestroy.
 */
package com.solmelio.ydrm.work.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.events.SearchContactEvent;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.AllPersonListFragment;
import com.solmelio.ydrm.work.fragment.CheckerListFragment;
import com.solmelio.ydrm.work.fragment.CmsCheckerListFragment;
import com.solmelio.ydrm.work.fragment.ContactListFragment;
import com.solmelio.ydrm.work.fragment.GiveBackPersonFragment;
import com.solmelio.ydrm.work.fragment.ReporterListFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc : 人员列表
 */
@Route(path = "/work/PersonListActivity")
public class PersonListActivity extends BaseActivity {
    @Autowired(name = "type")
    int type;
    @Autowired(name = "title")
    String title;
    /**
     * Filled from the "manusId" extra, which the ID constant below names. It is used only by the
     * give-back branch.
     */
    @Autowired(name = "manusId")
    String manusId;
    @Autowired(name = "isAddTask")
    boolean isAddTask;
    /**
     * Set only when type is MAIL_LIST. onEvent and the search button both dereference it, so they
     * work only for that type.
     */
    ContactListFragment contactListFragment;

    ArrayList<ReporterBean> mContactBeanList;//传入联系人列表
    @Autowired(name = "mContactBeanList")
    Bundle bundle;
    /**
     * Selects the branch in initData. Code 6 exists only in this class.
     */
    public static final int REPORTER_LIST = 1;//发起任务选择联系人列表
    public static final int CHECK_LIST = 2;//审核任务选择联系人列表
    public static final int ALL_PERSON = 3;//全部人员
    public static final int MAIL_LIST = 4;//通讯录
    public static final int CMS_CHECK_LIST = 5;//流程设计审核人员列表
    public static final int GIVEBACK_PERSON = 6;//退回人员

    public static final String TYPE = "type";
    public static final String IS_ADD_TASK = "isAddTask";
    public static final String TITLE = "title";
    public static final String ID = "manusId";
    public static final String PERSON_SELECT = "mContactBeanList";
    public static final String SUBMIT_PARAMS = "submit_params";

    @Override
    protected int getContentView() {
        return R.layout.activity_person_list;
    }


    /**
     * Runs on the main thread and replaces the address-book fragment's contacts with the list from
     * the search event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchContactEvent event) {
        if (event != null) {
            ArrayList<OrgContactBean> mContactBeanList = (ArrayList<OrgContactBean>) event.getmContactList();
            contactListFragment.setContacts(mContactBeanList);
        }
    }

    @Override
    protected void initData() {
        // The branches below read type, bundle, isAddTask, manusId and title, so injection must
        // happen first.
        ARouter.getInstance().inject(this);
        if (type == REPORTER_LIST) {
            setHeader(R.drawable.ic_left_close, R.string.task_reporter, 0);
            // For REPORTER_LIST and GIVEBACK_PERSON the bundle must be non-null, because its
            // "mContactBeanList" list is read directly. The other branches pass the whole bundle
            // on.
            addFragment(R.id.fl_content, ReporterListFragment.newInstance(bundle.getParcelableArrayList(PERSON_SELECT),isAddTask));
        } else if (type == CHECK_LIST) {
            setHeader(R.drawable.ic_left_close, "", 0);
            addFragment(R.id.fl_content, CheckerListFragment.newInstance(bundle));
        } else if (type == CMS_CHECK_LIST) {
            setHeader(R.drawable.ic_left_close, "", 0);
            addFragment(R.id.fl_content, CmsCheckerListFragment.newInstance(bundle));
        } else if (type == ALL_PERSON) {
            setHeader(R.drawable.ic_left_close, "", 0);
            addFragment(R.id.fl_content, AllPersonListFragment.newInstance(bundle));
        } else if (type == MAIL_LIST) {
            // This is the only branch that shows the title from the extras and a right-hand search
            // icon.
            setHeader(R.drawable.ic_left_close, title, R.drawable.ic_search);
            // Built through its ARouter route so that the bundle arrives as "fragment_arguments".
            // The reference is kept for later search events.
            contactListFragment = (ContactListFragment) ARouter.getInstance().build("/work/ContactListFragment")
                    .withBundle("fragment_arguments", bundle)
                    .navigation();
            addFragment(R.id.fl_content,contactListFragment);
        }else if (type == GIVEBACK_PERSON){
            setHeader(R.drawable.ic_left_close, "", 0);
            // Any type code outside 1 to 6 adds no fragment and leaves the content area empty.
            addFragment(R.id.fl_content,GiveBackPersonFragment.newInstance(bundle.getParcelableArrayList(PERSON_SELECT),manusId));
        }

        leftBtn.setOnClickListener(v -> {
            finish();
        });
        // Opens the search screen with the current selection. This needs contactListFragment,
        // which only the MAIL_LIST branch sets.
        rightBtn.setOnClickListener(v -> {
            openSearchActivity();
        });
    }

    private void openSearchActivity() {
        // Copies the id, username and head image of each selected contact into a ReporterBean. The
        // search screen receives them as "mContactBeanList" inside "fragment_arguments", with
        // isHide set to false.
        ArrayList<OrgContactBean> mContactBeanList = contactListFragment.getSelectContacts();
        ArrayList<ReporterBean> mReportList = new ArrayList<>();
        for (OrgContactBean contactBean : mContactBeanList) {
            ReporterBean bean = new ReporterBean();
            bean.setId(contactBean.getId());
            bean.setUsername(contactBean.getUsername());
            bean.setHeadimg(contactBean.getHeadimg());
            mReportList.add(bean);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("mContactBeanList", mReportList);
        ARouter.getInstance().build("/im/ContactSearchActivity")
                .withBoolean("isHide", false)
                .withBundle("fragment_arguments", bundle)
                .navigation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards against registering twice, since onStart repeats each time the activity returns
        // to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册EventBus
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration ends only when the activity is destroyed, so search results can still
        // arrive while it is in the background.
        EventBus.getDefault().unregister(this);
    }

}
