/* Stand-in for the NetEase IM UIKit (not served by any registry): what the session page does for its panels and actions. */
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {

    /** Sends the message in the page's session; false when it was kept back. */
    boolean sendMessage(IMMessage message);
}
