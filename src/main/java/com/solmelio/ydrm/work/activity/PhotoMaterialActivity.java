/*
 * Lets the user give a title and description to each picture in a list, then upload them all or
 * keep them as a local draft. initData builds the list from pictures passed in the intent and,
 * when manus_from is 6002, from a draft's JSON picture list. onActivityResult appends later picks
 * from the picker. submitPhoto and savePhoto both read the adapter's data, stop at the first
 * picture without a title, and build UploadPhotoName entries. Submit hands these to the presenter,
 * whose callbacks close the progress dialog; save writes a DraftsInfo through DraftsDaoManager.
 * createManusTime is shared state: it first holds the opened draft's id for delDraft, then becomes
 * the id of the newly saved draft.
 */
package com.solmelio.ydrm.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.dac.GsonUtils;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.ProgressDialogUtil;
import com.solmelio.ydrm.core.adapter.PhotoMaterialAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.manager.DraftsDaoManager;
import com.solmelio.ydrm.dao.model.params.work.UploadPhotoName;
import com.solmelio.ydrm.dao.model.params.work.UploadPhotoParams;
import com.solmelio.ydrm.dao.model.response.work.CmsPhotoBean;
import com.solmelio.ydrm.dao.model.response.work.PhotoBean;
import com.solmelio.ydrm.dao.model.work.DraftsInfo;
import com.solmelio.ydrm.dao.presenter.work.PhotoMAterialPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.work.PhotoMaterialWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图片素材编辑
 */
@Route(path = "/video/PhotoMaterialActivity")

public class PhotoMaterialActivity extends BaseActivity implements PhotoMaterialWrapper.View {


    @BindView(R2.id.recycler_view)
    LRecyclerView recyclerView;
    /**
     * Replaced in initData by the intent extra, which may be null; initPhotoData treats null as an
     * empty list.
     */
    private ArrayList<LocalMedia> selectFileList = new ArrayList<>();
    private PhotoMaterialAdapter adapter;
    /**
     * Backing list handed to the adapter: draft pictures first, then intent pictures, then each
     * later pick appended at the end.
     */
    private List<PhotoBean> mPhotoList = new ArrayList<>();
    /**
     * Cleared at the start of every submit and save, so repeated taps never pile up entries from
     * earlier attempts.
     */
    private List<UploadPhotoName> nameList=new ArrayList<>();
    private PhotoMaterialWrapper.Presenter presenter;
    @BindView(R2.id.ibt_add)
    ImageButton ibtAdd;
    /**
     * Only used in savePhoto, to carry the picture JSON and the user id.
     */
    private CmsPhotoBean cmsPhotoBean;
    /**
     * Id of the draft: read from manus_time when opening a draft, then set to the current time
     * when a new draft is saved; stays 0 otherwise.
     */
    private long createManusTime = 0;
    private int manusFrom; //6002：从草稿箱进入
    /**
     * Null unless the intent carries a "bundle" extra; only read in initData and, when manusFrom
     * is 6002, in initPhotoData.
     */
    private Bundle draft;

    /**
     * The list goes under "extra_selected", the key initData reads; the cast means the caller must
     * pass an actual ArrayList, or a ClassCastException is thrown here.
     */
    public static void start(Activity context, List<LocalMedia> selectList) {
        Intent intent = new Intent(context, PhotoMaterialActivity.class);
        intent.putParcelableArrayListExtra("extra_selected", (ArrayList<? extends Parcelable>) selectList);
        context.startActivity(intent);
    }

    @OnClick(R2.id.ibt_add)
    public void onViewClicked() {
        // A tap that DoubleClickUtils counts as a double click is ignored, so the picker is not
        // opened twice.
        if (!DoubleClickUtils.isDoubleClick()) {
            openPictureSelector(PictureMimeType.ofImage());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_photo_material;
    }

    @Override
    protected void initData() {
        // The right text "提交" starts the upload; rightTv2, labelled "暂存", saves a draft instead.
        setHeader(R.drawable.ic_left_back, "编辑", "提交");
        rightTv2.setText("暂存");
        rightTv2.setVisibility(View.VISIBLE);
        rightTv.setTextColor(this.getResources().getColor(R.color.blue));
        rightTv2.setTextColor(this.getResources().getColor(R.color.blue));
        leftBtn.setOnClickListener(v -> finish());
        rightTv2.setOnClickListener(v -> savePhoto());
        rightTv.setOnClickListener(v -> submitPhoto());
        selectFileList=getIntent().getParcelableArrayListExtra("extra_selected");
        // DraftsActivity opens a picture draft with its pictures as JSON under "bundle".
        draft = getIntent().getBundleExtra("bundle");
        // Without the bundle, manusFrom stays 0 and createManusTime stays 0, so no draft is loaded
        // or deleted.
        if (draft != null) {
            manusFrom = draft.getInt("manus_from");
            createManusTime = draft.getLong("manus_time");
        }
        // The adapter must exist before initPhotoData, which ends by calling adapter.addList.
        initRecycleView();
        initPhotoData();
    }

    private void initRecycleView() {
        adapter = new PhotoMaterialAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // The list holds only local pictures, so paging and pull to refresh are switched off.
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);

        adapter.setDeleteViewClick(new PhotoMaterialAdapter.onDeleteViewClick() {
            @Override
            public void onViewClick(int position) {
                // Removing from mPhotoList keeps the deleted picture out of the list that
                // onActivityResult later hands back to the adapter.
                mPhotoList.remove(position);
            }
        });
    }

    private void initPhotoData() {
        // Draft pictures come first with their saved titles; e.g. a draft of 2 plus 3 newly passed
        // pictures gives 5 rows, the last 3 without titles.
        if (manusFrom == 6002) {
            // A null parse result is treated as an empty array, so a draft with no readable
            // picture list adds nothing.
            UploadPhotoName[] names = GsonUtils.getObjectFromJson(draft.getString("quick_photo"), UploadPhotoName[].class);
            for (UploadPhotoName name : names == null ? new UploadPhotoName[0] : names) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPath(name.getPath());
                photoBean.setCompressPath(name.getCompressPath());
                photoBean.setTitle(name.getFileName());
                photoBean.setContent(name.getDescribe());
                mPhotoList.add(photoBean);
            }
        }
        // Pictures from the intent get only paths, so the user must type a title for each before
        // submit or save will go through.
        for (LocalMedia localMedia : selectFileList == null ? new ArrayList<LocalMedia>() : selectFileList) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setPath(localMedia.getPath());
            photoBean.setCompressPath(localMedia.getCompressPath());
            mPhotoList.add(photoBean);
        }
        adapter.addList(true, mPhotoList);
    }

    private void submitPhoto() {
        UploadPhotoParams params = new UploadPhotoParams();
        nameList.clear();
        // First pass checks titles: any empty title shows a toast and returns before the progress
        // dialog or request; e.g. with 3 pictures and the second untitled, nothing is sent.
        for (PhotoBean photoBean : adapter.getDataList()) {
            if (TextUtils.isEmpty(photoBean.getTitle())) {
                HToast.showShort("标题不能为空");
                return;
            }
            // Upload entries carry only name and description; paths go separately in filePaths,
            // and both loops walk the adapter list in the same order, so index i in each describes
            // the same picture.
            UploadPhotoName name =new UploadPhotoName();
            name.setFileName(photoBean.getTitle());
            name.setDescribe(photoBean.getContent());
            nameList.add(name);
        }

        List<String> arrayList = new ArrayList<>();
        for (PhotoBean photoBean : adapter.getDataList()) {
            // The compressed file is sent when the picker made one, otherwise the original path.
            if (TextUtils.isEmpty(photoBean.getCompressPath())) {
                arrayList.add(photoBean.getPath());
            } else {
                arrayList.add(photoBean.getCompressPath());
            }

        }
        // The dialog is closed by handleUploadMaterial on success or handleError on failure.
        ProgressDialogUtil.openProgressDialog(mContext, "上传中...");
        params.setParamJson(GsonUtils.getObject2Json(nameList));
        params.setFilePaths(arrayList);
        // Created lazily on first submit unless setPresenter supplied one earlier; onStart and
        // onStop only forward to it once it exists.
        if (presenter == null) {
            presenter = new PhotoMAterialPresenter(mContext, this);
        }
        presenter.uploadMaterial(params);
    }

    private void savePhoto() {
        cmsPhotoBean = new CmsPhotoBean();
        nameList.clear();
        // An index loop is used because the position is stored as the sort value.
        for (int i=0;i<adapter.getDataList().size();i++) {
            PhotoBean photoBean = adapter.getDataList().get(i);

            if (TextUtils.isEmpty(photoBean.getTitle())) {
                HToast.showShort("标题不能为空");
                return;
            }

            UploadPhotoName name = new UploadPhotoName();

            name.setFileName(photoBean.getTitle());
            // An empty description is stored as "" rather than null.
            if (TextUtils.isEmpty(photoBean.getContent())) {
                name.setDescribe("");
            } else {
                name.setDescribe(photoBean.getContent());
            }
            // Sort, path and compressPath are kept so that reopening the draft in initPhotoData
            // can rebuild each picture with its file, title and description.
            name.setSort(i);
            name.setPath(photoBean.getPath());
            name.setCompressPath(photoBean.getCompressPath());

            nameList.add(name);
        }
        cmsPhotoBean.setPicList(GsonUtils.getObject2Json(nameList));
        cmsPhotoBean.setUserId(UserCache.getInstance().getUserId());
        if (manusFrom == 6002) {
            // The draft it was opened from gives way to the one saved now.
            delDraft();
        }
        // The new id replaces the opened draft's id, so delDraft has to run before this line or it
        // would target the new id instead.
        createManusTime = System.currentTimeMillis();
        // A fresh empty CmsPhotoBean is passed, so org id, org name and title come from an empty
        // bean; the picture JSON fills both imgList and content.
        DraftsDaoManager.getInstance(mContext).insertDraft(getDataBean(cmsPhotoBean.getPicList(), new CmsPhotoBean(), false));
        HToast.showShort("已保存到草稿箱");
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // presenter is null until the first submit or setPresenter call, so nothing is forwarded
        // before then.
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void handleUploadMaterial(BaseResponse ret) {
        ProgressDialogUtil.closeProgressDialog();
        HToast.showShort("素材上传成功");
        // Only when the screen was opened from a draft is that draft removed after a successful
        // upload.
        if (manusFrom == 6002) {
            delDraft();
        }
        finish();
    }

    private void delDraft() {
        // The delete is keyed by id only, so a DraftsInfo with just the id set is enough.
        DraftsInfo old = new DraftsInfo();
        old.setId(createManusTime);
        DraftsDaoManager.getInstance(mContext).delete(old);
    }

    @Override
    public void handleUploadQuickMaterial(BaseResponse ret) {

    }

    @Override
    public void handleUploadProcess(long current, long total, boolean done) {

    }

    @Override
    public void setPresenter(PhotoMaterialWrapper.Presenter presenter) {
        // Once set here, submitPhoto uses this presenter and does not create its own.
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int code, String desc) {
        // On failure the dialog closes and the error text is shown; the screen stays open with its
        // list, so the user can retry.
        ProgressDialogUtil.closeProgressDialog();
        HToast.showShort(desc);
    }
    /**
     * The request code CHOOSE_REQUEST must match the case in onActivityResult. The picker allows 1 to 9
     * images per pick.
     */
    private void openPictureSelector(int chooseMode) {
        // compress(true) is why picked items may carry a compressed path, which submitPhoto
        // prefers over the original.
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves mPhotoList unchanged. Only results for request CHOOSE_REQUEST are handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    // Each picked image is appended after the existing rows, without a title.
                    List<LocalMedia> selectListPhoto = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectListPhoto) {
                        PhotoBean photoBean = new PhotoBean();
                        photoBean.setPath(localMedia.getPath());
                        photoBean.setCompressPath(localMedia.getCompressPath());

                        mPhotoList.add(photoBean);
                    }
                    // The whole list, old rows plus new ones, is handed to the adapter again.
                    adapter.addList(true, mPhotoList);
                    break;
            }
        }
    }


    /**
     * With isUpdate false the id is createManusTime; with true it is left unset. Origin and type
     * are fixed values, and createTime is the moment of the call.
     */
    private DraftsInfo getDataBean(String content, CmsPhotoBean cmsPhotoBean, boolean isUpdate) {
        DraftsInfo draftsInfo = new DraftsInfo();
        if (!isUpdate) {
            draftsInfo.setId(createManusTime);
        }
        draftsInfo.setOrigin(4);
        draftsInfo.setMaunsType(2);
        draftsInfo.setOrgId(cmsPhotoBean.getOrg());
        draftsInfo.setOrgName(cmsPhotoBean.getOrgName());
        draftsInfo.setImgList(content);
        draftsInfo.setCreateTime(System.currentTimeMillis());
        draftsInfo.setTitle(cmsPhotoBean.getContentTitle());
        draftsInfo.setContent(content);
        return draftsInfo;
    }
}
