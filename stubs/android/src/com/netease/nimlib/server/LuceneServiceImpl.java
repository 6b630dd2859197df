/* Stand-in for the NetEase IM SDK (not served by any registry): LuceneService over the messages the server holds. */
package com.netease.nimlib.server;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.LuceneService;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.ArrayList;
import java.util.List;

class LuceneServiceImpl implements LuceneService {

    private final ImServer server;

    LuceneServiceImpl(ImServer server) {
        this.server = server;
    }

    @Override
    public InvocationFuture<List<MsgIndexRecord>> searchSessionPage(String keyword, SessionTypeEnum sessionType,
                                                                    String sessionId, MsgIndexRecord anchor, int limit) {
        List<MsgIndexRecord> page = new ArrayList<>();
        synchronized (server) {
            String account = server.account;
            if (account == null) {
                return Call.exception(new IllegalStateException("not logged in"));
            }
            // before the anchor is found, nothing is taken
            boolean taking = anchor == null;
            for (int i = server.messages.size() - 1; i >= 0 && page.size() < limit; i--) {
                MessageImpl msg = server.messages.get(i);
                if (!taking) {
                    taking = msg == anchor.getMessage();
                    continue;
                }
                if (msg.sessionType != sessionType || !server.visible(msg, account)
                        || !sessionId.equals(ImServer.contactId(msg, account))) {
                    continue;
                }
                if (!TextUtils.isEmpty(keyword) && msg.content != null && msg.content.contains(keyword)) {
                    page.add(new MsgIndexRecord(msg));
                }
            }
        }
        return Call.success(page);
    }
}
