/*
 * Drives the app under Robolectric as a user would, through the real screens: log in, tap the main
 * screen's "+", write in the editor, then save through the channel and department dialog. Outcomes
 * are checked in the gateway's seeded store, read back with manuscript(). The static helpers
 * mainScreen, plus, shown, find and detail are package-visible, and the other tests in this
 * package build on them. A step that loads a page or calls the gateway is followed by
 * Host.waitUntil on a screen, a text or a stored value, never by a fixed assertion.
 */
package com.solmelio.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.solmelio.gateway.WorkData;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptResponse;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.testing.HostWebPage;
import com.solmelio.ydrm.user.activities.LoginActivity;
import com.solmelio.ydrm.work.activity.CreateManusActivity;
import com.solmelio.ydrm.work.activity.EditorActivity;
import com.solmelio.ydrm.work.activity.ManuscriptActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** 写稿 from the main screen's "+" window (the editor, an upload into it, the manuscript saved) and the editor of an existing one. */
@RunWith(RobolectricTestRunner.class)
public class CreateManuscriptTest {
    /**
     * Each test gets its own gateway, and store().area reads back what the app sent to it.
     */
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    /** Logged in as 13800000001 (张明), on the main screen. */
    static Device mainScreen() {
        // Launches the app, accepts the first-run prompt with "同意", then fills the phone and
        // password fields.
        Device d = new Device().launch().click("同意");
        d.type("user_phone", "13800000001").type("user_pass", "abc123");
        // tv_selected is clicked only when it is not yet selected, so login goes ahead with it
        // selected whatever state the screen opens in.
        if (!d.view("tv_selected").isSelected()) d.clickId("tv_selected");
        // The slider sb_default must be slid before 登录 is clicked.
        d.slide("sb_default").click("登录");
        // Waits only for the login screen to leave the top, not for a particular main screen
        // class.
        Host.waitUntil(() -> !(d.settle().top() instanceof LoginActivity));
        return d;
    }

    /** Taps the main screen's "+" (the bottom bar's middle tab, which shows no name). */
    static Device plus(Device d) {
        // Collects every bottom-bar label named tv_foot_name in depth-first tree order, so index 2
        // below is the third label.
        List<View> names = new ArrayList<>();
        for (TextView v : find(d.top().getWindow().getDecorView(), TextView.class)) {
            // The id check skips views without an id (View.NO_ID is -1), for which
            // getResourceEntryName would throw.
            if (v.getId() > 0 && "tv_foot_name".equals(v.getResources().getResourceEntryName(v.getId()))) names.add(v);
        }
        // The label itself may not take clicks, so the loop that follows climbs parents until it
        // finds the clickable tab container and clicks that.
        View tab = names.get(2);
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        return d.settle();
    }

    /** The shown text view of the top screen that shows text. */
    static View shown(Device d, String text) {
        // Returns the first visible TextView in tree order whose whole text equals the argument;
        // partial matches are not accepted.
        for (TextView v : find(d.top().getWindow().getDecorView(), TextView.class)) {
            if (v.isShown() && text.equals(v.getText().toString())) return v;
        }
        // The message lists every text on the screen, so a failing lookup shows what was there
        // instead.
        throw new IllegalArgumentException("no " + text + " on " + d.texts());
    }

    /**
     * Pre-order depth-first walk: a matching parent comes before its matching children, and an
     * empty list comes back when nothing matches.
     */
    static <T> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The detail of a manuscript, read as the detail screen reads it. */
    static ManuscriptResponse detail(String id) {
        ManscriptDetailParams params = new ManscriptDetailParams();
        params.setId(id);
        ManuscriptResponse[] detail = new ManuscriptResponse[1];
        // The data manager call runs on its own thread, and the test polls until that thread ends.
        // The one-element array lets the lambda hand back a result. If the call throws, the thread
        // dies and null is returned.
        Thread load = new Thread(() -> detail[0] = LogicDataManager.getInstance(RuntimeEnvironment.getApplication()).requestManuscriptDetail(params));
        load.start();
        Host.waitUntil(() -> !load.isAlive());
        return detail[0];
    }

    /**
     * Returns the first stored manuscript with exactly this title, or null, so a test can poll
     * until a save arrives.
     */
    private WorkData.Manuscript manuscript(String title) {
        WorkData work = gateway.store().area("work-seed.json", WorkData.class);
        // Iterates while holding the lock of the store's WorkData object, so the loop does not
        // interleave with other code that locks the same object.
        synchronized (work) {
            for (WorkData.Manuscript m : work.manuscripts) if (title.equals(m.title)) return m;
        }
        return null;
    }

    /** 写稿 open, its editor page loaded. */
    private static Device writing() {
        // "文字" in the "+" window opens the editor. Its web page counts as loaded once the body can
        // be read, which is not null.
        Device d = plus(mainScreen());
        d.click("文字");
        Host.waitUntil(() -> HostWebPage.body(d.settle().view("webView")) != null);
        return d;
    }

    @Test
    public void aManuscriptIsWrittenWithAPictureAndSaved() throws Exception {
        // Writes a 40×30 PNG into the app's external files directory so there is an image on the
        // device to pick.
        File image = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "site.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        Device d = writing();
        d.type("ed_new_title", "新区开工").type("webView", "今天上午，新区三个项目同时开工。");
        // the page's 图片: one picture picked and uploaded into the body
        d.click("图片");
        // The first GridView on the top screen is the picker, and item 0 is the picture that gets
        // picked.
        GridView grid = find(d.top().getWindow().getDecorView(), GridView.class).get(0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The upload has finished once the body holds an img whose src starts with the gateway's
        // base URL.
        Host.waitUntil(() -> HostWebPage.body(d.settle().view("webView")).contains("<img src=\"" + gateway.baseUrl()));

        // The first 保存 opens the save dialog, which is on screen once 原稿 shows. The department is
        // then chosen through tv_select_tag, and the dialog's own 保存 sends the manuscript.
        d.click("保存");
        Host.waitUntil(() -> d.settle().texts().contains("原稿"));
        d.click("原稿").clickId("tv_select_tag");
        Host.waitUntil(() -> d.settle().texts().contains("编辑部"));
        d.click("编辑部").click("确定").click("保存");
        Host.waitUntil(() -> manuscript("新区开工") != null);
        WorkData.Manuscript m = manuscript("新区开工");
        // 编辑部 is expected to be stored as department d2.
        assertEquals("d2", m.deptId);
        // The typed text arrives wrapped in <p> and is followed by the uploaded image. The message
        // shows the actual content if the check fails.
        assertTrue(m.content, m.content.startsWith("<p>今天上午，新区三个项目同时开工。</p><img src=\"" + gateway.baseUrl()));
        // The single attachment is the uploaded picture.
        assertEquals(1, m.attaches.size());
        Host.waitUntil(() -> !(d.settle().top() instanceof CreateManusActivity));
    }

    @Test
    public void theSaveDialogRefusesWithoutAChannelOrADepartment() {
        Device d = writing();
        d.type("ed_new_title", "新区开工").type("webView", "今天上午，新区三个项目同时开工。");
        // This 保存 is the editor's own and opens the dialog. The next 保存 is the dialog's.
        d.click("保存");
        Host.waitUntil(() -> d.settle().texts().contains("原稿"));
        // the dialog opens on 快讯 with nothing chosen
        d.click("保存");
        assertEquals("请选择频道", d.newToast());
        // a channel chosen under 快讯 is no department under 原稿
        d.clickId("tv_select_tag");
        Host.waitUntil(() -> d.settle().texts().contains("新闻"));
        d.click("新闻").click("本地").click("确定");
        // After switching to 原稿 the dialog is submitted with 提交. It refuses, so the editor stays
        // on top and nothing reaches the store.
        d.click("原稿").click("提交");
        assertEquals("请选择部门", d.newToast());
        assertTrue(d.top() instanceof CreateManusActivity);
        assertNull(manuscript("新区开工"));
    }

    @Test
    public void anExistingManuscriptIsEditedAndSaved() {
        // 我的稿件 → the manuscript's detail → 编辑: the editor with its title, body and id
        Device d = ManuscriptListTest.manuscripts();
        ManuscriptListTest.scrollTo(d, "城市更新：老街新貌").click("城市更新：老街新貌");
        Host.waitUntil(() -> d.settle().texts().contains("编辑"));
        d.click("编辑");
        // Waits for both the editor and its loaded body, which contains 骑楼, before typing over the
        // title and body.
        Host.waitUntil(() -> d.settle().top() instanceof EditorActivity && HostWebPage.body(d.view("webView")).contains("骑楼"));

        d.type("ed_new_title", "老街新貌：骑楼回来了").type("webView", "改造后的老街恢复了骑楼立面。");
        // Editing an existing manuscript saves with one tap: the test only waits for the editor to
        // close.
        d.click("保存");
        Host.waitUntil(() -> !(d.settle().top() instanceof EditorActivity));
        WorkData.Manuscript m = manuscript("老街新貌：骑楼回来了");
        // The same id m1003 shows that the edit updated the manuscript rather than creating a new
        // one.
        assertEquals("m1003", m.id);
        assertEquals("<p>改造后的老街恢复了骑楼立面。</p>", m.content);
        // The description was not touched in the editor and keeps its stored value.
        assertEquals("城市更新系列报道之一", m.description);
        // 我的稿件 shows the new title
        d.back();
        assertTrue(d.top() instanceof ManuscriptActivity);
        assertTrue(ManuscriptListTest.listed(d).contains("老街新貌：骑楼回来了"));
    }

    @Test
    public void aManuscriptNeedsATitleAndABody() {
        Device d = writing();
        // The title is left empty, so the first save is refused before the body is checked.
        d.type("webView", "只有正文");
        d.click("保存");
        assertEquals("请输入标题", d.newToast());
        // Pauses 900 ms before the next round of typing and saving.
        Host.idle(900);
        d.type("ed_new_title", "只有标题").type("webView", "");
        d.click("保存");
        // Polled rather than asserted at once, since this second refusal may come after the web
        // page's body is read.
        Host.waitUntil(() -> "请输入正文".equals(d.newToast()));
        // 原稿 never appears, so the save dialog did not open.
        assertFalse(d.texts().contains("原稿"));
    }
}
