/* Stand-in for the NetEase IM SDK (not served by any registry): full-text search over the logged-in account's messages. */
package com.netease.nimlib.sdk.search;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.List;

public interface LuceneService {

    /**
     * Messages of one session whose text contains keyword, newest first, at most limit of them,
     * starting after anchor (null: from the newest).
     */
    InvocationFuture<List<MsgIndexRecord>> searchSessionPage(String keyword, SessionTypeEnum sessionType,
                                                             String sessionId, MsgIndexRecord anchor, int limit);
}
