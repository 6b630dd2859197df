/*
 * Client calls for team chat features: remaining time, group members, frequent contacts, team
 * tasks, and manuscript and material lists for a topic. Each method puts a relative gateway path
 * into a new TokenDAC, sends the params map as a POST and parses the reply into the given response
 * class. TokenDAC swaps in a new token first when the old one has expired. The material upload
 * sends files as a multipart POSTFILE request instead, with progress reported through a callback.
 */
package com.solmelio.ydrm.dao.dao;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.dac.IDacConfig;
import com.solmelio.ydrm.common.http.dac.common.CommandType;
import com.solmelio.ydrm.common.http.dac.common.DataParameter;
import com.solmelio.ydrm.common.http.dao.BaseDao;
import com.solmelio.ydrm.common.http.httpfacade.Http;
import com.solmelio.ydrm.dao.dac.TokenDAC;
import com.solmelio.ydrm.dao.model.params.im.AddGroupMemberParams;
import com.solmelio.ydrm.dao.model.params.im.AddTopicContactParams;
import com.solmelio.ydrm.dao.model.params.im.CreatTeamTaskParams;
import com.solmelio.ydrm.dao.model.params.im.GetTopContactParams;
import com.solmelio.ydrm.dao.model.params.im.TeamManuscriptListParams;
import com.solmelio.ydrm.dao.model.params.im.TeamMaterialParams;
import com.solmelio.ydrm.dao.model.params.im.UploadTeamMaterialParams;
import com.solmelio.ydrm.dao.model.params.work.ResidueParams;
import com.solmelio.ydrm.dao.model.response.im.ImSourceListResponse;
import com.solmelio.ydrm.dao.model.response.im.UploadMaterialResult;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.model.response.work.ResidueTimeResponse;

import java.util.List;

public class ImDao extends BaseDao {

    public ImDao(Context context, IDacConfig config) {
        super(context, config);
    }


    /**
     * 获取剩余时间接口
     */
    public ResidueTimeResponse getResidueTime(ResidueParams params) {
        String url = "mtwgateway/mtwApi/communication/residueTime";
        // A new TokenDAC is built for every call, and the path is passed as its service URL.
        TokenDAC dac = new TokenDAC(url, mConfig);
        return dac.executeData(ResidueTimeResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 添加会话成员接口
     */
    public BaseResponse addGrpupMember(AddGroupMemberParams params){
        String url = "mtwgateway/rmcbGroupApi/center/task/addTaskExecutor";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // The method name keeps its spelling because callers use it as it stands.
        return dac.executeData(BaseResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 添加常用联系人接口
     */
    public BaseResponse addTopContact(AddTopicContactParams params){
        String url = "mtwgateway/rmcbConfigApi/center/mail/addUserContacts";
        TokenDAC dac = new TokenDAC(url, mConfig);
        return dac.executeData(BaseResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * 常用联系人列表接口
     */
    public ReporterListBean getTopContact(GetTopContactParams params){
        String url = "mtwgateway/rmcbConfigApi/center/mail/getUserContacts";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // Frequent contacts come back as ReporterListBean, not as their own response type.
        return dac.executeData(ReporterListBean.class, CommandType.POST, params.getMap());
    }

    /**
     * 删除常用联系人接口
     */
    public BaseResponse delTopContact(AddTopicContactParams params){
        String url = "mtwgateway/rmcbConfigApi/center/mail/delUserContacts";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // Takes the same AddTopicContactParams as addTopContact, so adding and deleting send the
        // same fields.
        return dac.executeData(BaseResponse.class, CommandType.POST, params.getMap());
    }


    /**
     * 话题创建/修改任务接口
     */
    public BaseResponse createTeamTask(CreatTeamTaskParams params){
        String url = "mtwgateway/rmcbGroupApi/center/task/saveTask";
        TokenDAC dac = new TokenDAC(url, mConfig);
        // The same endpoint both creates and modifies a task, depending on what the params map
        // holds.
        return dac.executeData(BaseResponse.class, CommandType.POST, params.getMap());
    }


    /**
     * im会话稿件列表接口
     */
    public ManuscriptListResponse getTeamManusList(TeamManuscriptListParams params){
        String url = "mtwgateway/rmcbGroupApi/center/resource/manuscriptCmsAndEditorList";
        TokenDAC dac = new TokenDAC(url, mConfig);
        return dac.executeData(ManuscriptListResponse.class, CommandType.POST, params.getMap());
    }


    /**
     * im会话素材列表接口
     */
    public ImSourceListResponse getTeamMaterialList(TeamMaterialParams params){
        String url = "mtwgateway/rmcbGroupApi/center/resource/attachList";
        TokenDAC dac = new TokenDAC(url, mConfig);
        return dac.executeData(ImSourceListResponse.class, CommandType.POST, params.getMap());
    }


    /**
     * 上传本地素材到团队话题下
     */
    public UploadMaterialResult uploadTeamMaterialList(UploadTeamMaterialParams params, Http.PostFileRequestBuilder.ProcessCallback callback){
        String url = "mtwgateway/rmcbGroupApi/center/resource/uploadTaskResource";
        TokenDAC dac = new TokenDAC(url, mConfig);
        List<String> filePaths = params.getFilePaths();
        // When the list is null or empty, the method returns null without sending a request, so
        // callers must handle null as well as a failed reply.
        if (filePaths == null || filePaths.isEmpty()) {
            return null;
        }
        // The files go under the key files as a list of paths, and the progress callback goes
        // under call.
        DataParameter dataParameter = dac.createParameter("files", filePaths);
        DataParameter callBackParameter = dac.createParameter("call", callback);
        // The map fields and both parameters go in one POSTFILE request.
        return dac.executeData(UploadMaterialResult.class,
                CommandType.POSTFILE, params.getMap(), dataParameter, callBackParameter);
    }




}
