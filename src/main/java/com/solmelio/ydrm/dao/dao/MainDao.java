/*
 * Client calls for the home screen: the news flash list, the notice, preview and reminder
 * messages, and the version update check. Each method builds a new TokenDAC on a relative gateway
 * path, POSTs the params map and parses the reply into a response class. TokenDAC swaps in a new
 * token first when the old one has expired.
 */
package com.solmelio.ydrm.dao.dao;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.dac.IDacConfig;
import com.solmelio.ydrm.common.http.dac.common.CommandType;
import com.solmelio.ydrm.common.http.dao.BaseDao;
import com.solmelio.ydrm.dao.dac.TokenDAC;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.main.AppVersionParams;
import com.solmelio.ydrm.dao.model.params.main.NewsFlashParams;
import com.solmelio.ydrm.dao.model.params.main.NoticeParams;
import com.solmelio.ydrm.dao.model.response.main.MainMessageResponse;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashResponse;
import com.solmelio.ydrm.dao.model.response.user.VersionUpdateResult;

public class MainDao extends BaseDao {

    public MainDao(Context context, IDacConfig config) {
        super(context, config);
    }

    /**
     * 首页快讯列表
     * */
    public NewsFlashResponse requestNewsFlashList(NewsFlashParams params){
        String url = "mtwgateway/mtwApi/mtw/noticeMsgList";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // The news flash list comes from the notice message list endpoint.
        return dac.executeData(NewsFlashResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 通知、预告、提醒消息列表
     * */
    public MainMessageResponse requestMessageList(CommonParam params){
        String url  = "mtwgateway/mtwApi/mtw/notice";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // The message list and the bulk read and clear calls below all take CommonParam, so they
        // share its fields.
        return dac.executeData(MainMessageResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 通知、预告、提醒消息全标记已读
     * */
    public BaseResponse requestNotifyReadAll(CommonParam params){
        String url  = "mtwgateway/mtwApi/mtw/allread";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // Marks every message read. The call below marks a single message by the id in
        // NoticeParams.
        return dac.executeData(BaseResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 通知、预告、提醒消息置某个id标记已读
     * */
    public BaseResponse requestNotifyReadOnly(NoticeParams params){
        String url  = "mtwgateway/mtwApi/mtw/read";
        TokenDAC dac = new TokenDAC(url, mConfig);
        return dac.executeData(BaseResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 通知、预告、提醒消息全清除
     * */
    public BaseResponse requestNotifyClearAll(CommonParam params) {
        String url = "mtwgateway/mtwApi/mtw/allclear";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // Clears every message on the server side, and all three kinds go together.
        return dac.executeData(BaseResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 版本更新信息获取接口
     * */
    public VersionUpdateResult requestAppVersionResult(AppVersionParams mParam) {
        // The version check is served by the config API, not the mtwApi used by the other calls
        // here.
        String url = "mtwgateway/rmcbConfigApi/appVersion/getVersionUpdate";
        TokenDAC dac = new TokenDAC(url, mConfig);
        return dac.executeData(VersionUpdateResult.class, CommandType.POST, mParam.getMap());
    }
}
