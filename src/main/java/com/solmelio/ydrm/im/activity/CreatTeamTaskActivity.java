/*
 * Runs the form for creating a collaborative group: a title field with a live character count,
 * plus two contact pickers, one for the person in charge and one for the executors. Each picker is
 * launched with its current selection and a request code, and the result is turned into display
 * names and a comma-joined id string stored in params. Pressing the confirm button disables
 * itself, checks that the title and person in charge are set, then hands params to the presenter.
 * The presenter answers through handleCreatTeamTask, which closes the screen, or handleError,
 * which re-enables the button.
 */
package com.solmelio.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.params.im.CreatTeamTaskParams;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.presenter.im.CreateTeamTaskPresenter;
import com.solmelio.ydrm.dao.wrapper.im.CreatTeamTaskWrapper;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;

import java.util.ArrayList;
import java.util.List;

public class CreatTeamTaskActivity extends BaseActivity<CreateTeamTaskPresenter> implements CreatTeamTaskWrapper.View, TextWatcher {
    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R2.id.ll_person)
    LinearLayout llPerson;
    @BindView(R2.id.tv_person)
    TextView tvCharger;
    @BindView(R2.id.ll_person_team)
    LinearLayout llTeam;
    @BindView(R2.id.tv_person_team)
    TextView tvTeam;
    /**
     * Collects the title, charger id and executor ids as they are chosen; it is created in
     * initData and sent whole by creatTeamTask.
     */
    private CreatTeamTaskParams params;
    /**
     * Current selection for the person in charge; it is sent back to the picker as preselection
     * and replaced on each successful pick.
     */
    private List<OrgContactBean> personContactList; // 通讯录list
    /**
     * Current selection for the executors, kept and replaced the same way as personContactList.
     */
    private List<OrgContactBean> teamContactList; // 通讯录list
    /**
     * Request code for the executor picker; onActivityResult tells the two pickers apart only by
     * this value and NEW_PERSON.
     */
    private static final int NEW_TESM = 1002;
    public static final int NEW_PERSON = 1001;

    {
        // Both lists start empty so the first picker launch has a non-null selection to copy into
        // its bundle.
        personContactList = new ArrayList<>();
        teamContactList = new ArrayList<>();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CreatTeamTaskActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_creat_team_task;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.icon_close_left, "新建协同群组", "完成");
        // The presenter is built here, so creatTeamTask and the result callbacks rely on initData
        // having run.
        presenter = new CreateTeamTaskPresenter(mContext, this);
        params = new CreatTeamTaskParams();
        leftBtn.setOnClickListener(v -> finish());
        rightTv.setOnClickListener(v -> creatTeamTask());
        // The counter starts at 0 because the text watcher only fires on later edits.
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, 0));
        etTitle.addTextChangedListener(this);
    }

    /**
     * Validates the form and submits it; any early return must re-enable the button, or the form
     * stays locked.
     */
    private void creatTeamTask() {
        // Disabled first so repeated taps cannot send the request twice while it is in flight;
        // handleError turns it back on, and success finishes the activity.
        rightTv.setEnabled(false);

        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            HToast.showShort("群组名称不能为空");
            rightTv.setEnabled(true);
            return;
        }
        // The name is stored before the charger check, so a failed check still leaves the latest
        // title in params.
        params.setName(etTitle.getText().toString());

        // The charger id comes from handleReportersName, which returns an empty string when
        // nothing was picked, so an empty pick fails here.
        if (TextUtils.isEmpty(params.getChargerId())) {
            HToast.showShort("负责人不能为空");
            rightTv.setEnabled(true);
            return;
        }
        presenter.CreatTeamTask(params);
    }

    @OnClick({R2.id.ll_person, R2.id.ll_person_team})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.ll_person) {
            Bundle bundle = new Bundle();
            // The selection is copied into a new ArrayList because putParcelableArrayList needs
            // that concrete type.
            ArrayList<OrgContactBean> reporters = new ArrayList<>();
            reporters.addAll(personContactList);
            bundle.putParcelableArrayList("mContactBeanList", reporters);
            bundle.putBoolean("isHide", false);
            ARouter.getInstance()
                    .build("/work/PersonListActivity")
                    .withBundle("mContactBeanList", bundle)
                    .withString("title", "通讯录")
                    .withInt("type", 4)
                    .navigation(this, NEW_PERSON);
        } else if (id == R.id.ll_person_team) {
            Bundle bundle = new Bundle();
            ArrayList<OrgContactBean> reporters = new ArrayList<>();
            reporters.addAll(teamContactList);
            bundle.putParcelableArrayList("mContactBeanList", reporters);
            bundle.putBoolean("isHide", false);
            ARouter.getInstance()
                    .build("/work/PersonListActivity")
                    .withBundle("mContactBeanList", bundle)
                    .withString("title", "通讯录")
                    .withInt("type", 4)
                    .navigation(this, NEW_TESM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the earlier selection and params values stay as they
        // were.
        if (RESULT_OK == resultCode) {
            if (NEW_PERSON == requestCode) {
                personContactList = data.getParcelableArrayListExtra("select_reporter_list");
                // For example, picking users A and B with ids 7 and 9 shows "A;B" and stores "7,9"
                // as the charger id, even though more than one person can be picked.
                params.setChargerId(handleReportersName((ArrayList<OrgContactBean>) personContactList, tvCharger));
            } else if (NEW_TESM == requestCode) {
                teamContactList = data.getParcelableArrayListExtra("select_reporter_list");
                params.setExecutors(handleReportersName((ArrayList<OrgContactBean>) teamContactList, tvTeam));
            }
        }
    }

    /**
     * Writes the names joined by ";" into tvName and returns the ids joined by ","; the trailing
     * separator is cut from each. An empty or null list clears tvName and returns "".
     */
    public String handleReportersName(ArrayList<OrgContactBean> reporters, TextView tvName) {
        String result = "";
        String id = "";
        if (null != reporters && reporters.size() > 0) {
            for (OrgContactBean bean : reporters) {
                result += bean.getUsername() + ";";
                id += bean.getId() + ",";
            }
            // 去除最后的;
            tvName.setText(result.substring(0, result.length() - 1));
            id = id.substring(0, id.length() - 1);
        } else {
            tvName.setText("");
        }
        return id;
    }

    @Override
    public void handleCreatTeamTask(BaseResponse result) {
        HToast.showShort("创建成功");
        finish();
    }

    @Override
    public void setPresenter(CreatTeamTaskWrapper.Presenter presenter) {
        // Throws ClassCastException if a presenter of another type is passed, since the field is
        // typed as CreateTeamTaskPresenter.
        this.presenter = (CreateTeamTaskPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> cls, int errorCode, String errorMsg) {
        // Re-enables the confirm button that creatTeamTask disabled, so the user can retry after
        // the error toast.
        rightTv.setEnabled(true);
        HToast.showShort(errorMsg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recounts the full text after each edit, which also covers pastes and deletions.
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, etTitle.getText().toString().length()));
    }

}
