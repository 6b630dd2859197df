/* Stand-in for the NetEase IM UIKit (not served by any registry): what a chat screen adds to the kit's session page. */
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {

    /** extra buttons of the input panel's "more" grid, after the page's own */
    public ArrayList<BaseAction> actions;

    /** Results of activities the page's actions started. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Asked before each send; false keeps the message back. */
    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    /** The attachment for a sticker picked from the sticker panel. */
    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }
}
