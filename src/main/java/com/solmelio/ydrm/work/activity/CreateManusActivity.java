/*
 * Lets the user write a manuscript with a title field and a web editor hosted in
 * CreateManusFragment, save it as a local draft, and then publish it or submit it for review. The
 * editor's HTML and plain text land in htmlContent and txt through getContent. The back and save
 * paths call javascript:getNode() and wait 500 ms before reading those fields. The manus_from
 * extra (6001 for new, 6002 for opened from drafts) decides whether the draft is keyed by
 * localTime from the intent or by createManusTime, which the first save sets. The selection
 * dialog's choice is kept in paramsBean and turned into NewsParams for the presenter; on success
 * the draft is deleted and the page closes.
 */
package com.solmelio.ydrm.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ToastManage;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.common.widget.LoadingView;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.channel.ManusSelectDailog;
import com.solmelio.ydrm.core.channel.bean.MaunsState;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.dao.manager.DraftsDaoManager;
import com.solmelio.ydrm.dao.model.params.work.NewsParams;
import com.solmelio.ydrm.dao.model.response.work.DraftFileBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.work.DraftsInfo;
import com.solmelio.ydrm.dao.presenter.work.PublishNewsPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.work.PublishNewsWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.fragment.CreateManusFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/CreateManusActivity")
public class CreateManusActivity extends BaseActivity<PublishNewsPresenter> implements PublishNewsWrapper.View, TextWatcher {

    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.ed_new_title)
    EditText editTitle;

    @BindView(R2.id.tv_char_count)
    TextView mCount;

    private ManusSelectDailog dialog;
    private CreateManusFragment fragment;

    /**
     * These hold the editor's latest HTML and plain text; they stay null until getContent has run
     * at least once.
     */
    String htmlContent, txt;
    /**
     * This is the request code for the reporter picker; onActivityResult matches it to publish
     * with the chosen approvers.
     */
    public static final int REPORTER_CODE = 1000;

    protected LoadingView loadingView;

    /**
     * A value of 0 means no draft row has been inserted yet; the first save sets it, and it
     * becomes the draft's id.
     */
    private long createManusTime = 0; //稿件创建的时间
    private long localTime;     //本地草稿的创建时间
    private int manusFrom; //6001：新建稿件，6002：从草稿箱进入获取数据

    private ConfirmPopView exitPop;

    ConfirmPopView checkDialog;

    ArrayList<ReporterBean> reporters = new ArrayList<>();

    private NewsParams params;

    /**
     * This is the last choice made in the selection dialog. It is null until the user picks once,
     * and the draft-update paths skip writing while it is null.
     */
    private MaunsState paramsBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_manuscript;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Both text buttons are hidden; saving goes through tv_temp_save, which onViewClicked
        // handles.
        tvSubmit.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);

        if (null == presenter) {
            this.presenter = new PublishNewsPresenter(mContext, this);
        }

        fragment = CreateManusFragment.newInstance();
        addFragment(R.id.fl_content, fragment);

        loadingView = new LoadingView(this);
        loadingView.setMessage("加载中");
        // The loading view stays up until editorInitComplete dismisses it.
        loadingView.show();
        editTitle.addTextChangedListener(this);
    }

    /**
     * 编辑器初始化完成回调
     */
    public void editorInitComplete() {
        // The callback is not assumed to run on the UI thread, so the dismiss is posted there.
        runOnUiThread(() -> loadingView.dismiss());
        // The default is 6001, a new manuscript, when the intent carries no extra.
        manusFrom = getIntent().getIntExtra("manus_from", 6001);
        if (manusFrom == 6002) {
            localTime = getIntent().getLongExtra("manus_time", 0);
            DraftsDaoManager.getInstance(mContext).queryDraft(localTime, bean -> runOnUiThread(() -> {
                editTitle.setText(bean.getTitle());
                // The draft HTML is placed inside a single-quoted JavaScript literal. Backslashes
                // are escaped first so the backslashes added later are not doubled; then quotes,
                // CR, LF and U+2028/U+2029 are escaped, since each would break the literal (for
                // example it's becomes it\'s). A null content becomes the text "null".
                fragment.getWebView().loadUrl("javascript:setNode('" + String.valueOf(bean.getContent()).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029") + "')");

            }));
        }
    }

    /**
     * The save and back paths read these two fields after their 500 ms delay.
     */
    public void getContent(String content, String txt) {
        htmlContent = content;
        this.txt = txt;
    }

    @OnClick({R2.id.iv_back, R2.id.tv_temp_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // Rapid repeat taps on back are ignored before any content is requested.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            fragment.getWebView().loadUrl("javascript:getNode()");
            Runnable runnable = () -> finishPage();
            // finishPage runs 500 ms later so that it can see content reported after the getNode
            // request; it falls back to whatever htmlContent held before.
            new Handler().postDelayed(runnable, 500);

        } else if (id == R.id.tv_temp_save) {
            // Content is requested before the fast-click check, so even a rejected tap refreshes
            // htmlContent and txt.
            fragment.getWebView().loadUrl("javascript:getNode()");
            if (FastClickUtil.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(editTitle.getText().toString())) {
                ToastManage.s(CreateManusActivity.this, "请输入标题");
                return;
            }
            Runnable runnable = () -> {
                if (TextUtils.isEmpty(htmlContent)) {
                    ToastManage.s(CreateManusActivity.this, "请输入正文");
                    return;
                }
                // The limit is measured on the plain-text length, not on the HTML.
                if (txt.length() > 10000) {
                    HToast.showShort("最多只能输入10000字");
                    return;
                }
                // This point is reached only with a non-empty title and body.
                showDialog();
            };
            new Handler().postDelayed(runnable, 500);
        }
    }

    private void showDialog() {
        // A draft opened from the drafts list updates the row found by localTime, and only once a
        // dialog choice exists.
        if (manusFrom == 6002) {
            DraftsDaoManager.getInstance(mContext).queryDraft(localTime, bean -> {
                if (paramsBean != null) {
                    DraftsDaoManager.getInstance(mContext).updateDraft(getDataBean(htmlContent, paramsBean, true), bean);
                }
            });

        } else {
            // The first save of a new manuscript stamps createManusTime and inserts a row with an
            // empty MaunsState; getDataBean(..., false) uses that time as the id. Later saves
            // query the row by that time and update it.
            if (createManusTime == 0) {
                createManusTime = System.currentTimeMillis();
                DraftsDaoManager.getInstance(mContext).insertDraft(getDataBean(htmlContent, new MaunsState(), false));
            } else {

                DraftsDaoManager.getInstance(mContext).queryDraft(createManusTime, bean -> {
                    if (paramsBean != null) {
                        DraftsDaoManager.getInstance(mContext).updateDraft(getDataBean(htmlContent, paramsBean, true), bean);
                    }
                });

            }
        }

        // The dialog is created once and set up with the cached site id.
        if (dialog == null) {
            dialog = new ManusSelectDailog();
            dialog.setRequestParams(UserCache.getInstance().getSiteId(), 1);
        }
        // The dialog is told which draft time it belongs to: createManusTime for a new manuscript,
        // localTime for one from drafts.
        if (manusFrom != 6002) {
            dialog.setDataTime(createManusTime);
        } else {
            dialog.setDataTime(localTime);
        }

        // An already added dialog is removed and added again under the tag "select" so it shows
        // again; commitAllowingStateLoss lets this run even after the state has been saved.
        if (dialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(dialog, "select").commitAllowingStateLoss();

        // The listener is set again on each save; the chosen bean becomes paramsBean before any
        // branch runs.
        dialog.setListener((bottomDialog, bean) -> {
            dialog.dismiss();
            paramsBean = bean;
            // State 1 publishes at once. State 2 submits for review: wire copy goes through the
            // reporter picker (its result is handled in onActivityResult), while other types ask
            // for confirmation first.
            switch (bean.state) {
                case 1://发布
                    if (!DoubleClickUtils.isDoubleClick()) {
                        presenter.publishNews(getParams(htmlContent, bean));
                    }
                    break;
                case 2://提交审核
                    if (!DoubleClickUtils.isDoubleClick()) {
                        if (bean.manusType == ManusSelectDailog.WIRE_COPY) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("mContactBeanList", reporters);
                            ARouter.getInstance().build("/work/PersonListActivity").withBundle("mContactBeanList", bundle)
                                    .withInt("type", 2).navigation(CreateManusActivity.this, REPORTER_CODE);
                        } else {
                            checkDialog = new ConfirmPopView(mContext, "是否确认提交审核？", "取消", "确定", new ConfirmPopView.OnConfirmClickListener() {
                                @Override
                                public void onleftClick() {
                                    checkDialog.dismiss();
                                }

                                @Override
                                public void onRightClick() {
                                    presenter.publishNews(getParams(htmlContent, bean));
                                    checkDialog.dismiss();
                                }
                            });
                            checkDialog.showPopupWindow();
                        }
                    }
                    break;
                default:
                    Logger.e("The submitState is unknown type!");
                    break;
            }
        });
    }

    private void showExitDialog() {
        exitPop = new ConfirmPopView(this, "请确认是否要放弃当前的编辑操作", "取消", "确定", new ConfirmPopView.OnConfirmClickListener() {
            @Override
            public void onleftClick() {
                exitPop.dismiss();
            }

            @Override
            public void onRightClick() {
                exitPop.dismiss();
                CreateManusActivity.this.finish();
            }
        });
        if (!exitPop.isShowing()) {
            exitPop.showPopupWindow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the dialog first, so the dialog can handle requests it
        // started itself.
        if (dialog != null) {
            dialog.setResult(requestCode, resultCode, data);
        }
        // getParams resets approve to an empty string, so the approver ids are set after it and
        // before publishing.
        if (resultCode == RESULT_OK && requestCode == REPORTER_CODE) {
            reporters = data.getParcelableArrayListExtra("select_reporter");
            NewsParams params = getParams(htmlContent, paramsBean);
            params.setApprove(getApprove(reporters));
            presenter.publishNews(params);
        }
    }

    /**
     * Joins the reporter ids with commas and drops the trailing comma: ids 3 and 7 give "3,7," and
     * then "3,7". An empty list gives "".
     */
    private String getApprove(ArrayList<ReporterBean> list) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            str.append(list.get(i).getId());
            str.append(',');
        }
        return list.isEmpty() ? "" : str.toString().substring(0, str.toString().length() - 1);
    }

    private void finishPage() {
        // A manuscript opened from drafts closes at once; a new one asks for confirmation when its
        // title or content is non-empty.
        if (manusFrom == 6002) {
            finish();
        } else {
            if (editTitle != null && !TextUtils.isEmpty(editTitle.getText().toString()) || !TextUtils.isEmpty(htmlContent)) {
                showExitDialog();
            } else {
                finish();
            }
        }
    }

    /**
     * Deletes the local draft using the same key that saving used for this manuscript.
     */
    private void delDataBase() {
        if (manusFrom == 6002) {
            DraftsDaoManager.getInstance(mContext).queryDraft(localTime, bean -> DraftsDaoManager.getInstance(mContext).delete(bean));
        } else {
            DraftsDaoManager.getInstance(mContext).queryDraft(createManusTime, bean -> DraftsDaoManager.getInstance(mContext).delete(bean));
        }
    }

    @Override
    public void handleNewsResult(BaseResponse result) {
        HToast.showShort("操作成功");
        // After a successful publish, the draft is deleted, the dialog is dismissed and the page
        // closes.
        delDataBase();
        dialog.dismiss();
        CreateManusActivity.this.finish();
    }

    @Override
    public void handleUploadProcess(long currentSize, long totalSize, boolean done) {

    }

    @Override
    public void setPresenter(PublishNewsWrapper.Presenter presenter) {
        this.presenter = (PublishNewsPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> classType, int errorCode, String errorMessage) {
        Logger.e(errorCode + "-------" + errorMessage);
        HToast.showShort(errorMessage);
        dialog.dismiss();
        CreateManusActivity.this.finish();
    }

    /**
     * One NewsParams object is reused and most of its fields are overwritten on each call.
     * Relation files are joined with commas, or set to "" when there are none. Picture ids are set
     * only for QUICK_SEND. The approve field is cleared, so callers set approvers afterwards.
     */
    final NewsParams getParams(String htmlContent, MaunsState bean) {
        if (params == null) {
            params = new NewsParams();
        }
        params.setTitle(editTitle.getText().toString());
        params.setContent(htmlContent);
        params.setType(1);
        List<String> fileArr = fragment.getFileArrList();
        if (fileArr != null && !fileArr.isEmpty()) {
            params.setRelationFileArr(DraftFileBean.appendList(fileArr, ','));
        } else {
            params.setRelationFileArr("");
        }
        params.setChannel(bean.manusType);
        params.setPub(bean.pub);
        if (bean.manusType == ManusSelectDailog.QUICK_SEND) {
            List<String> imgId = new ArrayList<>();
            for (int i = 0; i < bean.images.size(); i++) {
                imgId.add(bean.images.get(i).getId());
            }
            params.setPicListArr(DraftFileBean.appendList(imgId, ','));

        }
        params.setOperate(bean.state);
        params.setApprove("");
        params.setOrg(bean.tagId);
        return params;
    }

    /**
     * Builds a draft row from the current title and content. The id is set only for an insert
     * (isUpdate false), where createManusTime becomes the id. Origin 1 marks a manuscript, which
     * DraftsActivity routes back to this screen.
     */
    private DraftsInfo getDataBean(String htmlContent, MaunsState bean, boolean isUpdate) {
        DraftsInfo fileBean = new DraftsInfo();
        if (!isUpdate) {
            fileBean.setId(createManusTime);
        }
        fileBean.setOrigin(1);
        fileBean.setMaunsType(bean.manusType);
        fileBean.setOrgId(bean.tagId);
        fileBean.setOrgName(bean.tagName);
        fileBean.setImgList(DraftsInfo.beanToJson(bean.images));
        fileBean.setPub(bean.pub);
        fileBean.setCreateTime(System.currentTimeMillis());
        fileBean.setTitle(editTitle.getText().toString());
        fileBean.setContent(htmlContent);
        return fileBean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the current length out of 50 and toasts at 50 or more; this listener
        // does not trim the text.
        mCount.setText(s.length() + "/50");
        if (s.length() >= 50) {
            HToast.showShort("最多只能输入50个字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
