/*
 * Loads a team's manuscript list and material list through two base-presenter requests, each
 * tagged with its own logic class. handleReply finds the request a reply belongs to by comparing
 * class names case-insensitively. It casts a successful reply to that list's response type before
 * passing it to the view. Failed replies from both requests go to the same handleError callback,
 * with the logic class identifying the source.
 */
package com.solmelio.ydrm.dao.presenter.im;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.im.GetTeamManusListLogic;
import com.solmelio.ydrm.dao.logic.im.GetTeamMaterialListLogic;
import com.solmelio.ydrm.dao.model.params.im.TeamManuscriptListParams;
import com.solmelio.ydrm.dao.model.params.im.TeamMaterialParams;
import com.solmelio.ydrm.dao.model.response.im.ImSourceListResponse;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.im.TeamResourceWrapper;

public class TeamResourceFragmentPresenter extends BasePresenter implements TeamResourceWrapper.Presenter {

    private TeamResourceWrapper.View mView;

    public TeamResourceFragmentPresenter(Context context, TeamResourceWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logic, T resp) {
        // equalsIgnoreCase is called on logic itself, so a null logic name throws. Names matching
        // neither class are ignored.
        if (logic.equalsIgnoreCase(GetTeamManusListLogic.class.getName())) {
            if (resp._success) {
                // The cast relies on GetTeamManusListLogic producing a ManuscriptListResponse. Any
                // other type throws ClassCastException.
                mView.handleManusList((ManuscriptListResponse) resp);
            } else {
                mView.handleError(GetTeamManusListLogic.class, resp._responseCode, resp._response);
            }
        } else if (logic.equalsIgnoreCase(GetTeamMaterialListLogic.class.getName())) {
            if (resp._success) {
                // The same rule holds here: GetTeamMaterialListLogic must produce an
                // ImSourceListResponse.
                mView.handleMaterialList((ImSourceListResponse) resp);
            } else {
                mView.handleError(GetTeamMaterialListLogic.class, resp._responseCode, resp._response);
            }
        }
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void requestManusList(TeamManuscriptListParams param) {
        // The key "create_team_manus" pairs with GetTeamManusListLogic. The class is what
        // handleReply matches against.
        request(param, "create_team_manus", GetTeamManusListLogic.class);
    }

    @Override
    public void requestMaterialList(TeamMaterialParams param) {
        // The key "create_team_material" pairs with GetTeamMaterialListLogic, which the second
        // branch of handleReply matches.
        request(param, "create_team_material", GetTeamMaterialListLogic.class);
    }

}
