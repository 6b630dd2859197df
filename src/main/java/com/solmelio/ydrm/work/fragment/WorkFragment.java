/*
 * Builds the work home screen: a list of menu groups, shown through a shared list adapter, plus
 * event handlers that open the gallery, start recording and place command-center calls. Two flags
 * read from the user cache decide whether two extra groups are added. initData creates the two
 * presenters, requests the site and fills works before the list view is built from it. A
 * command-line request first passes a camera and microphone permission check, then asks the
 * presenter for remaining time. The reply arrives in handleResidueTime, which opens the call at
 * once or first shows a confirm popup, and EventBus registration follows onStart and onDestroy.
 */
package com.solmelio.ydrm.work.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.SPUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.core.utils.FileCleanManager;
import com.solmelio.ydrm.core.utils.PermissionsUtils;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.dao.model.events.CmdOnLineEvents;
import com.solmelio.ydrm.dao.model.events.OpenRecorderEvents;
import com.solmelio.ydrm.dao.model.events.WorkShowPhotoSelectEvents;
import com.solmelio.ydrm.dao.model.params.work.ResidueParams;
import com.solmelio.ydrm.dao.model.response.work.ResidueTimeResponse;
import com.solmelio.ydrm.dao.model.work.Work;
import com.solmelio.ydrm.dao.model.work.WorkType;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.model.response.work.SiteInfoResponse;
import com.solmelio.ydrm.dao.presenter.work.SiteInfoPresenter;
import com.solmelio.ydrm.dao.presenter.work.WorkFragmentPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.im.FileBean;
import com.solmelio.ydrm.dao.wrapper.work.SiteWrapper;
import com.solmelio.ydrm.dao.wrapper.work.WorkFragmentWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.activity.PhotoMaterialActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this route path so other modules can build and obtain it through ARouter
 * without a compile-time reference.
 */
@Route(path = "/work/WorkFragment")
public class WorkFragment extends BaseFragment implements WorkFragmentWrapper.View {
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;




    /**
     * Created lazily in initData; its replies come back through this fragment's
     * WorkFragmentWrapper.View methods, chiefly handleResidueTime and handleError.
     */
    private WorkFragmentWrapper.Presenter presenter;
    private List<FileBean> selectFileList = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Held so openCommandCenter can dismiss the popup after a confirmed call; it stays null until
     * a reply with flag 2 or 3 has shown one.
     */
    private ConfirmPopView popResidueTimeView;
    private SiteWrapper.Presenter sitePresenter;

    /**
     * 站点信息：取当前用户所属租户的站点，记到缓存的用户上（栏目、内容等请求带的 siteId 取自这里）。
     */
    private final SiteWrapper.View siteView = new SiteWrapper.View() {
        @Override
        public void handleSiteInfo(SiteInfoResponse response) {
            LoginBean user = UserCache.getInstance().getUserInfo();
            // The cache is written back only when the reply carries an id that differs from the
            // cached one, so an unchanged site causes no write and a null id keeps the old site.
            if (user != null && response.getId() != null && !response.getId().equals(user.getSiteId())) {
                user.setSiteId(response.getId());
                UserCache.getInstance().setUserInfo(user);
            }
        }

        @Override
        public void setPresenter(SiteWrapper.Presenter presenter) {
        }

        @Override
        public <T extends BaseLogic> void handleError(Class<T> currentLogic, int errorCode, String errorMsg) {
        }
    };
    private CommonListAdapter commonAdapter;

    /**
     * Delivered on the main thread; the event's type is copied into the remaining-time request,
     * and the response decides whether and how the call starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdOnLineEvents event) {
        // Both CAMERA and RECORD_AUDIO are requested; the remaining-time request is sent only when
        // they are granted, and a refusal or a settings redirect ends the flow without feedback.
        PermissionsUtils.checkPermission(getContext(), "视频", new PermissionsUtils.IPermissionListener() {
            @Override
            public void permissionGranted() {
                int type = event.getType();
                final ResidueParams params = new ResidueParams();
                params.setType(type);
                presenter.getResidueTime(params);
            }

            @Override
            public void permissionDenied(boolean hasAllNever) {

            }

            @Override
            public void permissionSettting() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorkShowPhotoSelectEvents event) {
        openPictureSelector(PictureMimeType.ofImage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenRecorderEvents event) {
        int chooseType = event.getType();
        // Only type 888 is handled and any other type is ignored; the two shared preference values
        // are written before navigation, so they are already stored when the recording screen
        // opens.
        if (chooseType == 888) {
            SPUtils.setSharedBooleanData(Utils.getContext(), "IS_SOURCE", true);
            SPUtils.setSharedIntData(Utils.getContext(), "FILE_SOURCE", 3);


            // 888 (not the quick 666) makes the recording material, as 录制音频 passes.
            ARouter.getInstance().build("/video/RecordVideoActivity")
                    .withInt("upload_type", 888)
                    .navigation();
        }
    }

    @Override
    public void setPresenter(WorkFragmentWrapper.Presenter presenter) {

    }

    /**
     * Flag 1 starts the call at once; flags 2 and 3 show a warning with different text whose
     * confirm button still starts the call; any other flag does nothing.
     */
    @Override
    public void handleResidueTime(final ResidueTimeResponse result) {
        if (result.getFlag() == 1) {
            openCommandCenter(result);
        } else if (result.getFlag() == 2) {
            showResidueTimePop(result, getString(R.string.avchat_no_time));
        } else if (result.getFlag() == 3) {
            showResidueTimePop(result, getString(R.string.avchat_little_time_notice));
        }
    }


    /**
     * A new popup is built for each reply and stored in the field, replacing any earlier
     * reference; the cancel button only dismisses it.
     */
    private void showResidueTimePop(final ResidueTimeResponse result, String textHit) {
        popResidueTimeView = new ConfirmPopView(getContext(), textHit, getString(R.string.string_cancel),
                getString(R.string.string_confirm), new ConfirmPopView.OnConfirmClickListener() {


            @Override
            public void onleftClick() {
                popResidueTimeView.dismiss();
            }

            @Override
            public void onRightClick() {
                openCommandCenter(result);
            }

        });
        popResidueTimeView.showPopupWindow();
    }

    /**
     * Type "1" opens an audio call and type "2" a video call to the returned IM user on the
     * command screen; any other type opens nothing. The popup is dismissed in every case, which
     * closes it on the confirm path from showResidueTimePop.
     */
    private void openCommandCenter(ResidueTimeResponse result) {
        if ("1".equals(result.getType())) {
            ARouter.getInstance()
                    .build("/im/commandActivity")
                    .withParcelable("command_center", result.getImUser())
                    .withString("calltype", AVChatType.AUDIO.name())
                    .navigation();
        } else if ("2".equals(result.getType())) {
            ARouter.getInstance()
                    .build("/im/commandActivity")
                    .withParcelable("command_center", result.getImUser())
                    .withString("calltype", AVChatType.VIDEO.name())
                    .navigation();
        }

        if (popResidueTimeView != null) {
            popResidueTimeView.dismiss();
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> currentLogic, int errorCode, String errorMsg) {
        // Every presenter error is shown as a short toast with the server message, whichever logic
        // class failed.
        HToast.showShort(errorMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public void initData() {
        // Injection runs first so route-supplied fields are set before use; the null checks below
        // keep the presenters across repeated calls, while the site is requested again each time.
        ARouter.getInstance().inject(this);
        tvTitle.setText(R.string.work);
        if (presenter == null) {
            presenter = new WorkFragmentPresenter(mActivity, this);
        }
        if (sitePresenter == null) {
            sitePresenter = new SiteInfoPresenter(mActivity, siteView);
        }
        sitePresenter.requestNewSite();
        // initWorkList must run before initRecycleView, because the adapter receives the works
        // list when the view is set up.
        initWorkList();
        initRecycleView();

    }

    /**
     * Menu groups in display order; cleared and rebuilt on each initWorkList call, so repeated
     * setup adds no duplicates.
     */
    List<Work> works = new ArrayList<>();

    private void initWorkList() {
        works.clear();

        Work workPlan = new Work("策划");
        ArrayList<Work.WorkChild> workPlanWorkChilds = new ArrayList<>();
        workPlanWorkChilds.add(new Work.WorkChild(WorkType.clue, "线索", R.drawable.ic_clue));
        workPlanWorkChilds.add(new Work.WorkChild(WorkType.topic, "选题", R.drawable.ic_topic));
        workPlanWorkChilds.add(new Work.WorkChild(WorkType.interviewTask, "采访任务", R.drawable.ic_interview_task));
        workPlan.setWorkChildren(workPlanWorkChilds);
        works.add(workPlan);

        Work workSpare = new Work("素材");
        ArrayList<Work.WorkChild> workSpareWorkChilds = new ArrayList<>();
        workSpareWorkChilds.add(new Work.WorkChild(WorkType.uploadMaterial, "传素材", R.drawable.ic_upload_meterial));
        workSpareWorkChilds.add(new Work.WorkChild(WorkType.userMaterial, "我的素材", R.drawable.ic_user_meterial));
        workSpare.setWorkChildren(workSpareWorkChilds);
        works.add(workSpare);
        // The editing-review group appears only when the cached isRmcb flag equals 1, and the
        // quick-release group below only when isNewMedia equals 1, so the list holds three to five
        // groups; with isRmcb 1 and isNewMedia 0 the order is 策划, 素材, 融媒编审, 指挥在线.
        if (UserCache.getInstance().getIsRmcb() == 1) {
            Work workCheck = new Work("融媒编审");
            ArrayList<Work.WorkChild> workCheckWorkChilds = new ArrayList<>();
            workCheckWorkChilds.add(new Work.WorkChild(WorkType.check, "审核 ", R.drawable.ic_time_check_work));
            workCheckWorkChilds.add(new Work.WorkChild(WorkType.manuscript, "稿件", R.drawable.ic_manuscript));
            workCheck.setWorkChildren(workCheckWorkChilds);
            works.add(workCheck);
        }
        if (UserCache.getInstance().getIsNewMedia() == 1) {
            Work workKf = new Work("新媒体快发");
            ArrayList<Work.WorkChild> workKfWorkChilds = new ArrayList<>();
            workKfWorkChilds.add(new Work.WorkChild(WorkType.express, "快发 ", R.drawable.ic_express));
            workKfWorkChilds.add(new Work.WorkChild(WorkType.live, "直播", R.drawable.ic_live));
            workKfWorkChilds.add(new Work.WorkChild(WorkType.content, "内容", R.drawable.ic_content));
            workKf.setWorkChildren(workKfWorkChilds);
            works.add(workKf);
        }

        Work workZh = new Work("指挥在线");
        ArrayList<Work.WorkChild> workZhWorkChilds = new ArrayList<>();
        workZhWorkChilds.add(new Work.WorkChild(WorkType.map, "记者地图 ", R.drawable.ic_map));
        workZhWorkChilds.add(new Work.WorkChild(WorkType.cmdOnline, "指挥连线", R.drawable.ic_cmd_online));
        workZh.setWorkChildren(workZhWorkChilds);
        works.add(workZh);


    }

    /**
     * The common adapter is wrapped in LRecyclerViewAdapter for LRecyclerView; the list is fixed,
     * so no-more is set and pull-to-refresh is turned off.
     */
    private void initRecycleView() {
        commonAdapter = new CommonListAdapter(getContext());
        commonAdapter.setType(10);//不同的布局传值，利用type
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LRecyclerViewAdapter(commonAdapter));

        commonAdapter.addList(true, works);
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
    }


    @Override
    public void onStart() {
        super.onStart();

        // onStart can run many times in a fragment's life, so the check prevents a second
        // registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Presenters are stopped before the base teardown, and the fragment leaves EventBus last so no
     * further events reach it.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.stop();
        }
        if (sitePresenter != null) {
            sitePresenter.stop();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the gallery request is handled; cancelled picks and other
        // request codes pass through, and a non-empty selection goes to PhotoMaterialActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (!result.isEmpty()) {
                //点击相册选择图片
                PhotoMaterialActivity.start(getActivity(), result);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Results come back to this fragment's onActivityResult under PictureConfig.CHOOSE_REQUEST;
     * chooseMode decides which media the gallery lists.
     */
    private void openPictureSelector(int chooseMode) {
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .theme(com.netease.nim.uikit.R.style.picture_default_style)
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(1000)// 小于该大小的图片不压缩
                .recordVideoSecond(60)//视频秒数录制
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    private String getFileSize(File file) {
        if (file.isFile()) {
            long fileS = file.length();
            return FileCleanManager.getFormatSize(fileS);
        }
        return null;
    }

}
