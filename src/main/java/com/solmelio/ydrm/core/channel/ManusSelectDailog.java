/*
 * A bottom dialog for filling in a draft manuscript: its type (quick send or wire copy), a channel
 * or department, a public or non-public scope, and for quick sends the uploaded cover images. Each
 * change is written to the draft `data` through DraftsDaoManager.updateDraft, paired with oldData.
 * setDataTime loads a stored draft and refills the views on the UI thread. A channel comes from
 * ChannelListDialog; a department comes from SectionDialog, shown once the section list arrives.
 * Both report back through onSelectedChannel and onSelectedSection. Images come from
 * PictureSelector: the host passes its activity result to setResult, and the upload callback
 * appends to mList. Save and submit validate the input, then pass a MaunsState to the listener
 * from setListener.
 */
package com.solmelio.ydrm.core.channel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastManage;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.LoadingView;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.channel.adapter.ImageListAdapter;
import com.solmelio.ydrm.core.channel.bean.MaunsState;
import com.solmelio.ydrm.core.channel.bean.SelectBean;
import com.solmelio.ydrm.core.channel.dialog.BaseBottomDialog;
import com.solmelio.ydrm.core.channel.listener.OnButtonClickedListener;
import com.solmelio.ydrm.dao.manager.DraftsDaoManager;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.UploadFileParams;
import com.solmelio.ydrm.dao.model.response.work.DeptListResponse;
import com.solmelio.ydrm.dao.model.response.work.UploadResult;
import com.solmelio.ydrm.dao.model.work.ChannelBean;
import com.solmelio.ydrm.dao.model.work.DraftsInfo;
import com.solmelio.ydrm.dao.presenter.work.ChannelListPresenter;
import com.solmelio.ydrm.dao.presenter.work.UploadFilesPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.work.ChannelWrapper;
import com.solmelio.ydrm.dao.wrapper.work.UploadFilesWrapper;

import java.util.ArrayList;
import java.util.List;

public class ManusSelectDailog extends BaseBottomDialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnButtonClickedListener
        , ChannelWrapper.View {

    /**
     * 快讯
     */
    public static final int QUICK_SEND = 1;
    /**
     * 原稿
     */
    public static final int WIRE_COPY = 2;
    /**
     * Its selected state mirrors pub == 1.
     */
    ImageView ivScopeSelector;
    private LinearLayout llCovers;
    private RadioGroup rgType;
    private LinearLayout mLimitLayout;
    private TextView tvSelectType;
    RadioButton mTypeQuick;
    RadioButton mTypeSource;
    TextView tvSelectTag;
    private ChannelListPresenter presenter;
    private UploadFilesPresenter uploadFilesPresenter;
    private RecyclerView mRecyclerView;
    private ImageListAdapter adapter;
    private ChannelListDialog channelDialog;
    private SectionDialog sectionDialog;
    /**
     * Last channel picked as (id, name); showContentView restores it when quick send is chosen
     * again.
     */
    private Pair<String, String> channel = null;
    /**
     * Last department picked as (id, name); restored when wire copy is chosen again.
     */
    private Pair<String, String> section = null;
    /**
     * Decides which label, layouts and validation apply; starts as quick send to match the default
     * draft.
     */
    private int manusType = QUICK_SEND;
    /**
     * Numeric form of isPublic (1 public, 0 not); the two are always changed together.
     */
    private int pub = 1;
    boolean isPublic =true;
    private String siteId;
    private int contentType;
    private UploadFileParams fileParams;
    /**
     * Uploaded images as (id, path), shown by the adapter and stored in the draft as JSON.
     */
    List<UploadResult> mList = new ArrayList<>();
    /**
     * Id of the image being deleted; handleDeleteResult removes list entries with this id.
     */
    private String delId;
    private LoadingView loadingView;
    /**
     * Draft as loaded, passed to updateDraft together with data; an empty DraftsInfo when no draft
     * was loaded.
     */
    private DraftsInfo oldData = new DraftsInfo();
    /**
     * Draft being edited; initView creates a default (quick send, public) only if none has been
     * loaded.
     */
    DraftsInfo data;
    /**
     * Path list reused for every upload; it is cleared first, so each upload carries exactly one
     * path.
     */
    private List<String> imgList =new ArrayList<>();


    /**
     * Stored here and passed on when ChannelListDialog is first created.
     */
    public void setRequestParams(String siteId, int contentType) {
        this.siteId = siteId;
        this.contentType = contentType;
    }
    public ManusSelectDailog() {

    }
    public void setDataTime(long id) {
        DraftsDaoManager.getInstance(getContext()).queryDraft(id, bean -> {
            oldData = bean;
            data = bean;
            // The draft is kept even when the fragment is detached; only the view update is
            // skipped.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mList = DraftsInfo.getImageList(bean.getImgList());
                    // The type is set before the tag text, so showContentView, run by the radio
                    // change, cannot clear the restored org name.
                    if (bean.getMaunsType() == QUICK_SEND) {
                        mTypeQuick.setChecked(true);
                    } else if (bean.getMaunsType() == WIRE_COPY) {
                        mTypeSource.setChecked(true);
                    }
                    if (!TextUtils.isEmpty(bean.getOrgName())) {
                        tvSelectTag.setText(bean.getOrgName());
                        tvSelectTag.setTag(bean.getOrgId());
                    }

                    data.setMaunsType(bean.getMaunsType());
                    ivScopeSelector.setSelected(data.getPub() == 1);
                    // pub is derived from the same flag, so a stored pub of 0 gives isPublic false
                    // and pub 0.
                    isPublic = data.getPub() == 1?true:false;
                    pub = isPublic ? 1 : 0;
                    updateAdapter();
                }
            });

        });

    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mauns_select;
    }

    @Override
    protected void initView(View view) {
        // showContentView, called from findView, writes to data, so the default draft must exist
        // before findView runs.
        if (data == null) {
            data = new DraftsInfo();
            data.setMaunsType(QUICK_SEND);
            data.setPub(1);
        }
        initPresener();
        findView();

        initListener();
        initImgList();
    }

    private void findView() {

        rgType = mRootView.findViewById(R.id.mauns_types);
        mTypeQuick = mRootView.findViewById(R.id.type_quicks);
        mTypeSource = mRootView.findViewById(R.id.type_mauns);

        mLimitLayout = mRootView.findViewById(R.id.ll_limits_mauns);
        ivScopeSelector = mRootView.findViewById(R.id.iv_scope_selector);
        // The scope starts as public, matching the default draft's pub of 1.
        ivScopeSelector.setSelected(true);
        tvSelectType = mRootView.findViewById(R.id.tv_select_type);
        tvSelectTag = mRootView.findViewById(R.id.tv_select_tag);
        llCovers = mRootView.findViewById(R.id.ll_covers);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        // Users whose Rmcb flag is 0 only get quick send. showContentView is called directly
        // because the radio listener is not attached until initListener.
        if(UserCache.getInstance().getIsRmcb()==0){
            mTypeSource.setVisibility(View.GONE);
            mTypeQuick.setChecked(true);
            showContentView(R.id.type_quicks);
        }

        // Runs after the Rmcb check, so if both flags are 0, wire copy ends up checked even though
        // both buttons are hidden.
        if(UserCache.getInstance().getIsNewMedia()==0){
            mTypeQuick.setVisibility(View.GONE);
            mTypeSource.setChecked(true);
            showContentView(R.id.type_mauns);
        }
    }

    private void initListener() {
        mRootView.findViewById(R.id.btn_save).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_submit).setOnClickListener(this);
        rgType.setOnCheckedChangeListener(this);
        tvSelectTag.setOnClickListener(this);
        ivScopeSelector.setOnClickListener(this);
    }

    private void initPresener() {
        if (presenter == null) {
            presenter = new ChannelListPresenter(mContext, this);
        }
        if (uploadFilesPresenter == null) {
            uploadFilesPresenter = new UploadFilesPresenter(mContext, callBack);
        }
        if (fileParams == null) {
            fileParams = new UploadFileParams();
        }
    }

    private void initImgList() {
        // Three columns, laid out vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ImageListAdapter(mContext, this);
        mRecyclerView.setAdapter(adapter);
        // The adapter's add action opens the picture picker.
        adapter.setListener(v -> openAlbum());
        updateAdapter();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showContentView(checkedId);

    }

    /**
     * 切換内容
     *
     * @param checkedId
     */
    private void showContentView(int checkedId) {
        // Quick send asks for a channel and shows the covers; wire copy asks for a department and
        // shows the scope row.
        if (checkedId == R.id.type_quicks) {
            tvSelectType.setText(Html.fromHtml("<font color='#f03b1f'>*</font>频道"));
            mLimitLayout.setVisibility(View.GONE);
            llCovers.setVisibility(View.VISIBLE);
            manusType = QUICK_SEND;
            // The tag and text are restored from the last choice made for this type. With no
            // earlier choice both are cleared, so the hint 请选择 shows.
            if (channel == null) {
                tvSelectTag.setTag("");
                tvSelectTag.setText("");
            } else {
                tvSelectTag.setTag(channel.first);
                tvSelectTag.setText(channel.second);
            }
            data.setMaunsType(QUICK_SEND);
            // Each type switch is saved to the draft at once.
            updateDatabase();
        } else if (checkedId == R.id.type_mauns) {
            tvSelectType.setText(Html.fromHtml("<font color='#f03b1f'>*</font>部门"));
            mLimitLayout.setVisibility(View.VISIBLE);
            llCovers.setVisibility(View.GONE);
            manusType = WIRE_COPY;
            if (section == null) {
                tvSelectTag.setTag("");
                tvSelectTag.setText("");
            } else {
                tvSelectTag.setTag(section.first);
                tvSelectTag.setText(section.second);
            }
            data.setMaunsType(WIRE_COPY);
            updateDatabase();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_select_tag) {
            // Ignores quick repeat taps, so the picker or the request is not opened twice.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            showSelectTagView();
        } else if (viewId == R.id.btn_save) {
            // State 1 means save and 2 means submit; it reaches the listener in MaunsState.state.
            setParams(1);
        } else if (viewId == R.id.btn_submit) {
            setParams(2);
        } else if (viewId == R.id.iv_scope_selector) {
            // Flips the scope and saves it at once; the selector's selected state follows pub.
            isPublic = !isPublic;
            pub = isPublic ? 1 : 0;
            ivScopeSelector.setSelected(pub == 1);
            data.setPub(pub);
            updateDatabase();
        }
    }

    /**
     * A failed check shows a toast and returns before the draft is saved or the listener is
     * called. For quick send, 1 or 3 images are accepted and attached, 2 images ask for one or
     * three, and an empty or null list asks for at least one.
     */
    private void setParams(int state) {
        MaunsState params = new MaunsState();
        params.manusType = manusType;
        params.state = state;
        switch (manusType) {
            //快讯
            case QUICK_SEND:
                if (TextUtils.isEmpty(tvSelectTag.getText().toString())) {
                    HToast.showShort("请选择频道");
                    return;
                }
                params.tagName = tvSelectTag.getText().toString();
                // The tag holds the id set by a selection or a restore, or "" from
                // showContentView.
                params.tagId = tvSelectTag.getTag().toString();
                if (mList == null) {
                    ToastManage.s(mContext, "至少选择一张图片");
                    return;
                } else if (!mList.isEmpty() && mList.size() == 1) {
                    params.images = mList;
                } else if (!mList.isEmpty() && mList.size() == 3) {
                    params.images = mList;
                } else if (!mList.isEmpty() && mList.size() == 2) {
                    ToastManage.s(mContext, "请选择一张或三张图片");
                    return;
                } else if (mList.isEmpty() ||
                        mList.size() <= 0) {
                    ToastManage.s(mContext, "至少选择一张图片");
                    return;
                }
                break;
            //原稿
            case WIRE_COPY:
                if (TextUtils.isEmpty(tvSelectTag.getText().toString())) {
                    HToast.showShort("请选择部门");
                    return;
                }
                params.tagName = tvSelectTag.getText().toString();
                params.tagId = tvSelectTag.getTag().toString();
                // pub is attached only for wire copy; quick send carries images instead.
                params.pub = pub;
                break;
        }
        // After a passing check the final values are stored and saved before onCommit; setListener
        // must have been called first.
        data.setMaunsType(manusType);
        data.setPub(pub);
        data.setOrgId(tvSelectTag.getTag().toString());
        data.setOrgName(tvSelectTag.getText().toString());
        data.setImgList(DraftsInfo.beanToJson(mList));
        updateDatabase();
        listener.onCommit(this, params);
    }

    private void showSelectTagView() {
        if (manusType == QUICK_SEND) {
            // Created once, so later opens keep the first siteId and contentType; if it is already
            // added, it is dismissed before being shown again.
            if(channelDialog==null) {
                channelDialog = new ChannelListDialog();
                channelDialog.setReuqestParams(siteId, contentType);
            }
            if (channelDialog.isAdded()){
                channelDialog.dismiss();
            }
            channelDialog.show(getChildFragmentManager(), ChannelListDialog.class.getName());
            // Confirmed channels come back to onSelectedChannel.
            channelDialog.setOnConfirmListener(this);
        } else {
            // For wire copy, the department list is fetched first; handleSectionList shows the
            // dialog.
            presenter.getSectionList(new CommonParam());
        }

    }

    @Override
    public void onSubmit(BaseBottomDialog dialog, SelectBean bean) {

    }

    @Override
    public void onSelectedSection(BaseBottomDialog dialog, Pair<String, String> info) {
        // A null selection leaves the current choice and the draft unchanged.
        if (info == null) {
            return;
        }
        // Remembered so that switching types and back restores it.
        section = info;
        tvSelectTag.setTag(info.first);
        tvSelectTag.setText(info.second);
        data.setOrgId(info.first);
        data.setOrgName(info.second);
        updateDatabase();
    }

    @Override
    public void onSelectedChannel(BaseBottomDialog dialog, Pair<String, String> info) {
        if (info == null) {
            return;
        }
        channel = info;
        tvSelectTag.setTag(info.first);
        tvSelectTag.setText(info.second);
        data.setOrgId(info.first);
        data.setOrgName(info.second);
        updateDatabase();
    }


    @Override
    public void onDestroy() {
        // 多级列表presenter
        if (presenter != null) {
            presenter.stop();
        }

        if (uploadFilesPresenter != null) {
            uploadFilesPresenter.stop();
        }

        super.onDestroy();
    }

    @Override
    public void handleChanneList(ChannelBean result) {

    }

    @Override
    public void handleSectionList(DeptListResponse result) {
        // Built with the list from the first response only; later responses reuse the same dialog
        // and list.
        if (sectionDialog==null) {
            sectionDialog = new SectionDialog();
            sectionDialog.setSectionData(result.getList());
        }
        if (sectionDialog.isAdded()) {
            // Removed and added again so it shows on every request; commitAllowingStateLoss lets
            // the commit go through even after state has been saved.
            getChildFragmentManager().beginTransaction().remove(sectionDialog).commitAllowingStateLoss();
        }
        getChildFragmentManager().beginTransaction().add(sectionDialog, SectionDialog.class.getName())
                .commitAllowingStateLoss();
        sectionDialog.setOnConfirmListener(this);
    }

    @Override
    public void setPresenter(ChannelWrapper.Presenter presenter) {
        this.presenter = (ChannelListPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> method, int errorCode, String msg) {

    }

    private void openAlbum() {
        // mContext must be an Activity. Single choice, cropped to 4:3 and compressed; request code
        // CHOOSE_REQUEST is matched in setResult.
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .withAspectRatio(4, 3)
                .circleDimmedLayer(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .previewEggs(true)
                .minimumCompressSize(100)
                .recordVideoSecond(10)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Only RESULT_OK with CHOOSE_REQUEST is handled; each selected image's cropped path is
     * uploaded separately.
     */
    public void setResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.isEmpty()) {
                        return;
                    }
                    for (LocalMedia m : selectList) {
                        if (m.getMimeType() == PictureMimeType.ofImage()) {
                            uploadImage(m.getCutPath());
                        }
                    }
                default:
                    break;
            }
        }
    }
    /**
     * Each call uploads one path with type 1 and shows a loading view, which the upload callback
     * dismisses.
     */
    private void uploadImage(String path) {
        imgList.clear();
        imgList.add(path);
        fileParams.setFilePaths(imgList);
        fileParams.setType(1);
        fileParams.setUpload(true);
        uploadFilesPresenter.uploadFiles(fileParams);
        loadingView = new LoadingView(getContext());
        loadingView.setMessage("上传中");
        loadingView.show();
    }
    /**
     * Reuses fileParams with the upload flag off and the image id; the list is changed only when
     * the result comes back.
     */
    public void deletePic(String id) {
        delId = id;
        fileParams.setId(id);
        fileParams.setUpload(false);
        uploadFilesPresenter.deletePic(fileParams);
    }

    private UploadFilesWrapper.View callBack = new UploadFilesWrapper.View() {
        @Override
        public void handleUploadFiles(UploadResult ret) {
            // Copies id and path into a new entry, appends it, refreshes the grid, saves the
            // draft, and closes the loading view.
            UploadResult result = new UploadResult();
            result.setId(ret.getId());
            result.setPath(ret.getPath());
           if (mList==null) {
               mList = new ArrayList<>();
           }
            mList.add(result);
           updateAdapter();
            data.setImgList(DraftsInfo.beanToJson(mList));
            updateDatabase();
            loadingView.dismiss();
        }

        @Override
        public void handleUploadProcess(long totalSize, long fileSize, boolean done) {

        }

        @Override
        public void handleDeleteResult(BaseResponse response) {
            // Removes entries whose id equals delId, then refreshes the grid and saves the draft.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getId().equals(delId)) {
                    mList.remove(i);
                }
            }
            adapter.setList(mList);
            adapter.notifyDataSetChanged();
            data.setImgList(DraftsInfo.beanToJson(mList));
            updateDatabase();
        }

        @Override
        public void setPresenter(UploadFilesWrapper.Presenter presenter) {

        }

        @Override
        public <T extends BaseLogic> void handleError(Class<T> method, int errorCode, String msg) {
            // A delete shows no loading view, so the view may not exist when an error arrives.
            if (loadingView != null) {
                loadingView.dismiss();
            }
            HToast.showShort(msg);
        }
    };



    /**
     * Does nothing until initImgList has created the adapter.
     */
    final void updateAdapter() {
        if (adapter != null) {
            adapter.setList(mList);
            adapter.notifyDataSetChanged();

        }
    }
    /**
     * Called after every change, so the stored draft follows the dialog state without a separate
     * save step.
     */
    private void updateDatabase() {
        DraftsDaoManager.getInstance(mContext).updateDraft(data, oldData);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The scope is saved again on every dismiss, whether or not save or submit was pressed.
        data.setPub(isPublic ? 1 : 0);
        updateDatabase();
    }

    private OnBtnClickListener listener;

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives this dialog and the validated MaunsState from save (state 1) or submit (state 2).
     */
    public interface OnBtnClickListener {
        void onCommit(BaseBottomDialog dialog, MaunsState info);
    }
}
