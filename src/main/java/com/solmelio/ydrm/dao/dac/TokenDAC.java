/*
 * Renews an expired login token before a request goes out. executeData acts only when the request
 * map carries a non-empty token: with no userId it opens the login screen, otherwise it asks
 * getToken for a new token and swaps it in, then hands the map to the base DAC. getToken logs in
 * again with the phone and password cached in UserCache and stores the new LoginBean back there.
 */
package com.solmelio.ydrm.dao.dac;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.dac.DAC;
import com.solmelio.ydrm.common.http.dac.GsonUtils;
import com.solmelio.ydrm.common.http.dac.IDacConfig;
import com.solmelio.ydrm.common.http.dac.common.CommandType;
import com.solmelio.ydrm.common.http.dac.common.DataParameter;
import com.solmelio.ydrm.common.http.httpfacade.HttpCall;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.utils.UserCache;

import java.util.HashMap;

/**
 * 封装Token控制类
 */

public class TokenDAC extends DAC {
    /**
     * Set after the DAC constructor has run, from getBaseUrl, so the silent login goes to a full
     * URL rather than to this instance's relative service URL.
     */
    private String loginUrl = getBaseUrl() + "mtwgateway/mtwApi/login/login";

    public TokenDAC(String serviceUrl, IDacConfig config) {
        super(serviceUrl, config);
    }

    @Override
    public <T extends BaseResponse> T executeData(Class<T> mClass,
                                                  CommandType action,
                                                  HashMap<String, String> map,
                                                  DataParameter... parameters) {
        if (!TextUtils.isEmpty(map.get("token"))) {
            if (!map.containsKey("userId")) {
                // With no userId there is nothing to log in again with, so the login screen opens;
                // the request below is still sent with the old token.
                ARouter.getInstance().build("/user/LoginActivity").navigation();
            } else {
                String token = getToken(map, parameters);
                // getToken returns null when the token has not expired or the new login failed;
                // the old token is then kept.
                if (!TextUtils.isEmpty(token)) {
                    map.put("token", token);
                }
            }

        }
        return super.executeData(mClass, action, map, parameters);
    }

    /**
     * 获取token
     */
    public synchronized String getToken(HashMap<String, String> map, DataParameter... parameters) {
        //先拿token, 如果token时间过期，再重新生成登录，再返回token
        LoginBean oldBean = UserCache.getInstance().getUserInfo();
        //如果请求时间戳 > token过期时间戳
        if (Long.parseLong(map.get("timestamp")) > oldBean.getTimestamp()) {
            //过期,重新获取token
            HashMap LoginMap = new HashMap();
            // Reached only when the request timestamp is later than the stored expiry; the login
            // body reuses the request's appId and timestamp.
            LoginMap.put("telephone", oldBean.getPhone());
            LoginMap.put("password", oldBean.getPassWord());
            LoginMap.put("appId", map.get("appId"));
            LoginMap.put("timestamp", map.get("timestamp"));
            LoginMap.put("flag", String.valueOf(false));
            LoginMap.put("token", "");
            // Goes straight to mRemoteDac, so this login skips executeData and its token check.
            HttpCall loginCall = this.mRemoteDac.executeData(loginUrl, null, CommandType.POST, LoginMap, parameters);
            //登录成功
            if (loginCall._success) {
                LoginBean newBean = GsonUtils.getObjectFromJson(loginCall._response, LoginBean.class);
                if (newBean.status == 200) {
                    // Stores an expiry one hour earlier than the server allows: with expires 7200,
                    // the stored time is the returned timestamp plus 3,600,000 ms.
                    newBean.setTimestamp(newBean.getTimestamp() + (newBean.getExpires() - 3600L) * 1000L);
                    // Carried over when non-empty, because the next renewal reads phone and
                    // password from the cached bean.
                    if (!TextUtils.isEmpty(oldBean.getCipherIv())) {
                        newBean.setCipherIv(oldBean.getCipherIv());
                    }
                    if (!TextUtils.isEmpty(oldBean.getPassWord())) {
                        newBean.setPassWord(oldBean.getPassWord());
                    }
                    if (!TextUtils.isEmpty(oldBean.getPhone())) {
                        newBean.setPhone(oldBean.getPhone());
                    }
                    UserCache.getInstance().setUserInfo(newBean);
                    return newBean.getToken();
                }
            }
        }
        return null;
    }
}
