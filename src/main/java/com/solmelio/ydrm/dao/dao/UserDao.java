/*
 * Client calls for user accounts: login and logout, verification codes, password change, first
 * login check, location reporting settings, personal info, avatar upload and file download. Most
 * methods POST a params map through a new TokenDAC on a relative gateway path and parse the reply.
 * The avatar upload sends one file as a multipart POSTFILE request. downloadFile passes the full
 * download URL to TokenDAC as the service URL and saves the file to a local path.
 */
package com.solmelio.ydrm.dao.dao;

import android.content.Context;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.dac.IDacConfig;
import com.solmelio.ydrm.common.http.dac.common.CommandType;
import com.solmelio.ydrm.common.http.dac.common.DataParameter;
import com.solmelio.ydrm.common.http.dao.BaseDao;
import com.solmelio.ydrm.common.http.httpfacade.Http;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.dao.dac.TokenDAC;
import com.solmelio.ydrm.dao.model.params.user.CheckFirstLoginParams;
import com.solmelio.ydrm.dao.model.params.user.CheckVerifyCodeParams;
import com.solmelio.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.solmelio.ydrm.dao.model.params.user.LogoutParams;
import com.solmelio.ydrm.dao.model.params.user.ModifyUserPassParams;
import com.solmelio.ydrm.dao.model.params.user.SendVerifyCodeParams;
import com.solmelio.ydrm.dao.model.params.user.UpdateHeadImgParams;
import com.solmelio.ydrm.dao.model.params.user.UpdateReportLocationParams;
import com.solmelio.ydrm.dao.model.params.user.UserLoginParams;
import com.solmelio.ydrm.dao.model.params.user.UserOperateLocationParams;
import com.solmelio.ydrm.dao.model.params.user.UserSetLocationTimeParams;
import com.solmelio.ydrm.dao.model.response.user.CheckFirstLoginReponse;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.model.response.user.UpdateHeadBean;
import com.solmelio.ydrm.dao.model.response.user.UserInfoBean;

import java.io.File;

public class UserDao extends BaseDao {

    public UserDao(Context context, IDacConfig config) {
        super(context, config);
    }

    /**
     * 用户登录接口
     */
    public LoginBean userLogin(UserLoginParams params) {
        String url = "mtwgateway/mtwApi/login/login";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // Login goes through TokenDAC as well, and its token check only acts when this map holds a
        // non-empty token.
        return dac.executeData(LoginBean.class, CommandType.POST, params.getMap());
    }

    /**
     * 用户退出接口
     */
    public CommonResponse logout(LogoutParams params) {
        String url = "mtwgateway/mtwApi/login/logOut";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // Logout gets a plain CommonResponse back. Any cached user data is not cleared here.
        return dac.executeData(CommonResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 接口名称：发送验证码
     */
    public CommonResponse sendVerifyCode(SendVerifyCodeParams params) {
        String url = "mtwgateway/mtwApi/login/sendMessage";
        TokenDAC dac = new TokenDAC(url, mConfig);
        return dac.executeData(CommonResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 接口名称：验证验证码
     */
    public CommonResponse checkVerifyCode(CheckVerifyCodeParams params) {
        String url = "mtwgateway/mtwApi/login/checkMessage";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // Checks the code sent by sendVerifyCode. Both calls return only a CommonResponse.
        return dac.executeData(CommonResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 接口名称：密码修改
     */
    public CommonResponse modifyPassWord(ModifyUserPassParams params) {
        String url = "mtwgateway/mtwApi/login/changePassWord";
        TokenDAC dac = new TokenDAC(url, mConfig);
        return dac.executeData(CommonResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 接口名称：手机号首次登录判断
     */
    public CheckFirstLoginReponse checkFirstLogin(CheckFirstLoginParams params) {
        String url = "mtwgateway/mtwApi/login/checkFirstPass";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // The reply comes back as a CheckFirstLoginReponse.
        return dac.executeData(CheckFirstLoginReponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 是否开启用户定位接口
     */
    public CommonResponse userOperateLocation(UserOperateLocationParams params) {
        String url = "mtwgateway/rmcbConfigApi/center/map/isCloseLocation";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // Turns location reporting on or off, and setLocationTime sets when reports are sent.
        return dac.executeData(CommonResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 用户上报最新定位接口
     */
    public CommonResponse updateReportLocation(UpdateReportLocationParams params) {
        String url = "mtwgateway/rmcbConfigApi/center/map/addLocation";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // Sends one location report.
        return dac.executeData(CommonResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 设置上报时间接口
     */
    public CommonResponse setLocationTime(UserSetLocationTimeParams params) {
        String url = "mtwgateway/rmcbConfigApi/center/map/updateTimePeriod";
        TokenDAC dac = new TokenDAC(url, mConfig);
        return dac.executeData(CommonResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 获取个人信息接口
     */
    public UserInfoBean getPersonalInformation(GetPersonalInformationParams params) {
        String url = "mtwgateway/rmcbConfigApi/center/mail/getPersonalInformation";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // Personal info comes from the mail center endpoint of the config API.
        return dac.executeData(UserInfoBean.class, CommandType.POST, params.getMap());
    }


    /**
     * 用户修改头像接口
     */
    public UpdateHeadBean uploadHeadimg(UpdateHeadImgParams params, Http.PostFileRequestBuilder.ProcessCallback callback) {
        String url = "mtwgateway/rmcbConfigApi/center/mail/uploadHeadimg";
        TokenDAC mDac = new TokenDAC(url, mConfig);
        String filePaths = params.getFilePath();
        // When the path is null or empty, the method returns null without sending a request.
        if (filePaths == null || filePaths.isEmpty()) {
            return null;
        }
        // Only one file is sent, wrapped in a File under the key file. The team upload sends a
        // list under files.
        DataParameter dataParameter = mDac.createParameter("file", new File(filePaths));
        DataParameter callBackParameter = mDac.createParameter("call", callback);
        return mDac.executeData(UpdateHeadBean.class,
                CommandType.POSTFILE, params.getMap(), dataParameter, callBackParameter);
    }


    /**
     * 下载文件，本地已存在则直接返回成功
     *
     * @param path 本地路径
     * @param url  下载地址
     */
    public boolean downloadFile(String path, String url, Http.DownloadRequestBuilder.ProcessCallback callback) {
        try {
            // Gives false at once when either argument is null.
            if (path == null || url == null) {
                return false;
            }
            File file = new File(path);
            // When a file already exists at the path, the callback gets 100 of 100 done and true
            // is returned with no network call. The URL is not checked.
            if (file.exists()) {
                if (callback != null) {
                    callback.process(100, 100, true);
                }
                return true;
            }

            //去掉url末尾的斜杠“/”
            String subUrl = "";
            // Only one trailing slash is removed: a/b.mp4/ becomes a/b.mp4, but a/b// becomes
            // a/b/.
            if (url.endsWith("/")) {
                subUrl = url.substring(0, url.length() - 1);
            } else {
                subUrl = url;
            }

            // The full download URL serves as the service URL, so executeNonQuery gets an empty
            // command path.
            TokenDAC dac = new TokenDAC(subUrl, mConfig);
            DataParameter fileParameter = dac.createParameter("file", file);
            // The progress callback goes under the key callback here, not call as in the uploads.
            DataParameter callBackParameter = dac.createParameter("callback", callback);
            int ret = dac.executeNonQuery("", CommandType.DOWNLOAD, fileParameter, callBackParameter);
            // Success is a return code of 0, and any other code gives false.
            return ret == 0;
        } catch (Exception e) {
            // Any exception is logged and ends as false below, so callers see it as a failed
            // download.
            Logger.e("MainDao " + e.getMessage());
        }
        return false;
    }
}
