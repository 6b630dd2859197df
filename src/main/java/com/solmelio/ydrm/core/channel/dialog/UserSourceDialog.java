/*
 * Confirms deletion of a material resource or collects a new name for it, then sends the matching
 * request through ResourcePresenter. showDialog packs the mode and resource id into arguments,
 * onCreateView reads them and sets up the prompt, and the right button calls request, which fills
 * the shared ResourceParams. The presenter reports back through handleSuccess or handleError;
 * success closes the dialog and posts a CancelMaunsEvent on the default EventBus.
 */
package com.solmelio.ydrm.core.channel.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.dao.model.events.CancelMaunsEvent;
import com.solmelio.ydrm.dao.model.params.work.ResourceParams;
import com.solmelio.ydrm.dao.presenter.work.ResourcePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ResourceWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * 删除或重命名素材
 */

public class UserSourceDialog extends DialogFragment implements View.OnClickListener,
        ResourceWrapper.View {
    /**
     * Argument keys written by showDialog and read back in onCreateView; a page type of 1 means
     * delete, and any other value means rename.
     */
    public static final String PAGE_TYPE = "page_type";
    public static final String SOURCE_ID = "source_id";

    TextView tvContent;
    EditText edRenameFile;

    private ResourcePresenter presenter;
    private ResourceParams params;

    private int pageType;
    private String sourceId;

    /**
     * Creates the dialog, stores the mode and id as arguments so they survive fragment
     * re-creation, and shows it under a fixed tag; the returned instance is already showing.
     */
    public static UserSourceDialog showDialog(FragmentManager fm, int page, String id) {
        UserSourceDialog pictureDialog = new UserSourceDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, page);
        bundle.putString(SOURCE_ID, id);
        pictureDialog.setArguments(bundle);
        pictureDialog.show(fm, "MySourceDialog");
        return pictureDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_my_source, container, false);
        // Clears the window background so only the inflated layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        edRenameFile = (EditText) view.findViewById(R.id.ed_rename_file);
        view.findViewById(R.id.tv_left).setOnClickListener(this);
        view.findViewById(R.id.tv_right).setOnClickListener(this);
        if (getArguments() != null) {
            sourceId = getArguments().getString(SOURCE_ID);
            pageType = getArguments().getInt(PAGE_TYPE);
        }
        // Params and presenter are created once per fragment instance and reused if the view is
        // inflated again.
        if (params == null) {
            params = new ResourceParams();
        }
        if (presenter == null) {
            presenter = new ResourcePresenter(getContext(), this);
        }

        if (pageType == 1) {
            tvContent.setText("确认素材是否删除？");
            edRenameFile.setVisibility(View.GONE);
        } else {
            tvContent.setText("文件重命名");
            edRenameFile.setVisibility(View.VISIBLE);
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_left) {
            dismiss();
        } else if (id == R.id.tv_right) {
            request();
        }
    }

    private void request() {
        params.setResourceId(sourceId);

        if (pageType == 1) {
            params.setDelete(true);
            presenter.deleteResource(params);
        } else {
            // Rename requires a non-empty name; with an empty field only a toast is shown and no
            // request is sent, so the dialog stays open.
            if (TextUtils.isEmpty(edRenameFile.getText().toString())) {
                HToast.showShort("文件名不能为空");
                return;
            }
           params.setDelete(false);
            params.setName(edRenameFile.getText().toString());
            presenter.renameResource(params);
        }

    }

    /**
     * Shows the server message, closes the dialog, then posts CancelMaunsEvent so subscribers
     * elsewhere can react to the change.
     */
    @Override
    public void handleSuccess(CommonResponse result) {
        HToast.showShort(result.msg);
        this.dismiss();
        EventBus.getDefault().post(new CancelMaunsEvent());
    }

    @Override
    public void setPresenter(ResourceWrapper.Presenter presenter) {
        this.presenter = (ResourcePresenter) presenter;
    }

    /**
     * Logs the code and message and toasts the message; the dialog stays open so the user can
     * retry or cancel.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> type, int errorCode, String msg) {
        Logger.e(errorCode + "------" + msg);
        HToast.showShort(msg);
    }
}
