/*
 * Serves as the process-wide Application. It runs the routing, map, location, Aliyun HTTP and
 * notification setup once at launch, and keeps a static handle that other code reaches through
 * instance(). It also keeps a register of open activities as two parallel lists, one of activity
 * objects and one of simple class names. addActivity and removeActivity fill and drain that
 * register, and the close and exit methods walk it. The location service and notification config
 * built in onCreate are read by helpers such as MapLocationHelper, so they exist only after
 * onCreate has run.
 */
package com.solmelio.ydrm.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.solmelio.ydrm.common.R;
import com.solmelio.ydrm.common.helper.map.LocationService;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.common.utils.Utils;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * @describe 应用基类
 */

public class BaseApplication extends Application {

    /**
     * Set in onCreate, so instance() returns null before the application has been created.
     */
    private static BaseApplication sInstance;
    private static StatusBarNotificationConfig barConfig;
    private static StatusBarNotificationConfig config;
    /**
     * Holds activity objects in the order they were added. activityNames mirrors it with one
     * simple class name per add, so both lists must always be changed together.
     */
    private List<Activity> activityList = new LinkedList<Activity>();
    List<String> activityNames = new ArrayList<>();
    public LocationService locationService;
    private boolean isRoundImg = false;
    private String iconName;

    public static BaseApplication instance () {
        return sInstance;
    }

    @Override
    protected void attachBaseContext (Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes outside the main dex
        // can load during startup.
        MultiDex.install(base);
    }

    @Override
    public void onCreate () {
        super.onCreate();
        // Assigned before the initializers below, so they and any code they call can already use
        // instance().
        sInstance = this;
        Utils.init(this);
        HToast.init(this);
        // The notification settings are built once here and later handed out by getBarConfig.
        config = loadStatusBarNotificationConfig();
        ARouter.init(this);
        initMap();
        initBaiduMapSDK();
        initAliyunSDK();

        //订阅中处理异常
        RxJavaPlugins.setErrorHandler(throwable -> Logger.e(throwable.toString()));
    }

    /**
     * 初始化百度地图相关服务
     */
    private void initBaiduMapSDK () {
        // Initializes the Baidu map SDK with the application context, then fixes its coordinate
        // type to BD09LL.
        SDKInitializer.initialize(getApplicationContext());
        //设置坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    /**
     * 初始化三方SDK
     */
    private void initAliyunSDK () {
        QupaiHttpFinal.getInstance().initOkHttpFinal();
    }

    /**
     * Creates the shared LocationService, which MapLocationHelper later reads from this public
     * field.
     */
    private void initMap () {
        // -----------location config ------------

        locationService = new LocationService(getApplicationContext());
    }

    public void addActivity (Activity activity) {
        activityList.add(activity);
        // Stores only the simple class name, so two instances of one activity class add the same
        // name twice.
        activityNames.add(activity.getClass().getSimpleName());

    }

    public void removeActivity (Activity activity) {
        activityList.remove(activity);
        // List.remove(Object) drops only the first matching name, so one name entry stays for each
        // remaining instance of that class.
        if (activityNames.contains(activity.getClass().getSimpleName())) {
            activityNames.remove(activity.getClass().getSimpleName());
        }
    }

    public void removeActivity (String activityName) {
        Activity mActivity = null;
        // The loop does not stop on a match. When several open activities share the simple name,
        // the last one added is the one finished and removed.
        for (Activity activity : activityList) {
            if (activity.getClass().getSimpleName().equals(activityName)) {
                mActivity = activity;
            }
        }
        if (mActivity != null) {
            activityList.remove(mActivity);
            mActivity.finish();
            if (activityNames.contains(activityName)) {
                activityNames.remove(activityName);
            }
        }

    }

    /**
     * 关闭除currActivity以外的所有已打开的Activity
     *
     * @param currActivity
     */
    public void closeOtherActivity (Activity currActivity) {
        // Matches on the fully qualified class name, so every instance of currActivity's class
        // stays open, including currActivity itself. Finished activities are not taken out of
        // either list here.
        for (Activity activity : activityList) {
            if (!activity.getClass().getName().equals(currActivity.getClass().getName())) {
                activity.finish();
            }
        }
    }

    public boolean isContains (String c) {
        try {
            for (Activity ac : activityList) {
                // Compares the fully qualified class name, ignoring case, so a caller must pass
                // the package-qualified name rather than the simple names kept in activityNames.
                if (ac.getClass().getName().equalsIgnoreCase(c)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public void exitAllActivity () {
        for (Activity activity : activityList) {
            activity.finish();
        }
        // Ends the process right after asking each tracked activity to finish.
        System.exit(0);
    }

    @Override
    public void onTerminate () {
        super.onTerminate();

    }

    @Override
    public void onLowMemory () {
        super.onLowMemory();

    }

    @Override
    public void onTrimMemory (int level) {
        super.onTrimMemory(level);
    }

    public boolean isRoundImg () {
        return isRoundImg;
    }

    public void setRoundImg (boolean roundImg) {
        isRoundImg = roundImg;
    }


    //网易云信通知栏配置
    public static StatusBarNotificationConfig getBarConfig () {
        // Returns the config built in onCreate, or null if called before onCreate.
        return config;
    }


    private static StatusBarNotificationConfig loadStatusBarNotificationConfig () {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // The LED blinks green, 1000 ms on and then 1500 ms off. The sound is the raw resource
        // msg, addressed by a resource URI under this app's package.
        config.notificationSmallIconId = R.mipmap.user_login_logo;
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.notificationSound = "android.resource://com.solmelio.ydrm.common/raw/msg";
        return config;
    }

    public String getIconName () {
        return iconName;
    }

    public void setIconName (String iconName) {
        this.iconName = iconName;
    }

}
