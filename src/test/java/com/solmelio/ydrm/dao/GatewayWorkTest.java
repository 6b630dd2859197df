/*
 * setUp logs in as u1001 through UserLoginPresenter, pushes the cached timestamp forward and
 * caches the user, so every presenter call in the tests runs as that user. Requests go through the
 * running LogicService to the GatewayRule gateway. All view callbacks append to one replies list,
 * and await returns the first reply produced by a request. The list test pins which manuscripts
 * each list type returns for paging and filters; the second test saves a manuscript, finds it
 * again and round-trips an uploaded file's bytes.
 */
package com.solmelio.ydrm.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.MD5Utils;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.BaseParam;
import com.solmelio.ydrm.dao.model.params.user.UserLoginParams;
import com.solmelio.ydrm.dao.model.params.work.DeptMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.EditParams;
import com.solmelio.ydrm.dao.model.params.work.MyMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.PublicMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.RemindMeMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.UploadFileParams;
import com.solmelio.ydrm.dao.model.response.user.CheckFirstLoginReponse;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.model.response.work.ManusItemBean;
import com.solmelio.ydrm.dao.model.response.work.ManusListReponse;
import com.solmelio.ydrm.dao.model.response.work.UploadResult;
import com.solmelio.ydrm.dao.presenter.user.UserLoginPresenter;
import com.solmelio.ydrm.dao.presenter.work.ContentFragmentPresenter;
import com.solmelio.ydrm.dao.presenter.work.EditorSavePresenter;
import com.solmelio.ydrm.dao.presenter.work.UploadFilesPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.work.ContentFragmentWrapper;
import com.solmelio.ydrm.dao.wrapper.work.EditorSaveWrapper;
import com.solmelio.ydrm.dao.wrapper.work.UploadFilesWrapper;
import com.solmelio.ydrm.dao.wrapper.user.UserLoginWrapper;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/** The manuscript lists, save and upload, made through the app's presenters as user u1001, answered by the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GatewayWorkTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();
    private final List<Object> replies = new ArrayList<>();

    private final ContentFragmentWrapper.View listView = new ContentFragmentWrapper.View() {
        @Override public void handleListResult(BaseResponse res) { replies.add(res); }
        // List errors can arrive through either error callback, and both record the same "code
        // msg" form.
        @Override public void handleErrorResult(String type, int code, String msg) { replies.add(code + " " + msg); }
        @Override public void setPresenter(ContentFragmentWrapper.Presenter presenter) { }
        @Override public <T extends BaseLogic> void handleError(Class<T> logic, int code, String msg) { replies.add(code + " " + msg); }
    };

    @Before
    public void setUp() {
        Host.startLogicService();
        UserLoginParams params = new UserLoginParams();
        params.setTelephone("13800000001");
        params.setPassword(MD5Utils.getMD5("abc123"));
        params.setFlag(true);
        // This login view records only the success object, or a bare message on error, so a failed
        // login makes the cast to LoginBean throw and setUp fail.
        LoginBean user = (LoginBean) await(() -> new UserLoginPresenter(RuntimeEnvironment.getApplication(), new UserLoginWrapper.View() {
            @Override public void handleLoginSuccess(LoginBean res) { replies.add(res); }
            @Override public void handleCheckFirstPass(CheckFirstLoginReponse body) { }
            @Override public void setPresenter(UserLoginWrapper.Presenter presenter) { }
            @Override public <T extends BaseLogic> void handleError(Class<T> logic, int code, String msg) { replies.add(msg); }
        }).login(params));
        // Moves the cached timestamp forward by (expires - 3600) seconds expressed in ms, e.g.
        // 3,600,000 ms when expires is 7200.
        user.setTimestamp(user.getTimestamp() + (user.getExpires() - 3600L) * 1000L);
        user.setPhone("13800000001");
        user.setPassWord(MD5Utils.getMD5("abc123"));
        // UserCache is a shared singleton, and this class never clears the user it stores here.
        UserCache.getInstance().setUserInfo(user);
    }

    /**
     * Assumes one reply per request: the wait ends at the first new entry, and the newest entry is
     * returned.
     */
    private Object await(Runnable request) {
        int before = replies.size();
        request.run();
        Host.waitUntil(() -> replies.size() > before);
        return replies.get(replies.size() - 1);
    }

    private ManusListReponse list(EnumFragment type, BaseParam params) {
        // The enum's name selects which list the presenter requests; the params object carries
        // paging and filters.
        ContentFragmentPresenter presenter = new ContentFragmentPresenter(RuntimeEnvironment.getApplication(), listView, type.name());
        return (ManusListReponse) await(() -> presenter.requestListResult(params));
    }

    private static String ids(ManusListReponse page) {
        // A TreeSet sorts the ids and drops repeats, so the check ignores server order; toString
        // gives the bracketed form, e.g. [m1003, m1004].
        TreeSet<String> ids = new TreeSet<>();
        for (ManusItemBean item : page.getList()) {
            ids.add(item.getId());
        }
        return ids.toString();
    }

    @Test
    public void listsFollowTheUserAndThePageAndFilters() {
        MyMaunsParams mine = new MyMaunsParams();
        mine.setPageNum(1);
        mine.setPageSize(3);
        ManusListReponse first = list(EnumFragment.MY_MANUS, mine);
        // Four manuscripts at page size 3 give 2 pages: three on page 1 and m1003 alone on page 2.
        assertEquals(2, first.getPages());
        assertEquals("[m1004, m1005, m1006]", ids(first));
        // The same params object is reused, and only the page number changes.
        mine.setPageNum(2);
        assertEquals("[m1003]", ids(list(EnumFragment.MY_MANUS, mine)));

        DeptMaunsParams dept = new DeptMaunsParams();
        dept.setPageNum(1);
        dept.setPageSize(10);
        // An empty dept filter returns the same four manuscripts as the user's own list, while d3
        // returns a different pair.
        dept.setDeptIds("");
        assertEquals("[m1003, m1004, m1005, m1006]", ids(list(EnumFragment.DEPT_MANUS, dept)));
        dept.setDeptIds("d3");
        assertEquals("[m1007, m1008]", ids(list(EnumFragment.DEPT_MANUS, dept)));

        PublicMaunsParams pub = new PublicMaunsParams();
        pub.setPageNum(1);
        pub.setPageSize(10);
        assertEquals("[m1001, m1004, m1007]", ids(list(EnumFragment.PUBLIC_MANUS, pub)));
        // Adding a type filter narrows the three public manuscripts to m1004.
        pub.setTypes("3");
        assertEquals("[m1004]", ids(list(EnumFragment.PUBLIC_MANUS, pub)));

        RemindMeMaunsParams remind = new RemindMeMaunsParams();
        remind.setPageNum(1);
        remind.setPageSize(10);
        // Keyword search over the remind-me list matches only m1007.
        remind.setKeyword("积水");
        assertEquals("[m1007]", ids(list(EnumFragment.REMIND_MANUS, remind)));
    }

    @Test
    public void savedManuscriptIsListedAndUploadedFileIsServed() throws Exception {
        EditorSavePresenter save = new EditorSavePresenter(RuntimeEnvironment.getApplication(), new EditorSaveWrapper.View() {
            @Override public void onRequestSuccess(CommonResponse res) { replies.add("saved " + res.status); }
            @Override public void setPresenter(EditorSaveWrapper.Presenter presenter) { }
            @Override public <T extends BaseLogic> void handleError(Class<T> logic, int code, String msg) { replies.add(code + " " + msg); }
        });
        EditParams params = new EditParams();
        params.setTitle("");
        params.setContent("<p>正文</p>");
        // An empty title is rejected with 406 through handleError; the later keyword search
        // finding a single match shows nothing was saved by this call.
        assertEquals("406 请输入标题", await(() -> save.handleEditSave(params)));
        params.setTitle("测试稿件");
        assertEquals("saved 200", await(() -> save.handleEditSave(params)));
        MyMaunsParams mine = new MyMaunsParams();
        mine.setPageNum(1);
        mine.setPageSize(10);
        mine.setKeyword("测试");
        // The saved title contains the search keyword, so the new manuscript appears in the user's
        // own list with state 0.
        ManusListReponse found = list(EnumFragment.MY_MANUS, mine);
        assertEquals(1, found.getList().size());
        assertEquals(0, found.getList().get(0).getState());

        File picture = File.createTempFile("shot", ".png");
        // The file content that the served URL must return byte for byte.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        UploadFilesPresenter upload = new UploadFilesPresenter(RuntimeEnvironment.getApplication(), new UploadFilesWrapper.View() {
            @Override public void handleUploadFiles(UploadResult res) { replies.add(res); }
            @Override public void handleDeleteResult(BaseResponse res) { }
            @Override public void handleUploadProcess(long current, long total, boolean done) { }
            @Override public void setPresenter(UploadFilesWrapper.Presenter presenter) { }
            @Override public <T extends BaseLogic> void handleError(Class<T> logic, int code, String msg) { replies.add(code + " " + msg); }
        });
        UploadFileParams files = new UploadFileParams();
        files.setFilePaths(Collections.singletonList(picture.getPath()));
        files.setType(1);
        files.setUpload(true);
        // The upload result's path is a URL the gateway serves, and reading it back checks that
        // the stored bytes match what was sent.
        UploadResult result = (UploadResult) await(() -> upload.uploadFiles(files));
        try (InputStream in = new URL(result.getPath()).openStream()) {
            // readAllBytes needs Java 9 or later on the test JVM.
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
