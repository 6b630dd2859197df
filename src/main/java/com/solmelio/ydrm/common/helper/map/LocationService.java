package com.solmelio.ydrm.common.helper.map;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * @describe 定位服务，包装百度 LocationClient；BaseApplication 持有一个实例，MapLocationHelper 使用它
 */
public class LocationService {

    private final LocationClient client;
    private LocationClientOption defaultOption;
    /** The option last given to setLocationOption; null until then. */
    private LocationClientOption option;

    public LocationService(Context context) {
        client = new LocationClient(context);
        client.setLocOption(getDefaultLocationClientOption());
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * A running client is stopped first; start() applies the new option. A null option changes
     * nothing and gives false.
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        if (client.isStarted()) {
            client.stop();
        }
        this.option = option;
        client.setLocOption(option);
        return true;
    }

    /**
     * 默认定位参数：百度经纬度坐标，需要地址，打开GPS，每3秒定位一次
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setCoorType("bd09ll");
            defaultOption.setScanSpan(3000);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setOpenGps(true);
        }
        return defaultOption;
    }

    /**
     * The option set last, or the default one when none was set.
     */
    public LocationClientOption getOption() {
        return option != null ? option : getDefaultLocationClientOption();
    }

    public void start() {
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }

    /**
     * Stops the client whatever its state, dropping any pending report.
     */
    public void stopClient() {
        client.stop();
    }
}
