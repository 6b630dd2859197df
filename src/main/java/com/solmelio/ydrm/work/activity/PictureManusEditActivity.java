/*
 * Edits an existing picture manuscript passed in the intent: its title, description and each
 * picture's name and description, then saves through the presenter. initData reads the id and
 * manusBean, findViews fills the fields and picture list from manusBean, and initListeners keeps
 * the two character counters current. submit builds EditParams, with the picture list turned into
 * JSON by getPicturesInfo. On success the caller gets RESULT_OK and the screen closes; on error a
 * toast is shown and the screen stays open.
 */
package com.solmelio.ydrm.work.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.dac.GsonUtils;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.params.work.EditParams;
import com.solmelio.ydrm.dao.model.params.work.UploadQuickPhotoName;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptAttaches;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptResponse;
import com.solmelio.ydrm.dao.model.response.work.PictureManusEditBean;
import com.solmelio.ydrm.dao.presenter.work.PictureManusEditPresenter;
import com.solmelio.ydrm.dao.wrapper.work.PictureManusEditWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.adapter.PictureManusEditAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter callers reach this screen by exactly this path string.
 */
@Route(path = "/work/PictureManusEidtActivity")
public class PictureManusEditActivity extends BaseActivity<PictureManusEditPresenter> implements PictureManusEditWrapper.View {
    /**
     * Manuscript id from the intent, sent back unchanged as the EditParams id.
     */
    private String id;
    private EditText etTitle, etIntro;
    private TextView tvTitleLength, tvIntroLength;
    private RecyclerView recyclerView;
    /**
     * Stays null when manusBean or its manus is missing, and is then handed to the adapter as
     * null.
     */
    private List<ManuscriptAttaches> datas;
    private PictureManusEditAdapter adapter;
    private ManuscriptResponse manusBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_picture_manus_edit;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_close, "修改", getString(R.string.save));
        leftBtn.setOnClickListener(v -> finish());
        rightTv.setOnClickListener(v -> submit());
        // Extras must be read before findViews, which fills the fields and the list from
        // manusBean.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            manusBean = getIntent().getParcelableExtra("manusBean");
        }
        findViews();
        initListeners();
        // Created here if none was supplied, since submit calls presenter.saveEdit without a null
        // check.
        if (presenter == null) {
            presenter = new PictureManusEditPresenter(this, this);
        }
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is rebuilt from the full current text after every change, so pastes
                // and deletes are counted too.
                tvTitleLength.setText(Utils.getContext().getString(com.solmelio.ydrm.core.R.string.string_clue_tilte_length, etTitle.getText().toString().length()));
            }
        });
        etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 300 is the limit shown in the hint; this watcher only updates the counter and
                // does not cut the input.
                tvIntroLength.setText(Utils.getContext().getString(com.solmelio.ydrm.core.R.string.string_text_length_hint, etIntro.getText().toString().length(), 300));
            }
        });
    }

    private void submit() {
        // A tap counted as a double click is ignored, so the edit is not saved twice.
        if (!DoubleClickUtils.isDoubleClick()) {
            String title = etTitle.getText().toString();
            String intro = etIntro.getText().toString();

            EditParams params = new EditParams();
            params.setId(id);
            // Empty fields are sent as "".
            params.setTitle(TextUtils.isEmpty(title) ? "" : title);
            params.setDescription(TextUtils.isEmpty(intro) ? "" : intro);
            // Content and next auditor are always sent blank from this screen.
            params.setContent("");
            params.setNextAuditorId("");
            // getPicturesInfo is null only when the adapter or its list is missing; then "" is
            // sent instead of picture JSON.
            params.setParamJson(getPicturesInfo() != null ? GsonUtils.getObject2Json(getPicturesInfo()) : "");

            presenter.saveEdit(params);
        }
    }

    private void findViews() {
        etTitle = findViewById(R.id.et_title);
        etIntro = findViewById(R.id.et_intro);
        tvTitleLength = findViewById(R.id.tv_title_length);
        tvIntroLength = findViewById(R.id.tv_intro_length);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The counters are set by hand here because initListeners runs after findViews, so the
        // watchers are not yet attached when setText fills the fields.
        if (manusBean != null && manusBean.getManus() != null) {
            etTitle.setText(manusBean.getManus().getTitle());
            etIntro.setText(manusBean.getManus().getDescription());
            tvTitleLength.setText(Utils.getContext().getString(com.solmelio.ydrm.core.R.string.string_clue_tilte_length, etTitle.getText().toString().length()));
            tvIntroLength.setText(Utils.getContext().getString(com.solmelio.ydrm.core.R.string.string_text_length_hint, etIntro.getText().toString().length(), 300));
        }
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (manusBean != null && manusBean.getManus() != null) {
            datas = manusBean.getManus().getManuscriptAttachesList();
        }
        // The adapter is kept in a field because getPicturesInfo reads the edited rows from it.
        recyclerView.setAdapter(adapter = new PictureManusEditAdapter(this, datas));
    }

    private PictureManusEditBean getPicturesInfo() {
        PictureManusEditBean info = new PictureManusEditBean();
        List<UploadQuickPhotoName> data = new ArrayList<>();
        if (adapter == null || adapter.getDataList() == null) {
            return null;
        }
        List<ManuscriptAttaches> dataList = adapter.getDataList();
        // Each attachment becomes one entry with a blank author and its id, name and description,
        // in the adapter's order.
        for (ManuscriptAttaches item : dataList) {
            UploadQuickPhotoName bean = new UploadQuickPhotoName();
            bean.setAuthor("");
            bean.setId(item.getId());
            bean.setName(item.getName());
            bean.setDescription(item.getDescription());
            data.add(bean);
        }
        info.setPicList(data);
        return info;
    }

    @Override
    public void handleSaveEditResult(BaseResponse response) {
        HToast.showShort("保存成功！");
        // Tells a caller that started this screen for a result that the save went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(PictureManusEditWrapper.Presenter presenter) {
        // The cast requires the supplied presenter to be a PictureManusEditPresenter, or it throws
        // ClassCastException.
        this.presenter = (PictureManusEditPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int code, String desc) {
        HToast.showShort(desc);
    }
}
