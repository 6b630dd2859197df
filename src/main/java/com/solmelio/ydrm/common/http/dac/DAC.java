package com.solmelio.ydrm.common.http.dac;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.dac.common.CommandType;
import com.solmelio.ydrm.common.http.dac.common.DataParameter;
import com.solmelio.ydrm.common.http.dac.common.IDataAccess;
import com.solmelio.ydrm.common.http.httpfacade.HttpCall;

import java.util.HashMap;

/**
 * Data access to one gateway endpoint: the gateway base address joined with the endpoint path
 * (a full http(s) address is taken as it is), run through the remote access of the config, and
 * the JSON reply parsed into the class asked for.
 */
public class DAC {
    /**
     * The one setting of the gateway base address: the system property ydrm.gateway, by default
     * the newsroom gateway.
     */
    public static final String GATEWAY_PROPERTY = "ydrm.gateway";
    public static final String DEFAULT_GATEWAY = "https://api.example/";

    protected IDacConfig mConfig;
    protected IDataAccess mRemoteDac;
    protected String mServiceUrl;

    public DAC(String serviceUrl, IDacConfig config) {
        mConfig = config;
        mServiceUrl = serviceUrl.startsWith("http://") || serviceUrl.startsWith("https://")
                ? serviceUrl : getBaseUrl() + serviceUrl;
        mRemoteDac = config.getRemoteDac(getBaseUrl());
    }

    /**
     * The gateway base address, always ending with "/".
     */
    public static String getBaseUrl() {
        String base = System.getProperty(GATEWAY_PROPERTY, DEFAULT_GATEWAY);
        return base.endsWith("/") ? base : base + "/";
    }

    public DataParameter createParameter(String name, Object value) {
        return new DataParameter(name, value);
    }

    /**
     * A reply that could not be had or read gives an instance of mClass whose status is the HTTP
     * code (or -1) and whose msg is the failure text, so the presenters show it. The outcome goes
     * into _success, _responseCode and _response.
     */
    public <T extends BaseResponse> T executeData(Class<T> mClass,
                                                  CommandType action,
                                                  HashMap<String, String> map,
                                                  DataParameter... parameters) {
        HttpCall call = mRemoteDac.executeData(mServiceUrl, null, action, map, parameters);
        T result = call._success ? GsonUtils.getObjectFromJson(call._response, mClass) : null;
        if (result == null) {
            try {
                result = mClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            result.status = call._success || call._responseCode == 0 ? -1 : call._responseCode;
            result.msg = call._success ? "数据解析失败" : call._response;
        }
        result._success = result.status == 200;
        result._responseCode = result.status;
        result._response = result.msg;
        return result;
    }

    /**
     * 0 when the command succeeded, -1 otherwise.
     */
    public int executeNonQuery(String commandText, CommandType action, DataParameter... parameters) {
        return mRemoteDac.executeNonQuery(mServiceUrl, commandText, action, parameters);
    }
}
