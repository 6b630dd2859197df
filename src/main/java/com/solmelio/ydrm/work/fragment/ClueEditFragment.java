/*
 * Lets the user edit a clue record. On start it asks the presenter for the clue's detail, fills
 * the form and the attachment grid from the response, and keeps one SaveClueParams in step with
 * the text fields, time picker, source dialog and location screen. Attachments come back from a
 * gallery picker or a file picker through onActivityResult; they are uploaded through the
 * presenter and added to the grid when handleUpLoadAttaches fires, and deletions return the same
 * way through handleDeleteAttaches. saveClue checks the collected values and submits them; on
 * success it posts a refresh event and closes the host activity.
 */
package com.solmelio.ydrm.work.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.helper.time_helper.TimePickerHelper;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.CustomRadioGroup;
import com.solmelio.ydrm.common.widget.LoadingView;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.core.channel.bean.SelectBean;
import com.solmelio.ydrm.core.channel.dialog.BaseBottomDialog;
import com.solmelio.ydrm.core.channel.listener.OnButtonClickedListener;
import com.solmelio.ydrm.core.filechoose.PickerManager;
import com.solmelio.ydrm.core.utils.PermissionsUtils;
import com.solmelio.ydrm.core.widget.SelectImgDiaLog;
import com.solmelio.ydrm.core.widget.popview.ClueDeptSelectDialog;
import com.solmelio.ydrm.dao.logic.work.UploadClueAttachesLogic;
import com.solmelio.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.solmelio.ydrm.dao.model.params.work.ClueDetailParams;
import com.solmelio.ydrm.dao.model.params.work.DeleteClueAttackesParams;
import com.solmelio.ydrm.dao.model.params.work.SaveClueParams;
import com.solmelio.ydrm.dao.model.params.work.UploadClueAttackesParams;
import com.solmelio.ydrm.dao.model.response.work.ClueAttachBean;
import com.solmelio.ydrm.dao.model.response.work.ClueAttachResponse;
import com.solmelio.ydrm.dao.model.response.work.ClueDeptBean;
import com.solmelio.ydrm.dao.model.response.work.ClueDetailBean;
import com.solmelio.ydrm.dao.model.response.work.ClueDetailResponse;
import com.solmelio.ydrm.dao.model.response.work.ClueTypeBean;
import com.solmelio.ydrm.dao.presenter.work.ClueEditPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ClueEditWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.activity.ClueLocationActivity;
import com.solmelio.ydrm.work.activity.FilePickActivity;
import com.solmelio.ydrm.work.adapter.AttachesItemAdapter;
import com.solmelio.ydrm.work.adapter.GridImageAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's View and as the TextWatcher for the title, content and source views,
 * so every callback below writes into the same saveParams object.
 */
public class ClueEditFragment extends BaseFragment implements ClueEditWrapper.View, TextWatcher {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.clue_types)
    CustomRadioGroup clueTypes;
    @BindView(R.id.clue_priorities)
    CustomRadioGroup cluePriorities;
    @BindView(R.id.tv_clue_time)
    TextView tvClueTime;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycler_view_attach)
    LRecyclerView recyclerView;
    @BindView(R.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLoaction;
    @BindView(R.id.ll_clue_time)
    LinearLayout llClueTime;
    @BindView(R.id.ll_source)
    LinearLayout llSource;
    /**
     * Request code for the FilePickActivity result; it must differ from LOCATION_REQUESTCODE and
     * PictureConfig.CHOOSE_REQUEST because all three share one onActivityResult switch.
     */
    private static final int REQUESTCODE = 9;
    private int maxSelectNum = 9;
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<ClueTypeBean> clueType = new ArrayList<>();//类型
    private AttachesItemAdapter itemAdapter;
    private ClueDetailParams detailParams;
    /**
     * Attachment type sent with an upload: 1 image, 2 audio, 3 video, 4 file, matching the checks
     * in onActivityResult and onAddPicClick.
     */
    private int fileType = 1;
    /**
     * Attachment ids in the same order as the grid items, so an id's index here is used as the
     * adapter position when deleting.
     */
    private List<String> attackerIds = new ArrayList<>();
    private List<String> fileList = new ArrayList<>();
    private ClueDetailBean mDetailBean;
    private LoadingView loadingView;
    private UploadClueAttackesParams uploadParams;
    private SaveClueParams saveParams;
    private DeleteClueAttackesParams deleteParams;
    /**
     * fromClueId keeps the id passed in the arguments, while clueId is replaced by the server's id
     * in handleClueEditInfo.
     */
    private String fromClueId;
    private String clueId;
    private ClueEditWrapper.Presenter presenter;
    /**
     * Index into clueType of the loaded clue's type, used to check the matching radio item.
     */
    private int culeType;
    private ClueDeptSelectDialog mDeptDialog;
    public static final int LOCATION_REQUESTCODE = 10;
    /**
     * Coordinates stay 0 until loaded from the clue or returned by the location screen, and they
     * are passed back to that screen as its start point.
     */
    private double mLatitude;
    private double mLongitude;


    /**
     * Stores the id under "clueId", the key initData reads back.
     */
    public static ClueEditFragment newInstance(String clueId) {
        ClueEditFragment recordFragment = new ClueEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("clueId", clueId);
        recordFragment.setArguments(bundle);
        return recordFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_edit;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker leaves every list and parameter
        // as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectResultList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection ends the branch with no upload and no loading view.
                    if (selectResultList.isEmpty()) {
                        break;
                    }
                    fileList.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (!selectResultList.isEmpty()) {
                        // All chosen paths go up in one request with one type, so fileType ends as
                        // the type of the last item; picking three images gives type 1.
                        for (LocalMedia m : selectResultList) {
                            if (m.getMimeType() == PictureMimeType.ofImage()) {
                                fileType = 1;
                            } else if (m.getMimeType() == PictureMimeType.ofAudio()) {
                                fileType = 2;
                            } else if (m.getMimeType() == PictureMimeType.ofVideo()) {
                                fileType = 3;
                            }
                            // The compressed copy is preferred whenever the picker produced one,
                            // otherwise the original path is sent.
                            if (TextUtils.isEmpty(m.getCompressPath())) {
                                fileList.add(m.getPath());
                            } else {
                                fileList.add(m.getCompressPath());
                            }
                        }
                        uploadParams.setFilePaths(fileList);
                        uploadParams.setType(fileType);
                        uploadParams.setClueId(clueId);
                        presenter.upLoadAttaches(uploadParams);
                        // The loading view is closed in handleUpLoadAttaches on success or in
                        // handleError when the upload logic fails.
                        loadingView = new LoadingView(getContext());
                        loadingView.setMessage("上传中");
                        loadingView.show();
                        // Clearing the selection means the next picker opens with nothing
                        // preselected.
                        selectList.clear();
                    }
                    break;
                case REQUESTCODE:
                    // Only exactly one picked file is uploaded, matching setMaxCount(1) set before
                    // launch; any other count leaves the shared list untouched.
                    if (PickerManager.getInstance().files.size() == 1) {
                        fileList.clear();
                        String path = PickerManager.getInstance().files.get(0).getPath();
                        fileList.add(path);
                        uploadParams.setFilePaths(fileList);
                        uploadParams.setClueId(clueId);
                        uploadParams.setType(4);
                        presenter.upLoadAttaches(uploadParams);
                        loadingView = new LoadingView(getContext());
                        loadingView.setMessage("上传中");
                        loadingView.show();
                        // PickerManager is a shared singleton, so its list is emptied to keep this
                        // pick out of the next one.
                        PickerManager.getInstance().files.clear();
                    }
                    break;
                //地址选择回调
                case LOCATION_REQUESTCODE:
                    // Missing extras give coordinates of 0; the values are stored in saveParams as
                    // strings.
                    if (data != null) {
                        mLatitude = data.getDoubleExtra("latitude", 0);
                        mLongitude = data.getDoubleExtra("longitude", 0);
                        String location = data.getStringExtra("location");
                        tvLoaction.setText(data.getStringExtra("location"));

                        saveParams.setAddress(location);
                        saveParams.setLat(String.valueOf(mLatitude));
                        saveParams.setLng(String.valueOf(mLongitude));
                    }
            }
        }
    }


    @Override
    protected void initData() {
        // The presenter may already have been supplied through setPresenter, in which case it is
        // kept.
        if (presenter == null) {
            presenter = new ClueEditPresenter(getContext(), this);
        }
        initRecycleView();
        // clueId must be read before initParams, which sends it in the detail request.
        fromClueId = clueId = getArguments().getString("clueId");
        etTitle.addTextChangedListener(this);
        etContent.addTextChangedListener(this);
        tvSource.addTextChangedListener(this);
        initParams();
    }

    /**
     * 初始化上传文件相关参数
     */
    private void initParams() {
        if (saveParams == null) {
            saveParams = new SaveClueParams();
        }
        if (detailParams == null) {
            detailParams = new ClueDetailParams();
        }
        if (uploadParams == null) {
            uploadParams = new UploadClueAttackesParams();
        }
        detailParams.setClueId(clueId);
        // The reply arrives in handleClueEditInfo, which fills the form through setView.
        presenter.requestClueEditInfo(detailParams);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        // Attachments are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        itemAdapter = new AttachesItemAdapter(mActivity, true);
        itemAdapter.setListener(new AttachesItemAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(ClueAttachBean data) {
                // The chosen id is kept in deleteParams so handleDeleteAttaches can find which
                // grid item to remove.
                deleteParams = new DeleteClueAttackesParams();
                deleteParams.setAttachIds(data.getId());
                presenter.deleteAttaches(deleteParams);
            }

            @Override
            public void onShowDialogClick(ClueAttachBean data) {
                // Tapping the add cell opens the same source chooser used by
                // onAddPicClickListener.
                onAddPicClickListener.onAddPicClick();
            }
        });
        recyclerView.setAdapter(new LRecyclerViewAdapter(itemAdapter));
        // Storage permission is requested while the grid is set up; when granted, the picture
        // selector's cache folder is emptied, and when refused a toast is shown.
        RxPermissions permissions = new RxPermissions(getActivity());
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // All requested permissions are granted
                            PictureFileUtils.deleteCacheDirFile(getContext());
                        } else {
                            // At least one permission is denied
                            HToast.showShort(R.string.picture_jurisdiction);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询列表中是否包含该类型
     */
    private boolean isContains(int type, List<ClueAttachBean> mList) {
        // Linear scan that stops at the first attachment whose type equals the argument; an empty
        // list gives false.
        boolean flag = false;
        for (int i = 0; i < mList.size(); i++) {
            if (type == mList.get(i).getType()) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 打开选择器
     */
    private void openPictureSelector(int mimeType, int maxSelectNum, List<LocalMedia> selectList, boolean showCamera) {
        // The result comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST; the
        // maxSelectNum parameter hides the field of the same name.
        PictureSelector.create(this)
                .openGallery(mimeType)
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(showCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                .recordVideoSecond(60)//视频秒数录制 默认60s
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_clue_time, R.id.ll_source, R.id.ll_location})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The same DateUtils.getCommitTime string is shown and saved, so the displayed time is
        // exactly what is submitted.
        if (id == R.id.ll_clue_time) {
            new TimePickerHelper(mActivity) {
                @Override
                protected void onTimeSelect(Date date, View v) {
                    tvClueTime.setText(DateUtils.getCommitTime(date));
                    saveParams.setOccurtime(DateUtils.getCommitTime(date));
                }
            }.show(null);
        } else if (id == R.id.ll_source) {
            // The dialog is built only after the detail response arrives, so a tap before then
            // does nothing.
            if (mDeptDialog != null) {
                mDeptDialog.show(getFragmentManager(), "section");
            }
        } else if (id == R.id.ll_location) {
            // The double-click guard keeps two location screens from opening.
            if (!DoubleClickUtils.isDoubleClick()) {
                goToClueLocationActivity();
            }
        }
    }

    private void goToClueLocationActivity() {
        // The location screen opens only once both location permissions are granted; denial or a
        // settings prompt does nothing here.
        PermissionsUtils.checkPermission(
                getContext(),
                "定位",
                new PermissionsUtils.IPermissionListener() {
                    @Override
                    public void permissionGranted() {
                        Intent intent = new Intent(getContext(), ClueLocationActivity.class);
                        intent.putExtra("latitude", mLatitude);
                        intent.putExtra("longitude", mLongitude);
                        startActivityForResult(intent, LOCATION_REQUESTCODE);
                    }

                    @Override
                    public void permissionDenied(boolean neverAsk) {
                    }

                    @Override
                    public void permissionSettting() {
                    }
                },
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 图片添加监听
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SelectImgDiaLog.getInstance().initSelectImg(getActivity()).setActionBtnClickListener(new SelectImgDiaLog.OnActionBtnClickListener() {
                @Override
                public void onBtnClick(int position) {
                    final List<ClueAttachBean> mSelectList = itemAdapter.getDataList();
                    if (position == 0) {
                        openPictureSelector(PictureMimeType.ofImage(), 9, selectList, true);
                    } else if (position == 1) {
                        if (isContains(3, mSelectList)) {
                            Toast.makeText(getContext(), "视频只能上传一个", Toast.LENGTH_SHORT).show();
                        } else {
                            openPictureSelector(PictureMimeType.ofVideo(), 1, selectList, true);
                        }
                    } else if (position == 2) {
                        if (isContains(2, mSelectList)) {
                            Toast.makeText(getContext(), "音频只能上传一个", Toast.LENGTH_SHORT).show();
                        } else {
                            // Audio picking is opened without the camera button.
                            openPictureSelector(PictureMimeType.ofAudio(), 1, selectList, false);
                        }
                    } else if (position == 3) {
                        if (isContains(4, mSelectList)) {
                            Toast.makeText(getContext(), "文件只能上传一个", Toast.LENGTH_SHORT).show();
                        } else {
                            // The limit of one file matches the single-file check in the
                            // REQUESTCODE branch.
                            PickerManager.getInstance().setMaxCount(1);
                            Intent mIntent = new Intent(getContext(), FilePickActivity.class);
                            startActivityForResult(mIntent, REQUESTCODE);
                        }
                    }

                }
            });
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * One watcher serves three views, so any change recomputes both counters and rewrites all
     * three saveParams fields; the setText calls in setView pass the loaded values into saveParams
     * the same way.
     */
    @Override
    public void afterTextChanged(Editable s) {
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, etTitle.getText().toString().length()));
        tvContentLength.setText(getString(R.string.string_clue_content_length, etContent.getText().toString().length()));
        saveParams.setTitle(etTitle.getText().toString());
        saveParams.setContent(etContent.getText().toString());
        saveParams.setSourceName(tvSource.getText().toString());
    }

    /**
     * Type is the key of the first checked type item, and significance is the checked index plus
     * one, so index 0 gives 1, the inverse of setView. Checks run in order title, time, source,
     * content; the first empty one shows a toast and nothing is sent.
     */
    public void saveClue() {
        saveParams.setType(clueType.get(clueTypes.getCheckedItems()[0]).getKey());
        saveParams.setSignificance(cluePriorities.getCheckedItems()[0] + 1);
        if (TextUtils.isEmpty(saveParams.getTitle())) {
            HToast.showShort("请输入标题");
        } else if (TextUtils.isEmpty(saveParams.getOccurtime())) {
            HToast.showShort("请选择发生时间");
        } else if (TextUtils.isEmpty(saveParams.getSourceName())) {
            HToast.showShort("请选择线索来源");
        } else if (TextUtils.isEmpty(saveParams.getContent())) {
            HToast.showShort("请输入正文");
        } else {
            presenter.saveClueInfo(saveParams);
        }
    }


    @Override
    public void handleClueEditInfo(ClueDetailResponse response) {
        // The server's id replaces clueId, so later uploads use it even when the fragment was
        // opened without one.
        clueId = response.getClue().getId();
        setView(response);
    }

    @Override
    public void handleUpLoadAttaches(ClueAttachResponse result) {
        // Each new item goes before the last grid item, the add cell; with two attachments and the
        // cell, the count is 3 and the new item lands at index 2.
        for (ClueAttachBean bean : result.getList()) {
            attackerIds.add(bean.getId());
            itemAdapter.add(itemAdapter.getItemCount() - 1, bean);
        }
        loadingView.dismiss();
    }

    @Override
    public void handleDeleteAttaches(BaseResponse response) {
        // The position comes from attackerIds, so that list and the grid must stay in the same
        // order.
        int i = attackerIds.indexOf(deleteParams.getAttachIds());
        attackerIds.remove(i);
        if (itemAdapter.getItemCount() >= i) {
            itemAdapter.delete(i);
        }

    }

    @Override
    public void handleSaveClueInfo(BaseResponse response) {
        HToast.showShort(response.msg);
        // Other screens that listen for ContentFragmentRefreshEvent reload before this activity
        // closes.
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setPresenter(ClueEditWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * 设置View参数
     */
    private void setView(ClueDetailResponse response) {
        // Runs once per detail response; it sets up the type list, the form values, the
        // attachments and the source dialog.
        clueType = response.getClueType();
        mDetailBean = response.getClue();

        // Location is prefilled only when an id was passed in; each coordinate is parsed only when
        // non-empty.
        if (!TextUtils.isEmpty(fromClueId) && mDetailBean != null) {
            tvLoaction.setText(mDetailBean.getAddress());
            saveParams.setAddress(mDetailBean.getAddress());
            if (!TextUtils.isEmpty(mDetailBean.getLat())) {
                mLatitude = Double.parseDouble(mDetailBean.getLat());
                saveParams.setLat(mDetailBean.getLat());
            }
            if (!TextUtils.isEmpty(mDetailBean.getLng())) {
                mLongitude = Double.parseDouble(mDetailBean.getLng());
                saveParams.setLng(mDetailBean.getLng());
            }
        }

        List<String> typeList = new ArrayList<>();

        // culeType ends as the last index whose key matches the clue's type, and stays unchanged
        // when none matches.
        for (int i = 0; i < clueType.size(); i++) {
            typeList.add(clueType.get(i).getName());
            if (clueType.get(i).getKey().equals(mDetailBean.getType())) {
                culeType = i;
            }
        }
        clueTypes.addAll(typeList);
        // First items are checked by default; the branch below overrides them for an existing
        // clue.
        clueTypes.setItemChecked(0);
        cluePriorities.setItemChecked(0);

        if (!TextUtils.isEmpty(clueId)) {
            saveParams.setSourceName(mDetailBean.getTitle());
            saveParams.setOccurtime(mDetailBean.getOccurtime());
            saveParams.setId(mDetailBean.getId());
            saveParams.setContent(mDetailBean.getContent());
            saveParams.setSignificance(mDetailBean.getSignificance());
            saveParams.setType(mDetailBean.getType());
            saveParams.setSourceName(mDetailBean.getSourceName());
            etTitle.setText(mDetailBean.getTitle());
            clueTypes.setItemChecked(culeType);
            // Significance from the server starts at 1, while radio indexes start at 0.
            cluePriorities.setItemChecked(mDetailBean.getSignificance() - 1);
            tvClueTime.setText(mDetailBean.getOccurtime());
            etContent.setText(mDetailBean.getContent());
            tvSource.setText(mDetailBean.getSourceName());
            itemAdapter.setEdit(true);
            // Ids are collected in the same order as the list added to the adapter, keeping
            // positions aligned for deletes.
            for (ClueAttachBean bean : mDetailBean.getAttaches()) {
                attackerIds.add(bean.getId());
            }
            itemAdapter.addList(true, mDetailBean.getAttaches());
            // An empty bean is appended as the trailing add cell that uploads insert before.
            itemAdapter.add(mDetailBean.getAttaches().size(), new ClueAttachBean());
        }
        initDeptDialog(response.getSource());
    }

    private void initDeptDialog(List<ClueDeptBean> mClueDeptBeanList) {
        mDeptDialog = new ClueDeptSelectDialog();
        // A null source list becomes an empty one so the dialog always has a list.
        if (mClueDeptBeanList == null) {
            mDeptDialog.setBeanList(new ArrayList<ClueDeptBean>());
        } else {
            mDeptDialog.setBeanList(mClueDeptBeanList);
        }
        mDeptDialog.setOnConfirmListener(new OnButtonClickedListener() {
            @Override
            public void onSubmit(BaseBottomDialog dialog, SelectBean bean) {
                // Setting tvSource triggers afterTextChanged, which copies the chosen source into
                // saveParams.
                tvSource.setText(bean.channel);
            }

            @Override
            public void onSelectedSection(BaseBottomDialog dialog, Pair<String, String> pair) {

            }

            @Override
            public void onSelectedChannel(BaseBottomDialog dialog, Pair<String, String> pair) {

            }
        });
        // Preselects the clue's current source name in the dialog.
        mDeptDialog.setSelectedName(mDetailBean.getSourceName());
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // Only upload failures are handled, matched by class name; they close the loading view
        // opened in onActivityResult and show the server message.
        if (tClass.getName().equals(UploadClueAttachesLogic.class.getName())) {
            loadingView.dismiss();
            HToast.showShort(errorMsg);
        }
    }
}
