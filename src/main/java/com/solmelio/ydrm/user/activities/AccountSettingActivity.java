/*
 * Shows the account settings screen for the user passed in the intent: an avatar, a password
 * change entry and a logout entry. Tapping the avatar checks camera permission, opens a bottom
 * sheet, and launches PictureSelector for the camera or the album. The cropped image comes back
 * through onActivityResult and goes to the presenter as an upload, and obtainUploadHeadimg then
 * refreshes the avatar. Logout goes from ShowExitDialog to logout(), then to the presenter, and
 * ends in handleLogout, which clears the session and opens the login screen.
 */
package com.solmelio.ydrm.user.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.utils.PermissionsUtils;
import com.solmelio.ydrm.dao.logic.user.UpdateHeadImgLogic;
import com.solmelio.ydrm.dao.model.events.HeadImgchangeEvents;
import com.solmelio.ydrm.dao.model.params.user.UpdateHeadImgParams;
import com.solmelio.ydrm.dao.model.response.user.UpdateHeadBean;
import com.solmelio.ydrm.dao.model.response.user.UserInfoBean;
import com.solmelio.ydrm.dao.presenter.user.AccountSettingPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.user.AccountSettingWrapper;
import com.solmelio.ydrm.user.R;
import com.solmelio.ydrm.user.R2;
import com.solmelio.ydrm.user.utils.ShowExitDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the presenter's view and as the exit dialog's listener, so presenter results and
 * dialog confirmations both arrive here as callbacks.
 */
public class AccountSettingActivity extends BaseActivity<AccountSettingPresenter> implements AccountSettingWrapper.View, ShowExitDialog.LogoutListener {

    @BindView(R2.id.iv_text_head)
    AvatarView mTextHeadView;
    private BottomSheetDialog mPicSheetDialog;
    private RxPermissions mRxPermissions;
    /**
     * Null when the intent carried no "userInfo" extra, so the click handlers must check it before
     * use.
     */
    private UserInfoBean.UserInfo userInfo;
    private ShowExitDialog mShowExitDialog;

    /**
     * 进入个人设置界面
     */
    public static void startAccountSettingActivity(Activity activity, UserInfoBean.UserInfo user) {
        // The extra key "userInfo" must match the key read in initData, or the screen starts with
        // no user.
        Intent intent = new Intent(activity, AccountSettingActivity.class);
        intent.putExtra("userInfo", user);
        activity.startActivity(intent);
    }

    @OnClick({R2.id.user_change_pass, R2.id.user_exit, R2.id.iv_text_head})
    @SuppressLint("CheckResult")
    public void onClick(View v) {
        if (v.getId() == R.id.user_change_pass) {
            // The password change screen opens only when a non-empty telephone is known; otherwise
            // the click does nothing.
            if (userInfo != null && userInfo.getTelephone() != null && !userInfo.getTelephone().isEmpty()) {
                ModifyPassActivity.startActivityModifyPass(this, userInfo.getTelephone());
            }
        } else if (v.getId() == R.id.user_exit) {
            mShowExitDialog.showBottomSheetDialog();
        } else if (v.getId() == R.id.iv_text_head) {
            // Camera permission is required before the sheet appears, even when the user then
            // picks the album. The denied and settings callbacks do nothing, so a refusal just
            // leaves the screen as it was.
            PermissionsUtils.checkPermission(mContext, "拍照", new PermissionsUtils.IPermissionListener() {
                @Override
                public void permissionGranted() {
                    initPop();
                }

                @Override
                public void permissionDenied(boolean isFinish) {

                }

                @Override
                public void permissionSettting() {

                }
            }, Manifest.permission.CAMERA);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void initData() {
        // The presenter may already have been assigned through setPresenter, so one is created
        // only when none exists.
        if (presenter == null) {
            presenter = new AccountSettingPresenter(mContext, this);
        }
        mShowExitDialog = new ShowExitDialog(this, this);
        mRxPermissions = new RxPermissions(this);
        setHeader(R.drawable.ic_left_back, "账号设置", 0);
        leftBtn.setOnClickListener(v -> finish());
        userInfo = getIntent().getParcelableExtra("userInfo");
        // Returning early leaves the avatar empty, but the dialog, permissions and back button are
        // already set up.
        if (userInfo == null) {
            Logger.e("个人资料为空");
            return;
        }
        String userName = userInfo.getUsername();
        // The avatar text shows at most the last two characters of the name: "abcde" shows "de",
        // and "ab" or "a" shows unchanged.
        if (userName.length() > 2) {
            mTextHeadView.setText(userName.substring(userName.length() - 2));
        } else {
            mTextHeadView.setText(userName);
        }
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, mContext, mTextHeadView, userInfo.getHeadimg());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = null;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (!selectList.isEmpty()) {
                        // Only the first selected item is used, and only when it is an image. Its
                        // cropped path is what gets uploaded, because both pickers enable
                        // cropping.
                        if (selectList.get(0).getMimeType() == PictureMimeType.ofImage()) {
                            String cutPath = selectList.get(0).getCutPath();
                            uploadHeadImg(cutPath);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is created in initData, so this guard matters only if the activity is
        // destroyed before that runs.
        if (mShowExitDialog != null) {
            mShowExitDialog.onDestroy();
        }
    }

    /**
     * 上传头像
     */
    private void uploadHeadImg(String picPath) {
        // The upload sends only the local file path. The presenter's reply arrives in
        // obtainUploadHeadimg, or in handleError on failure.
        UpdateHeadImgParams params = new UpdateHeadImgParams();
        params.setFilePath(picPath);
        presenter.uploadHeadimg(params);
    }

    private void initPop() {
        // The sheet is built once, on first use, and reused on later taps.
        if (mPicSheetDialog == null) {
            mPicSheetDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_options, null);

            View cancle = view.findViewById(R.id.tv_cancle);
            cancle.setOnClickListener(v -> mPicSheetDialog.dismiss());

            View camera = view.findViewById(R.id.tv_camera);
            camera.setOnClickListener(v -> {
                // The sheet is dismissed after the picker launches, so it is gone when the user
                // returns.
                openCamera();
                mPicSheetDialog.dismiss();
            });

            View album = view.findViewById(R.id.tv_album);
            album.setOnClickListener(v -> {
                openAlbum();
                mPicSheetDialog.dismiss();
            });
            mPicSheetDialog.setContentView(view);
        }
        mPicSheetDialog.show();
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // The camera and album pickers share the CHOOSE_REQUEST code, so one branch in
        // onActivityResult handles both results.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)//设置是否裁剪
                .cropWH(400, 400) //设置裁剪的宽高
                .circleDimmedLayer(true) //是否使用圆形裁剪
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(true)// 是否可拖动裁剪框(固定) true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于多少 kb 不压缩
                .recordVideoSecond(10)//录制视频秒数
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调 requestCode
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .enableCrop(true)//设置是否裁剪
                .cropWH(400, 400) //设置裁剪的宽高
                .circleDimmedLayer(true) //是否使用圆形裁剪
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .minimumCompressSize(100)// 小于多少 kb 不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调 requestCode
    }

    @Override
    public void obtainUploadHeadimg(UpdateHeadBean updateHeadBean) {
        // The avatar shown here is updated from the server's returned image URL, not from the
        // local file. Posting HeadImgchangeEvents lets other EventBus subscribers refresh too.
        HToast.showShort("修改成功");
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, mContext, mTextHeadView, updateHeadBean.getHeadimg());
        EventBus.getDefault().post(new HeadImgchangeEvents(updateHeadBean.getHeadimg()));
    }


    @Override
    public void handleLogout(CommonResponse logoutResponse) {
        // The order is: end the NIM login, clear the cached user, then open the login screen.
        NIMClient.getService(AuthService.class).logout();
        UserCache.getInstance().setUserInfo(null);
        LoginActivity.startLoginActivity(AccountSettingActivity.this);
    }


    @Override
    public void setPresenter(AccountSettingWrapper.Presenter presenter) {
        // A presenter that is not an AccountSettingPresenter would throw ClassCastException here.
        this.presenter = (AccountSettingPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int code, String msg) {
        // Only errors from the avatar upload logic, matched by class name ignoring case, are shown
        // to the user; all others pass silently.
        if (UpdateHeadImgLogic.class.getName().equalsIgnoreCase(tClass.getName())) {
            HToast.showShort(msg);
        }
    }

    @Override
    public void logout() {
        // Called by ShowExitDialog when the user confirms. The server's answer comes back through
        // handleLogout.
        presenter.logout();
    }
}
