/*
 * Runs the "me" profile tab: it shows the user's name, department, avatar, cache size and app
 * version, and lets the user toggle location reporting, set its daily time window, turn
 * fingerprint login on or off, check for updates, clear the cache and log out. Server calls go
 * through the MeWrapper presenter, and results come back to the View callbacks here
 * (obtainUserInfo, handleAddr, handleVersionUpdateResult, handleLogout, handleError). Location
 * fixes arrive through MapLocationHelper's listener; each fix is reported to the server while the
 * toggle is on and saved to shared preferences under "current_loction". The cached LoginBean in
 * UserCache is shared state: it is read on start and written back after fingerprint changes,
 * profile loads and logout. EventBus is registered in initData and unregistered in onDestroyView,
 * so avatar change events are received only between the two.
 */
package com.solmelio.ydrm.user.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.luck.picture.lib.permissions.RxPermissions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.helper.map.MapLocationHelper;
import com.solmelio.ydrm.common.http.dac.GsonUtils;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.CacheUtil;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.DeviceUtils;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.SPUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.common.widget.CommonShowDialog;
import com.solmelio.ydrm.common.widget.MyToggleButton;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.core.utils.PermissionsUtils;
import com.solmelio.ydrm.core.widget.AppVersionUpdateFragment;
import com.solmelio.ydrm.dao.logic.user.LogoutLogic;
import com.solmelio.ydrm.dao.manager.LocalDataManager;
import com.solmelio.ydrm.dao.model.events.HeadImgchangeEvents;
import com.solmelio.ydrm.dao.model.params.main.AppVersionParams;
import com.solmelio.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.solmelio.ydrm.dao.model.params.user.UpdateReportLocationParams;
import com.solmelio.ydrm.dao.model.params.user.UserOperateLocationParams;
import com.solmelio.ydrm.dao.model.params.user.UserSetLocationTimeParams;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.model.response.user.UserInfoBean;
import com.solmelio.ydrm.dao.model.response.user.VersionUpdateResult;
import com.solmelio.ydrm.dao.model.response.work.AddrResponse;
import com.solmelio.ydrm.dao.presenter.user.MePresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.user.MeWrapper;
import com.solmelio.ydrm.user.R;
import com.solmelio.ydrm.user.activities.AccountSettingActivity;
import com.solmelio.ydrm.user.activities.LoginActivity;
import com.solmelio.ydrm.user.utils.FingerLoginUtils;
import com.solmelio.ydrm.user.utils.ShowExitDialog;
import com.solmelio.ydrm.user.widget.TimeSelectorPopup;

import java.io.File;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the toggle, presenter view, fingerprint, time picker, download, location and logout
 * listeners itself, so every callback from those helpers lands in this one object and changes the
 * same view and cache fields.
 */
@Route(path = "/user/meFragment")
public class MeFragment extends BaseFragment implements MyToggleButton.OnCheckedChangeListener,
        MeWrapper.View, FingerLoginUtils.FingerLoginListener, TimeSelectorPopup.TimeScrollListener,
        AppVersionUpdateFragment.DownLoadCompleteListener, MapLocationHelper.LocationListener, ShowExitDialog.LogoutListener {
    @BindView(R.id.mFingerImg)
    ImageView mFingerImg;
    @BindView(R.id.fingerOpenStatusStr)
    TextView fingerOpenStatusStr;
    @BindView(R.id.me_open_finger)
    LinearLayout meOpenFinger;
    @BindView(R.id.locationStartTime)
    TextView locationStartTime;
    /**
     * The cached login record, read in initData; its cipherIv is changed when fingerprint login is
     * turned on or off and then written back to UserCache.
     */
    private LoginBean loginBean;
    @BindView(R.id.locationEndTime)
    TextView locationEndTime;
    @BindView(R.id.user_head_img)
    AvatarView mTextHeadView;
    @BindView(R.id.mUserName)
    TextView mUserNameView;
    @BindView(R.id.mUserDepartment)
    TextView mUserDepartment;
    /**
     * Profile returned by the server. It stays null until obtainUserInfo runs, and it is the
     * object handed to the account settings screen.
     */
    private UserInfoBean.UserInfo userInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mCacheSize)
    TextView mCacheSize;
    @BindView(R.id.mVersionName)
    TextView mVersionName;
    private MeWrapper.Presenter mPresenter;
    @BindView(R.id.mMyToggleButton)
    MyToggleButton mMyToggleButton;
    @BindView(R.id.me_location_time)
    LinearLayout mLocationTimeContainer;
    @BindView(R.id.mLocationTime)
    TextView mLocationTime;
    private LocalDataManager localDataManager;
    private TimeSelectorPopup mTimeSelectorPopup;
    private ShowExitDialog mShowExitDialog;
    private FingerLoginUtils mUtils;
    private RxPermissions mRxPermissions;
    /**
     * Mirrors the location toggle; set by onCheckedChanged and handleAddr. locationSuccess caches
     * and shows the address only while it is true.
     */
    private boolean openLocation = false;
    private MapLocationHelper mMapLocationHelper;
    /**
     * Kept from the last version check so installApp can rebuild the downloaded file's name from
     * it.
     */
    private String downLoadUrl;
    private String newUserId;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Set only when the permission check for a manual location fetch is denied, so that
     * locationError shows the failure text once and then clears the flag.
     */
    private boolean isSelfLoaction;

    @OnClick({R.id.card_view, R.id.me_open_finger, R.id.me_open_location, R.id.me_version, R.id.me_clear_cache,
            R.id.me_exit, R.id.me_location_time, R.id.me_so_location_container,R.id.tv_location})
    public void onClick(View v) {
        if (v.getId() == R.id.card_view) {
            // Passes the server profile, which is null if obtainUserInfo has not run yet.
            AccountSettingActivity.startAccountSettingActivity(getActivity(), userInfo);
        } else if (v.getId() == R.id.me_open_location) {
            // When off, turning on needs the fine and coarse location permissions first: on grant
            // the helper starts and the toggle is checked, on denial a toast is shown and the
            // helper stopped. When on, the toggle is simply unchecked.
            if (!openLocation) {
                PermissionsUtils.checkPermission(getContext(), "定位", new PermissionsUtils.IPermissionListener() {
                    @Override
                    public void permissionGranted() {
                        mMapLocationHelper.onCreate();
                        mMyToggleButton.setChecked(true);
                    }

                    @Override
                    public void permissionDenied(boolean precise) {
                        HToast.showShort(mActivity.getString(R.string.string_need_location_permission));
                        mMapLocationHelper.onStop();
                    }

                    @Override
                    public void permissionSettting() {
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                mMyToggleButton.setChecked(false);
            }
        } else if(v.getId() == R.id.tv_location){
            getLocation();
        } else if (v.getId() == R.id.me_open_finger) {
            judgeOpenOrCloseFinger();
        } else if (v.getId() == R.id.me_version) {
            // Sends the installed version name; the reply arrives in handleVersionUpdateResult.
            AppVersionParams param = new AppVersionParams();
            param.setVersion(Utils.getVersionName(getContext()));
            mPresenter.checkVersion(param);
        } else if (v.getId() == R.id.me_clear_cache) {
            clearCache();
        } else if (v.getId() == R.id.me_exit) {
            mShowExitDialog.showBottomSheetDialog();
        } else if (v.getId() == R.id.me_location_time) {
            // Builds a new popup on each tap. Its picks come back through onTimeScrollListener and
            // cancle.
            mTimeSelectorPopup = new TimeSelectorPopup(getActivity());
            mTimeSelectorPopup.setTimeScrollListener(this);
            mTimeSelectorPopup.showPopupWindow();
        }
    }

    /**
     * An empty cipherIv in the cached user info means fingerprint login is off, so a tap opens it,
     * and a non-empty one asks to close it. Opening finishes in openSuccess. If the helper reports
     * no support but hardware is present, the user is offered system Settings instead.
     */
    private void judgeOpenOrCloseFinger() {
        if (mUtils.isSupport()) {
            if (TextUtils.isEmpty(UserCache.getInstance().getUserInfo().getCipherIv())) {
                mUtils.openFingerLogin(this);
            } else if (!TextUtils.isEmpty(UserCache.getInstance().getUserInfo().getCipherIv())) {
                closeFingerLogin();
            }
        } else {
            if (mUtils.isHardwareDetected()) {
                showNoFingerDialog();
            }
        }
        // Refreshes the row right away; the close path refreshes again after the dialog is
        // confirmed, because the dialog returns before the user answers.
        checkHasOpenFingerPrint();
    }

    private void showNoFingerDialog() {
        CommonShowDialog commonShowDialog = new CommonShowDialog(mActivity);
        commonShowDialog.setContent(getString(R.string.m_string_open_finger));
        commonShowDialog.setCancelVisibility(View.VISIBLE);
        commonShowDialog.setOnConfirmListener(() -> {
            // Opens the general system Settings screen, not a fingerprint page, so the user has to
            // find enrolment there.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            mActivity.startActivity(intent);
        });
        commonShowDialog.showPopupWindow();
    }

    private void closeFingerLogin() {
        CommonShowDialog commonShowDialog = new CommonShowDialog(mActivity);
        commonShowDialog.setContent(mActivity.getString(R.string.string_confirm_close));
        commonShowDialog.setOnConfirmListener(() -> {
            // Clearing the IV is what marks fingerprint login as off for judgeOpenOrCloseFinger
            // and checkHasOpenFingerPrint.
            loginBean.setCipherIv("");
            UserCache.getInstance().setUserInfo(loginBean);
            checkHasOpenFingerPrint();
        });
        commonShowDialog.setCancelVisibility(View.VISIBLE);
        commonShowDialog.setOnCancelListener(() -> {
        });
        commonShowDialog.showPopupWindow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Sets up the helpers, presenter and event bus, fills the static labels, then starts the
     * profile and report settings requests. loginBean must be read first, because the saved window
     * times are looked up by its user id further down.
     */
    @Override
    protected void initData() {
        loginBean = UserCache.getInstance().getUserInfo();
        localDataManager = new LocalDataManager(getContext());
        mMapLocationHelper = new MapLocationHelper(mActivity);
        mPresenter = new MePresenter(getContext(), this);
        mShowExitDialog = new ShowExitDialog(getActivity(), this);
        mUtils = new FingerLoginUtils(getActivity(), getChildFragmentManager());
        mRxPermissions = new RxPermissions(getActivity());
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        mCacheSize.setText(CacheUtil.getTotalCacheSize(getActivity()));
        mVersionName.setText(DeviceUtils.getVersionName(getActivity()));
        tvTitle.setText(R.string.me);
        checkHasOpenFingerPrint();
        getPersonalInfo();
        // The listener is attached before getReportAddr, so the toggle state that handleAddr later
        // applies goes through onCheckedChanged.
        mMyToggleButton.setOnCheckedChangeListener(this);

        // The reply lands in handleAddr, which sets the time window and the toggle from the
        // server.
        mPresenter.getReportAddr();
        mMapLocationHelper.setListener(this);
        // Shows the locally saved window for this user until the server reply replaces it.
        locationStartTime.setText(localDataManager.getStartLocTime(loginBean.getUserId()));
        locationEndTime.setText(localDataManager.getEndLocTime(loginBean.getUserId()));
        SPUtils.getSharedIntData(getActivity(), "WORD_SIZE", 2);
        String currentLocation = SPUtils.getSharedStringData(getContext(),"current_loction");
        // openLocation is still false here, so the label starts hidden while its cached text is
        // loaded; it becomes visible once the toggle turns on.
        tvLocation.setVisibility(openLocation && !TextUtils.isEmpty(currentLocation)?View.VISIBLE:View.GONE);
        if (!TextUtils.isEmpty(currentLocation)){
            tvLocation.setText(currentLocation);
        }
        setLocationScrollEffect();
    }

    /**
     * A marquee only scrolls while the TextView is selected and focusable. A repeat limit of -1
     * makes it scroll without end, so long addresses stay readable in one line.
     */
    private void setLocationScrollEffect() {
        tvLocation.setFocusable(true);
        tvLocation.requestFocus();
        tvLocation.setFocusableInTouchMode(true);
        tvLocation.setSelected(true);
        tvLocation.setMarqueeRepeatLimit(-1);
    }
    private void setLocation(String address) {
        tvLocation.setVisibility(View.VISIBLE);
        tvLocation.setText(address);
    }
    /**
     * Skips the request while no user id is cached, for example after logout has reset the cache.
     */
    private void getPersonalInfo() {
        if (!UserCache.getInstance().getUserId().isEmpty()) {
            mPresenter.getPersonalInformation(new GetPersonalInformationParams());
        }
    }

    /**
     * Hides the fingerprint row only when the helper reports neither support nor hardware.
     * Otherwise it shows "open" when there is no stored IV or no enrolled fingerprints, and
     * "close" only when both are present.
     */
    private void checkHasOpenFingerPrint() {
        if (!mUtils.isSupport() && !mUtils.isHardwareDetected()) {
            meOpenFinger.setVisibility(View.GONE);
        } else {
            meOpenFinger.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(loginBean.getCipherIv()) || !mUtils.hasEnrolledFingerprints()) {
                fingerOpenStatusStr.setText(getString(R.string.me_open_finger));
                mFingerImg.setImageResource(R.mipmap.ic_finger_uncheck);
            } else {
                fingerOpenStatusStr.setText(getString(R.string.me_close_finger));
                mFingerImg.setImageResource(R.mipmap.ic_finger_check);
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Stops the presenter and unregisters from EventBus before the views go away, so late
        // replies and events do not reach released views.
        if (mPresenter != null) {
            mPresenter.stop();
        }
        EventBus.getDefault().unregister(this);
        if (mShowExitDialog != null) {
            mShowExitDialog.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Reports the back press as not handled by this fragment.
        return false;
    }

    /**
     * Every change, whether from the user or from handleAddr, is sent to the server. Example:
     * checked true sends isClose 0, and false sends 1. Turning on also starts a fresh location
     * fetch and shows the time window row.
     */
    @Override
    public void onCheckedChanged(MyToggleButton mTogglebutton, boolean checked) {
        openLocation = checked;
        if (openLocation){
            getLocation();
        }
        mLocationTimeContainer.setVisibility(checked ? View.VISIBLE : View.GONE);
        // Reloads the last cached address so the label shows something before the new fix arrives.
        String currentLocation = SPUtils.getSharedStringData(getContext(),"current_loction");
        tvLocation.setVisibility(openLocation && !TextUtils.isEmpty(currentLocation)?View.VISIBLE:View.GONE);
        if (openLocation && !TextUtils.isEmpty(currentLocation)){
            setLocationScrollEffect();
            tvLocation.setText(currentLocation);
        }
        UserOperateLocationParams params = new UserOperateLocationParams();
        params.setUserId(loginBean.getUserId());
        params.setIsClose(checked ? 0 : 1);
        mPresenter.userOperateLocation(params);
    }

    /**
     * Runs only while attached to an activity. Both grant and denial start the helper, and denial
     * also sets isSelfLoaction so that a later locationError shows "定位失败" in the label.
     */
    private void getLocation() {
        if (getActivity() != null) {
            PermissionsUtils.checkPermission(getContext(), "定位", new PermissionsUtils.IPermissionListener() {
                @Override
                public void permissionGranted() {
                    mMapLocationHelper.onCreate();
                }

                @Override
                public void permissionDenied(boolean precise) {
                    mMapLocationHelper.onCreate();
                    isSelfLoaction=true;
                }

                @Override
                public void permissionSettting() {
                    HToast.showShort(mActivity.getString(R.string.string_need_location_permission));
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    public void userOpenLocation(CommonResponse baseResponse) {
    }

    /**
     * Saves the label texts only after the server accepts the new window. The start label still
     * carries its trailing "~", and that is stored too.
     */
    @Override
    public void userLocationTimeSuccess() {
        localDataManager.setStartLocTime(locationStartTime.getText().toString());
        localDataManager.setEndLocTime(locationEndTime.getText().toString());
    }

    @Override
    public void updateReportLocationSuccess(CommonResponse baseResponse) {

    }

    /**
     * The avatar shows the last two characters of the name when it is longer than two. Example:
     * "abcd" gives "cd", while "ab" is shown whole. The cached LoginBean is then updated with the
     * name and department so other screens read them.
     */
    @Override
    public void obtainUserInfo(UserInfoBean bean) {
        this.userInfo = bean.getUserInfo();
        newUserId = this.userInfo.getId();
        String name = bean.getUserInfo().getUsername();
        if (name.length() > 2) {
            mTextHeadView.setText(name.substring(name.length() - 2));
        } else {
            mTextHeadView.setText(name);
        }
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, mActivity, mTextHeadView, bean.getUserInfo().getHeadimg());

        mUserNameView.setText(bean.getUserInfo().getUsername());
        mUserDepartment.setText(bean.getUserInfo().getDeptName());
        // This local variable hides the field of the same name; it is the cached login record, not
        // the server profile.
        LoginBean userInfo = UserCache.getInstance().getUserInfo();
        userInfo.setUserName(name);
        userInfo.setOrgname(bean.getUserInfo().getDeptName());
        UserCache.getInstance().setUserInfo(userInfo);
    }


    /**
     * Asks before deleting. After clearing, the size label is set to "0M" directly instead of
     * being measured again.
     */
    private void clearCache() {
        CommonShowDialog commonShowDialog = new CommonShowDialog(mActivity);
        commonShowDialog.setContent(mActivity.getString(R.string.string_clear_cache));
        commonShowDialog.setCancelVisibility(View.VISIBLE);
        commonShowDialog.setOnCancelListener(() -> {
        });
        commonShowDialog.setOnConfirmListener(() -> {
            showClearToast();
            CacheUtil.clearAllCache(getActivity());
            mCacheSize.setText("0M");
        });
        commonShowDialog.showPopupWindow();
    }

    /**
     * Shows a short toast built from the item_clear_cache layout instead of plain text.
     */
    private void showClearToast() {
        Toast toast = new Toast(mActivity);
        LinearLayout view = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_clear_cache, null);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Only update codes 2 and 3 open the update dialog, and the code is passed on to it. Any other
     * value shows the up-to-date toast. The URL is kept for installApp.
     */
    @Override
    public void handleVersionUpdateResult(VersionUpdateResult result) {
        downLoadUrl = result.getDownUrl();
        int updateCode = result.getIsUpdate();
        if (updateCode != 2 && updateCode !=  3) {
            HToast.showShort("已经是最新版本了！");
        } else {
            AppVersionUpdateFragment.showFragment(getFragmentManager(), downLoadUrl,
                    result.getContent(), updateCode).setListener(this);
        }
    }

    /**
     * The start label gets a "~" suffix that later code strips off again. isClose 0 means
     * reporting is on: the toggle is checked and a location fetch starts, and any other value
     * unchecks it. Empty times leave the labels as they are.
     */
    @Override
    public void handleAddr(AddrResponse result) {
        if (!TextUtils.isEmpty(result.getStarttime())) {
            locationStartTime.setText(result.getStarttime() + "~");
        }
        if (!TextUtils.isEmpty(result.getEndtime())) {
            locationEndTime.setText(result.getEndtime());
        }
        if (result.getIsClose() == 0) {
            openLocation = true;
            getLocation();
            mMyToggleButton.setChecked(true);
        } else {
            mMyToggleButton.setChecked(false);
        }

    }

    /**
     * Signs out of the NIM instant messaging service, then replaces the cached record with a new
     * one that keeps only the user id, password, phone and cipherIv, so fingerprint login and the
     * stored credentials survive. All other profile fields are dropped before the login screen
     * opens.
     */
    @Override
    public void handleLogout(CommonResponse response) {
        NIMClient.getService(AuthService.class).logout();
        LoginBean userInfo = new LoginBean();
        userInfo.setUserId(UserCache.getInstance().getUserId());
        userInfo.setPassWord(UserCache.getInstance().getUserInfo().getPassWord());
        userInfo.setPhone(UserCache.getInstance().getUserInfo().getPhone());
        userInfo.setCipherIv(UserCache.getInstance().getUserInfo().getCipherIv());
        UserCache.getInstance().setUserInfo(userInfo);
        LoginActivity.startLoginActivity(getActivity());
    }

    @Override
    public void setPresenter(MeWrapper.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * When the failing request is the logout call, the same local logout as handleLogout runs
     * anyway. The class names are compared ignoring case. Errors from every other request are
     * ignored here.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int errorCode, String errorMsg) {
        if (LogoutLogic.class.getName().equalsIgnoreCase(clazz.getName())) {
            NIMClient.getService(AuthService.class).logout();
            LoginBean userInfo = new LoginBean();
            userInfo.setUserId(UserCache.getInstance().getUserId());
            userInfo.setPassWord(UserCache.getInstance().getUserInfo().getPassWord());
            userInfo.setPhone(UserCache.getInstance().getUserInfo().getPhone());
            userInfo.setCipherIv(UserCache.getInstance().getUserInfo().getCipherIv());
            UserCache.getInstance().setUserInfo(userInfo);
            LoginActivity.startLoginActivity(getActivity());
        }
    }

    /**
     * Called by FingerLoginUtils after fingerprint login is set up. Storing the IV is what marks
     * it as on.
     */
    @Override
    public void openSuccess(String cipherIV) {
        loginBean.setCipherIv(cipherIV);
        UserCache.getInstance().setUserInfo(loginBean);
        checkHasOpenFingerPrint();
    }

    @Override
    public void failure(String errorMsg) {
    }

    @Override
    public void onError(String msg) {
    }

    /**
     * Delivered on the main thread so the image view can be touched. The head image is also
     * written into the profile object passed to the account settings screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(HeadImgchangeEvents events) {
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, mActivity, mTextHeadView, events.img);
        userInfo.setHeadimg(events.img);
    }

    /**
     * Status 1 is a new start time, 2 a new end time, and any other value is a confirm. Because
     * the start label ends in "~", its last character is cut off before comparing. Example:
     * "08:30~" becomes "08:30". When DateUtils.compareTime rejects the pair, a toast is shown and
     * the label stays as it was.
     */
    @Override
    public void onTimeScrollListener(int status, Date date) {
        if (status == 1) {
            if (!DateUtils.compareTime(DateUtils.getHourAndMinute(date).trim(), locationEndTime.getText().toString())) {
                HToast.showShort("开始时间要小于结束时间");
            } else {
                locationStartTime.setText(DateUtils.getHourAndMinute(date) + "~");
            }
        } else if (status == 2) {
            String startTime = locationStartTime.getText().toString();
            String mStartTime = startTime.substring(0, startTime.length() - 1);
            if (!DateUtils.compareTime(mStartTime, DateUtils.getHourAndMinute(date).trim())) {
                HToast.showShort("结束时间要大于开始时间");
            } else {
                locationEndTime.setText(DateUtils.getHourAndMinute(date));
            }
        } else {
            String startTime = locationStartTime.getText().toString();
            String mStartTime = startTime.substring(0, startTime.length() - 1);
            if (!DateUtils.compareTime(mStartTime, locationEndTime.getText().toString())) {
                HToast.showShort("结束时间要大于开始时间");
                // Leaves the popup open so the user can fix the times.
                return;
            } else {
                UserSetLocationTimeParams params = new UserSetLocationTimeParams();
                params.setUserId(loginBean.getUserId());
                params.setBeginStr(mStartTime.trim());
                params.setEndStr(locationEndTime.getText().toString().trim());
                // Saving locally waits for userLocationTimeSuccess.
                mPresenter.setUserLocationTime(params);
            }
            // Reached only on the confirm path after the request is sent.
            mTimeSelectorPopup.dismiss();
        }
    }

    /**
     * Restores both labels from the locally saved window, undoing any picks the server has not
     * accepted.
     */
    @Override
    public void cancle() {
        locationStartTime.setText(localDataManager.getStartLocTime(loginBean.getUserId()));
        locationEndTime.setText(localDataManager.getEndLocTime(loginBean.getUserId()));
    }

    @Override
    public void downLoadSuccess() {
        installApp();
    }

    /**
     * The file name is the URL's last path segment, slash included, added to the external cache
     * dir. Example: a URL ending in "/app.apk" gives "<cache>/app.apk". From Android N on, the
     * file is shared through a FileProvider content URI with authority "<package>.fileProvider"
     * plus a read grant, and older versions use a file URI. The activity finishes after the
     * installer starts.
     */
    private void installApp() {
        String filePath = getActivity().getExternalCacheDir().getPath() + downLoadUrl.substring(downLoadUrl.lastIndexOf("/"));
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(mActivity, getActivity().getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void locationStart() {
    }

    /**
     * Reports the fix to the server only while the toggle is checked. The address is cached and
     * shown only while openLocation is true and the address is not empty. The client is stopped
     * after each fix, so every start of the helper yields one fix.
     */
    @Override
    public void locationSuccess(double latitude, double longitude, String detailAddress, BDLocation location) {
        if (mMyToggleButton != null && mMyToggleButton.isChecked()) {
            Log.e("locationSuccess", "----定位成功--->" + String.valueOf(latitude) + "----" + String.valueOf(longitude));
            Log.d("TAG", GsonUtils.getObject2Json(location));
            UpdateReportLocationParams updateReportLocationParams = new UpdateReportLocationParams();
            updateReportLocationParams.setAddr(detailAddress);
            updateReportLocationParams.setLatitude(String.valueOf(latitude));
            updateReportLocationParams.setLongitude(String.valueOf(longitude));
            mPresenter.updateReportLocation(updateReportLocationParams);
        }
        if (openLocation && !TextUtils.isEmpty(detailAddress)){
            SPUtils.setSharedStringData(getContext(),"current_loction",detailAddress);
            setLocation(detailAddress);
        }

        if (mMapLocationHelper != null) {
            mMapLocationHelper.stopClient();
        }
    }

    /**
     * Joins city, district, town, street and street number, skipping any empty part. It gives an
     * empty string for a null location.
     */
    private String getAddress(BDLocation location) {
        StringBuilder builder = new StringBuilder();
        if (location != null) {
            if (!TextUtils.isEmpty(location.getCity())) {
                builder.append(location.getCity());
            }
            if (!TextUtils.isEmpty(location.getDistrict())) {
                builder.append(location.getDistrict());
            }
            if (!TextUtils.isEmpty(location.getTown())){
                builder.append(location.getTown());
            }
            if (!TextUtils.isEmpty(location.getStreet())) {
                builder.append(location.getStreet());
            }
            if (!TextUtils.isEmpty(location.getStreetNumber())) {
                builder.append(location.getStreetNumber());
            }
        }
        return builder.toString();
    }

    /**
     * Shows the failure text only for a fetch started after a permission denial, then clears the
     * flag so later errors stay silent. The client is stopped as in locationSuccess.
     */
    @Override
    public void locationError(String errorMsg) {
        if (isSelfLoaction){
            setLocation("定位失败");
            isSelfLoaction = false;
        }
        if (mMapLocationHelper != null) {
            mMapLocationHelper.stopClient();
        }
    }

    /**
     * Measures the cache size again each time the tab resumes, and starts the location helper
     * again. The null checks cover a resume that comes before initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mCacheSize != null) {
            mCacheSize.setText(CacheUtil.getTotalCacheSize(getActivity()));
        }
        if (mMapLocationHelper != null) {
            mMapLocationHelper.onCreate();
        }
    }

    /**
     * Stops location updates while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        if (mMapLocationHelper != null) {
            mMapLocationHelper.onStop();
        }
        super.onPause();
    }

    /**
     * Loads the profile again each time the fragment becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getPersonalInfo();
        }
    }

    /**
     * Called from the exit dialog. The result comes back through handleLogout, or through
     * handleError if the request fails.
     */
    @Override
    public void logout() {
        mPresenter.logout();
    }
}
