/*
 * Edits a team's name. The current name and team id arrive as intent extras and prefill the text
 * field. Saving sends the trimmed text to the NIM team service, but only if it differs from the
 * current name and is not empty. On success a `ModifyGroupNameEvent` carrying the new name is
 * posted on the default EventBus and the page closes; on failure a toast shows the response code
 * and the page stays open.
 */
package com.solmelio.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.events.ModifyGroupNameEvent;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改群聊名称
 */
public class ModifyGroupNameActivity extends BaseActivity {
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.name_et)
    EditText nameEt;
    @BindView(R2.id.clear_iv)
    ImageView clearIv;

    private String groupId;
    /**
     * Name at launch; `modifyName` compares the edited text against it and calls `equals` on it,
     * so it must be non-null.
     */
    private String groupName;

    public static void start(Activity activity, String groupId, String groupName) {
        Intent intent = new Intent();
        intent.setClass(activity, ModifyGroupNameActivity.class);
        intent.putExtra("extra_group_id", groupId);
        intent.putExtra("extra_group_name", groupName);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_group_name;
    }

    @Override
    protected void initData() {
        initToolbar();
        groupId = getIntent().getStringExtra("extra_group_id");
        groupName = getIntent().getStringExtra("extra_group_name");
        nameEt.setText(groupName);
    }

    private void initToolbar() {
        setHeader(R.drawable.icon_close_left, getString(R.string.group_name), getString(R.string.save));
        leftBtn.setOnClickListener(v -> {
            finish();
            // Hides the soft keyboard as well as closing, so it does not stay open over the
            // previous screen.
            showKeyboard(false);
        });
        rightTv.setOnClickListener(v -> {
            modifyName();
            showKeyboard(false);
        });
        clearIv.setOnClickListener(v -> {
            // Clears only the field; nothing is sent until the user saves.
            nameEt.setText("");
        });
    }

    private void modifyName() {
        // The text is trimmed before both checks, so "  Team " is treated as "Team", and a field
        // holding only spaces counts as empty.
        String name = nameEt.getText().toString().trim();
        if (groupName.equals(name)) {
            HToast.showShort(R.string.group_name_no_changed);
            return;
        }
        if (!TextUtils.isEmpty(name)) {
            NIMClient.getService(TeamService.class).updateTeam(groupId,
                    TeamFieldEnum.Name, name).setCallback(new RequestCallbackWrapper<Void>() {
                @Override
                public void onResult(int code, Void result, Throwable exception) {
                    if (code == ResponseCode.RES_SUCCESS) {
                        HToast.showShort(R.string.modify_group_name_success);
                        EventBus.getDefault().post(new ModifyGroupNameEvent(name));
                        finish();
                    } else {
                        // The failure string is a format pattern that takes the integer response
                        // code.
                        HToast.showShort(String.format(getResources().getString(R.string.modify_group_name_failed), code));
                    }
                }
            });
        } else {
            HToast.showShort(R.string.group_name_no_empty);
        }
    }
}
