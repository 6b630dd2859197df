/*
 * Connects an activity to the application-wide Baidu location service and turns each location
 * callback into a success or error call on a caller-supplied LocationListener. onCreate takes the
 * service from BaseApplication, registers the internal callback, picks the location option from
 * the intent extra "from" and starts locating. onStop unregisters the callback and stops the
 * service. setListener should be called before onCreate so the start notice is delivered, and
 * onStop does nothing until onCreate has run.
 */
package com.solmelio.ydrm.common.helper.map;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.solmelio.ydrm.common.base.BaseApplication;
import com.solmelio.ydrm.common.utils.Logger;

/**
 * @describe 地图定位帮助类
 */
public class MapLocationHelper {


    private Activity mActivity;
    private LocationService locationService;
    private LocationListener mLocationListener;

    public MapLocationHelper(Activity mActivity) {
        this.mActivity = mActivity;
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result or a server-error type goes straight to the generic failure message in
            // the else branch; every other type goes on to the switch.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                String errorLocation = "";
                switch (location.getLocType()) {
                    case BDLocation.TypeCriteriaException:
                        errorLocation = "无法获取有效定位依据";
                        break;
                    case BDLocation.TypeNetWorkException:
                        errorLocation = "网络不同导致定位失败";
                        break;
                    // Offline results map to an empty message and so count as success, as does any
                    // type not listed in the switch.
                    case BDLocation.TypeOffLineLocation:
                        errorLocation = "";
                        break;
                    case BDLocation.TypeServerError:
                        errorLocation = "服务端网络定位失败";
                        break;
                }
                if(mLocationListener!=null) {
                    if (!TextUtils.isEmpty(errorLocation)) {
                            mLocationListener.locationError(errorLocation);
                    } else {
                        Logger.e("定位成功");
                        // Also passes the raw BDLocation, for any field the other three arguments
                        // do not carry.
                        mLocationListener.locationSuccess(location.getLatitude(), location.getLongitude(), location.getAddrStr(), location);
                        }
                    }
                }else {
                if (mLocationListener != null) {
                    mLocationListener.locationError("定位失败");
                }
            }


        }
    };

    public void onStop() {
        if (locationService == null) {
            return;
        }
        locationService.unregisterListener(mListener);
        locationService.stop();
    }

    public void onCreate() {
        // The cast requires the activity's Application to be BaseApplication. The service is one
        // shared instance, so starting or stopping it here affects every other helper that uses
        // it.
        locationService = ((BaseApplication) mActivity.getApplication()).locationService;
        locationService.registerListener(mListener);
        // A value of 0, which is also the default when the extra is absent, selects the default
        // client option. A value of 1 selects getOption(), and any other value keeps whatever
        // option the service already has.
        int type = mActivity.getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        locationService.start();
        if(mLocationListener!=null){
            mLocationListener.locationStart();
        }
    }

    /**
     * Only calls stopClient on the service; unlike onStop, it leaves the callback registered.
     */
    public void stopClient() {
        if (locationService != null) {
            locationService.stopClient();
        }
    }

    public void setListener(LocationListener listener) {
        mLocationListener = listener;
    }

    public interface LocationListener {
        void locationError(String msg);

        void locationSuccess(double latitude, double longitude, String addrStr, BDLocation location);

        void locationStart();

    }
}
