/*
 * Inserts a draft for the cached user 7, lists it, deletes it and lists again, with
 * DraftsDaoManager doing all Room work asynchronously. Each listing goes through all, which turns
 * the queryAll callback into a blocking call.
 */
package com.solmelio.ydrm.dao;

import static org.junit.Assert.assertEquals;

import com.solmelio.ydrm.dao.manager.DraftsDaoManager;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.model.work.DraftsInfo;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Drafts are stored, listed per user and deleted through Room. */
@RunWith(RobolectricTestRunner.class)
public class DraftsDaoManagerTest {

    private static List<DraftsInfo> all(DraftsDaoManager drafts) {
        AtomicReference<List<DraftsInfo>> result = new AtomicReference<>();
        drafts.queryAll(result::set);
        // queryAll answers through a callback, so this polls until the result is set.
        Host.waitUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void draftsAreStoredListedAndDeleted() throws Exception {
        LoginBean user = new LoginBean();
        user.setUserId("7");
        UserCache.getInstance().setUserInfo(user);
        DraftsDaoManager drafts = DraftsDaoManager.getInstance(RuntimeEnvironment.getApplication());

        DraftsInfo draft = new DraftsInfo();
        draft.setTitle("flood report");
        draft.setCreateTime(1000L);
        drafts.insertDraft(draft);
        // Polls by re-querying until the insert is visible, because the test treats insertDraft as
        // returning before the write lands.
        Host.waitUntil(() -> all(drafts).size() == 1);

        List<DraftsInfo> listed = all(drafts);
        assertEquals(1, listed.size());
        assertEquals("flood report", listed.get(0).getTitle());
        // The draft never had a user id set, so this checks that the manager stamps it from
        // UserCache.
        assertEquals("7", listed.get(0).getUserId());

        drafts.delete(listed.get(0));
        Host.waitUntil(() -> all(drafts).isEmpty());
        assertEquals(0, all(drafts).size());
        // Resets the shared UserCache singleton so later tests start with no user.
        UserCache.getInstance().setUserInfo(null);
    }
}
