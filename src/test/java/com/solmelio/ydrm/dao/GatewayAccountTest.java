/*
 * Each test drives a real presenter against the GatewayRule gateway with the LogicService running,
 * and records every view callback, success or error, into one replies list. await runs a request
 * and waits until that list grows, then returns the newest entry. This lets a test treat each
 * asynchronous presenter call as a function that returns either a response object or a "code msg"
 * string.
 */
package com.solmelio.ydrm.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.MD5Utils;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.main.NewsFlashParams;
import com.solmelio.ydrm.dao.model.params.main.NoticeParams;
import com.solmelio.ydrm.dao.model.params.user.UserLoginParams;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashResponse;
import com.solmelio.ydrm.dao.model.response.user.CheckFirstLoginReponse;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.presenter.main.MoreNotifyListPresenter;
import com.solmelio.ydrm.dao.presenter.user.UserLoginPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.main.NotifyListActivityWrapper;
import com.solmelio.ydrm.dao.wrapper.user.UserLoginWrapper;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The account and notice calls, made through the app's presenters, answered by the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GatewayAccountTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();
    /**
     * Both views share this list in arrival order, and errors are stored as "code msg" strings so
     * tests can compare them alongside success objects.
     */
    private final List<Object> replies = new ArrayList<>();

    private final UserLoginWrapper.View loginView = new UserLoginWrapper.View() {
        @Override public void handleLoginSuccess(LoginBean res) { replies.add(res); }
        @Override public void handleCheckFirstPass(CheckFirstLoginReponse body) { replies.add(body); }
        @Override public void setPresenter(UserLoginWrapper.Presenter presenter) { }
        @Override public <T extends BaseLogic> void handleError(Class<T> logic, int code, String msg) { replies.add(code + " " + msg); }
    };

    private final NotifyListActivityWrapper.View noticeView = new NotifyListActivityWrapper.View() {
        @Override public void handleNewsFlashResult(NewsFlashResponse res) { replies.add(res); }
        @Override public void handleNewsFlashReadAll(BaseResponse res) { replies.add("read all " + res.status); }
        @Override public void handleNewsFlashClearAll(BaseResponse res) { replies.add("cleared " + res.status); }
        @Override public void handleNewsFlashReadOnly(BaseResponse res) { replies.add("read " + res.status); }
        @Override public void setPresenter(NotifyListActivityWrapper.Presenter presenter) { }
        @Override public <T extends BaseLogic> void handleError(Class<T> logic, int code, String msg) { replies.add(code + " " + msg); }
    };

    @Before
    public void setUp() {
        Host.startLogicService();
    }

    private Object await(Runnable request) {
        // Because the size is taken before the request runs, only a reply produced after this call
        // can end the wait; one reply per request is assumed, since the newest entry is returned.
        int before = replies.size();
        request.run();
        Host.waitUntil(() -> replies.size() > before);
        return replies.get(replies.size() - 1);
    }

    private Object login(String password) {
        UserLoginParams params = new UserLoginParams();
        params.setTelephone("13800000001");
        // The presenter receives the MD5 hash, not the plain password.
        params.setPassword(MD5Utils.getMD5(password));
        params.setFlag(true);
        UserLoginPresenter presenter = new UserLoginPresenter(RuntimeEnvironment.getApplication(), loginView);
        return await(() -> presenter.login(params));
    }

    @Test
    public void loginIsCheckedAgainstTheStoredPassword() {
        Object refused = login("wrong");
        // A wrong password comes back through handleError with code 403; if the reply differs, the
        // assert message prints the whole reply.
        assertTrue(String.valueOf(refused), refused.toString().startsWith("403 密码错误"));

        LoginBean user = (LoginBean) login("abc123");
        assertEquals("u1001", user.getUserId());
        // Only a non-empty token is checked, since the server chooses its value.
        assertFalse(user.getToken().isEmpty());
    }

    @Test
    public void noticesArePagedReadAndCleared() {
        // cached as LoginActivity caches it: renew an hour before the token expires
        LoginBean user = (LoginBean) login("abc123");
        // The timestamp is in ms and expires is in seconds: e.g. with expires 7200 the timestamp
        // moves forward by (7200-3600)*1000 = 3,600,000 ms.
        user.setTimestamp(user.getTimestamp() + (user.getExpires() - 3600L) * 1000L);
        user.setPhone("13800000001");
        user.setPassWord(MD5Utils.getMD5("abc123"));
        UserCache.getInstance().setUserInfo(user);
        MoreNotifyListPresenter notices = new MoreNotifyListPresenter(RuntimeEnvironment.getApplication(), noticeView);
        NewsFlashParams page = new NewsFlashParams();
        page.setPageNum(1);
        page.setPageSize(2);

        NewsFlashResponse first = (NewsFlashResponse) await(() -> notices.getNewsFlashList(page));
        assertEquals(2, first.getList().size());
        // A page size of 2 with 2 pages means the gateway holds 3 or 4 notices for this user.
        assertEquals(2, first.getPages());

        NoticeParams one = new NoticeParams();
        // Marks the first listed notice read by id before marking all read; the re-read then
        // checks that the first item's isread flag is 1.
        one.setId(first.getList().get(0).getId());
        assertEquals("read 200", await(() -> notices.requestNewsFlashReadOnly(one)));
        assertEquals("read all 200", await(() -> notices.requestNewsFlashReadAll(new CommonParam())));
        NewsFlashResponse reread = (NewsFlashResponse) await(() -> notices.getNewsFlashList(page));
        assertEquals(1, reread.getList().get(0).getIsread());

        assertEquals("cleared 200", await(() -> notices.requestNewsFlashClearAll(new CommonParam())));
        NewsFlashResponse empty = (NewsFlashResponse) await(() -> notices.getNewsFlashList(page));
        // After clearing, both an absent list and an empty list are accepted.
        assertTrue(empty.getList() == null || empty.getList().isEmpty());
    }
}
