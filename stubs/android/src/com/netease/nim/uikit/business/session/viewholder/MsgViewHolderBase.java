/* Stand-in for the NetEase IM UIKit (not served by any registry): one message row: the sender's name badge and name, a
   bubble (left for received, right for sent) holding the content the subclass inflates and binds, and the send state. */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** the whole row */
    protected View view;
    /** the message bound now */
    protected IMMessage message;

    private LinearLayout bodyLayout;
    private FrameLayout contentContainer;
    private TextView avatarTv;
    private TextView nameTv;
    private TextView alertTv;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** A tap on the bubble. */
    protected void onItemClick() {
    }

    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }

    /** Whether the row shows the sender and the bubble frame (false for notices). */
    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isReceivedMessage() {
        return !NimUIKit.getAccount().equalsIgnoreCase(message.getFromAccount());
    }

    /** Builds the row's views once; the adapter calls it with the inflated nim_message_item. */
    public final void create(View root) {
        view = root;
        context = root.getContext();
        bodyLayout = root.findViewById(R.id.message_item_body);
        contentContainer = root.findViewById(R.id.message_item_content);
        avatarTv = root.findViewById(R.id.message_item_portrait);
        nameTv = root.findViewById(R.id.message_item_nickname);
        alertTv = root.findViewById(R.id.message_item_alert);
        LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        inflateContentView();
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
    }

    /** Shows the message in the row. */
    public final void bind(IMMessage message) {
        this.message = message;
        boolean middle = isMiddleItem();
        boolean received = isReceivedMessage();
        avatarTv.setVisibility(middle ? View.GONE : View.VISIBLE);
        nameTv.setVisibility(middle ? View.GONE : View.VISIBLE);
        String name = UserInfoHelper.getUserDisplayName(message.getFromAccount());
        nameTv.setText(name);
        avatarTv.setText(TextUtils.isEmpty(name) ? "" : name.substring(Math.max(0, name.length() - 2)));
        bodyLayout.setGravity(middle ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);
        if (!middle) {
            contentContainer.setBackgroundResource(received ? leftBackground() : rightBackground());
        } else {
            contentContainer.setBackground(null);
        }
        MsgStatusEnum status = message.getStatus();
        alertTv.setVisibility(status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        bindContentView();
    }
}
