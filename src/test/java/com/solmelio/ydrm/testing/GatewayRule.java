package com.solmelio.ydrm.testing;

import com.solmelio.gateway.Gateway;
import com.solmelio.gateway.Store;
import com.solmelio.ydrm.common.http.dac.DAC;
import com.solmelio.ydrm.dao.utils.UserCache;

import org.junit.rules.ExternalResource;

/**
 * The gateway stand-in for one test, on a free loopback port, with the app's setting pointed at it;
 * afterwards the gateway stops and the app forgets the cached user (a static that outlives the test).
 */
public class GatewayRule extends ExternalResource {
    private Gateway gateway;

    @Override
    protected void before() {
        gateway = Gateway.start(0);
        System.setProperty(DAC.GATEWAY_PROPERTY, gateway.baseUrl());
    }

    @Override
    protected void after() {
        UserCache.getInstance().setUserInfo(null);
        gateway.stop();
        System.clearProperty(DAC.GATEWAY_PROPERTY);
    }

    public String baseUrl() {
        return gateway.baseUrl();
    }

    public Store store() {
        return gateway.store();
    }
}
