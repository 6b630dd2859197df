/*
 * Robolectric UI tests that drive the app's new media, material library, picture viewer, vehicle
 * and file pick screens through a Device helper, backed by an in-process gateway from GatewayRule.
 * Every test starts from CreateManuscriptTest.mainScreen() and moves by clicking texts or view
 * ids. Host.waitUntil polls until the expected activity is on top and its text has appeared,
 * because the screens load their data asynchronously. Results are then checked on the gateway
 * side, in the LiveData and WorkData areas of its store. The material tests first seed
 * WorkData.materials and the matching gateway files through material(), then open the library
 * through materials().
 */
package com.solmelio.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gateway.LiveData;
import com.solmelio.gateway.WorkData;
import com.solmelio.ydrm.core.filechoose.PickerManager;
import com.solmelio.ydrm.dao.model.response.work.TrafficBean;
import com.solmelio.ydrm.main.activity.MediaNumberActivity;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.testing.HostWebPage;
import com.solmelio.ydrm.work.activity.CreateManusActivity;
import com.solmelio.ydrm.work.activity.FileDownloadActivity;
import com.solmelio.ydrm.work.activity.FilePickActivity;
import com.solmelio.ydrm.work.activity.NewMediaExpressActivity;
import com.solmelio.ydrm.work.activity.NewMediaNumberActivity;
import com.solmelio.ydrm.work.activity.PicturesDetailsActivity;
import com.solmelio.ydrm.work.activity.TrafficActivity;
import com.solmelio.ydrm.work.activity.UserMaterialActivity;
import com.solmelio.ydrm.work.detail.AudioPlayActivity;
import com.solmelio.ydrm.work.detail.PhotoDetailActivity;
import com.solmelio.ydrm.work.detail.VideoSingleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

/** New media (quick news, media numbers), the material library and its viewers, vehicles and file pick, as 张明 (13800000001). */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own GatewayRule
     * and its own gateway store.
     */
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    /**
     * Reads the live-seed.json area of the gateway store, where the audit flag that
     * mediaContentIsListedOpenedAndAudited checks is kept.
     */
    private LiveData live() {
        return gateway.store().area("live-seed.json", LiveData.class);
    }

    /**
     * Reads the work-seed.json area, which holds the uploads, contents and materials that the
     * app's requests change.
     */
    private WorkData work() {
        return gateway.store().area("work-seed.json", WorkData.class);
    }

    /** Logged in, then the message tab's entry, waiting for the screen to show the text. */
    private static Device fromMessages(String entry, Class<? extends Activity> screen, String shown) {
        // Waiting for 新媒体号 first makes sure the main screen has filled in before scrollTo looks
        // for the entry.
        Device d = CreateManuscriptTest.mainScreen();
        Host.waitUntil(() -> d.settle().texts().contains("新媒体号"));
        d.scrollTo(entry).click(entry);
        // Both conditions are needed: the activity type alone can pass before its list has loaded,
        // and the text alone could still match the previous screen.
        Host.waitUntil(() -> screen.isInstance(d.settle().top()) && d.texts().contains(shown));
        return d;
    }

    /** One more picture of the quick news dialog's album, into its first empty slot. */
    private static void addPicture(Device d, int slot) {
        // Slot is 1-based for the image views but 0-based for the grid. For slot 2 it taps the
        // second iv_image view (index 2), then clicks grid position 1.
        d.clickId("iv_image", slot);
        GridView grid = CreateManuscriptTest.find(d.top().getWindow().getDecorView(), GridView.class).get(0);
        grid.performItemClick(grid.getChildAt(slot - 1), slot - 1, 0);
        // Closes the picker with its done button, which shows the selected count, then waits until
        // the quick news form is back on top.
        d.click("完成(1/1)");
        Host.waitUntil(() -> d.settle().top() instanceof CreateManusActivity && d.texts().contains("快讯"));
    }

    @Test
    public void aQuickNewsIsSentWithItsPictures() throws Exception {
        // Two 40×30 RGB PNGs are written into the app's external files directory so the picture
        // grid has images to offer to addPicture.
        for (String name : new String[]{"a.png", "b.png"}) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png",
                    new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name));
        }
        Device d = CreateManuscriptTest.plus(CreateManuscriptTest.mainScreen()).click("文字");
        // Typing into the web editor only works once its page has a body, so the test waits for
        // that before calling type.
        Host.waitUntil(() -> HostWebPage.body(d.settle().view("webView")) != null);
        d.type("ed_new_title", "晚高峰出行提示").type("webView", "今晚东西大道施工。");
        d.click("保存");
        Host.waitUntil(() -> d.settle().texts().contains("快讯"));
        // Switches the saved text to the quick news form, then opens the channel tag dialog and
        // waits for its first-level entry 新闻.
        d.click("快讯").clickId("tv_select_tag");
        Host.waitUntil(() -> d.settle().texts().contains("新闻"));
        // the channel tree's lists: 新闻, then its first child 本地
        List<ListView> lists = CreateManuscriptTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // The first list is the parent level and the second list holds the clicked parent's
        // children. Each click takes position 0.
        lists.get(0).performItemClick(lists.get(0).getChildAt(0), 0, 0);
        lists.get(1).performItemClick(lists.get(1).getChildAt(0), 0, 0);
        d.click("确定");
        assertTrue(d.texts().contains("本地"));
        addPicture(d, 1);
        addPicture(d, 2);
        // Records the upload count before submitting, so the wait after deleting a picture can
        // expect exactly one fewer upload, for example 2 going to 1.
        int uploads = work().uploads.size();
        d.click("提交");
        // With two pictures, submitting is refused: the form accepts only one or three pictures.
        assertEquals("请选择一张或三张图片", d.newToast());
        d.clickId("btn_del", 2);
        Host.waitUntil(() -> work().uploads.size() == uploads - 1);
        d.click("提交");
        Host.waitUntil(() -> d.settle().texts().contains("是否确认提交审核？"));
        d.click("确定");
        Host.waitUntil(() -> !(d.settle().top() instanceof CreateManusActivity));
        // Assumes the content just submitted sits at index 0 of the gateway's contents list.
        WorkData.Content c = work().contents.get(0);
        assertEquals("晚高峰出行提示", c.title);
        // ch-city is the channel id behind the 本地 child chosen in the tag dialog.
        assertEquals("ch-city", c.channelId);
        // Only one picture remains after btn_del removed the second one.
        assertEquals(1, c.picList.size());
        // the message tab's 新媒体快发: the site's submitted quick news, the new one first
        d.scrollTo("新媒体快发").click("新媒体快发");
        Host.waitUntil(() -> d.settle().top() instanceof NewMediaExpressActivity && d.texts().contains("晚高峰出行提示"));
        java.util.Set<String> listed = ManuscriptListTest.listed(d);
        assertTrue(listed.toString(), listed.contains("早高峰路况")); // submitted earlier
        assertFalse(listed.contains("春日花海")); // a draft stays with its writer
    }

    @Test
    public void mediaContentIsListedOpenedAndAudited() {
        // The list must show both seeded media items; opening one shows its body text and the 审核通过
        // button.
        Device d = fromMessages("新媒体号", NewMediaNumberActivity.class, "老街改造进入新阶段");
        assertTrue(d.texts().contains("古镇春日游"));
        d.click("老街改造进入新阶段");
        Host.waitUntil(() -> d.settle().top() instanceof MediaNumberActivity && d.texts().contains("审核通过"));
        assertTrue(d.texts().contains("施工期间请绕行"));
        d.click("审核通过");
        // After the audit the button's text becomes 已审核, and the live store's mc1 has ischeck set
        // to 1.
        Host.waitUntil(() -> d.settle().texts().contains("已审核"));
        assertEquals("审核成功", d.newToast());
        assertEquals(1, live().mediaContent("mc1").ischeck);
    }

    @Test
    public void auditedContentCannotBeAuditedAgain() {
        Device d = fromMessages("新媒体号", NewMediaNumberActivity.class, "地铁三号线试运行");
        d.click("地铁三号线试运行");
        Host.waitUntil(() -> d.settle().top() instanceof MediaNumberActivity && d.texts().contains("已审核"));
        // For content that is already audited, the detail screen shows 已审核 and disables
        // tv_media_check, so it cannot be audited a second time.
        assertFalse(d.view("tv_media_check").isEnabled());
    }

    /** A material of the user, its file stored on the gateway. */
    private void material(String id, int type, String title, String path, String body) {
        // Builds a material record and stores its body under mtwgateway/files/ plus the same path,
        // so that opening or downloading it returns exactly those bytes.
        WorkData.Material m = new WorkData.Material();
        m.id = id;
        m.userId = "u1001";
        m.type = type;
        m.title = title;
        m.path = path;
        m.createtime = "2026-03-02 10:00:00";
        gateway.store().putFile("mtwgateway/files/" + path, "application/octet-stream", body.getBytes(StandardCharsets.UTF_8));
        // The list is added to while holding the WorkData object's monitor, as the other tests
        // here also do when they change the store.
        synchronized (work()) {
            work().materials.add(m);
        }
    }

    private Device materials() {
        // Types 0 to 3 give one picture, one video, one audio and one document. The a2 body "mp3"
        // is 3 bytes, the length that aMaterialIsDownloaded later expects.
        material("a1", 0, "会场全景", "work/material/a1.png", "png");
        material("a2", 2, "采访录音", "work/material/a2.mp3", "mp3");
        material("a3", 1, "现场视频", "work/material/a3.mp4", "mp4");
        material("a4", 3, "会议议程", "work/material/a4.pdf", "%PDF-1.4 agenda");
        Device d = ManuscriptListTest.workTab(CreateManuscriptTest.mainScreen(), "我的素材");
        d.click("我的素材");
        // The document's title shows that the seeded list has loaded.
        Host.waitUntil(() -> d.settle().top() instanceof UserMaterialActivity && d.texts().contains("会议议程"));
        return d;
    }

    @Test
    public void aMaterialIsRenamedAndAnotherDeleted() {
        Device d = materials();
        // A long press on an entry opens its menu, which offers 重命名 and 删除.
        d.hold("会场全景").click("重命名");
        d.type("ed_rename_file", "会场全景（上午）").click("确定");
        Host.waitUntil(() -> d.settle().texts().contains("会场全景（上午）"));
        // Index 0 is a1, the first material added, so the rename reached the gateway record.
        assertEquals("会场全景（上午）", work().materials.get(0).title);
        d.hold("采访录音").click("删除").click("确定");
        Host.waitUntil(() -> !d.settle().texts().contains("采访录音"));
        // Four seeded materials minus the deleted recording leaves 3.
        assertEquals(3, work().materials.size());
    }

    @Test
    public void anEmptyNameRenamesNothing() {
        Device d = materials();
        d.hold("会场全景").click("重命名");
        // An empty name is refused with a toast, and the stored title stays unchanged.
        d.type("ed_rename_file", "").click("确定");
        assertEquals("文件名不能为空", d.newToast());
        assertEquals("会场全景", work().materials.get(0).title);
    }

    @Test
    public void materialsOpenInTheirViewers() {
        Device d = materials();
        d.click("会场全景");
        Host.waitUntil(() -> d.settle().top() instanceof PicturesDetailsActivity);
        d.back();
        d.click("采访录音");
        Host.waitUntil(() -> d.settle().top() instanceof AudioPlayActivity && d.texts().contains("采访录音"));
        d.back();
        d.click("现场视频");
        Host.waitUntil(() -> d.settle().top() instanceof VideoSingleActivity);
        // The video view's URI ends with the stored file's name, a3.mp4.
        assertTrue(Shadows.shadowOf((android.widget.VideoView) d.view("video_view")).getVideoURIString().endsWith("a3.mp4"));
        d.back();
        d.click("会议议程");
        Host.waitUntil(() -> d.settle().top() instanceof FileDownloadActivity && d.texts().contains("打开文件"));
        // Opening the document downloads it into the external download directory, under the
        // material's title and without an extension.
        File saved = new File(d.top().getExternalFilesDir("download"), "会议议程");
        assertTrue(saved.isFile());
    }

    @Test
    public void aMaterialIsDownloaded() {
        Device d = materials();
        d.clickId("my_material_btn", 2); // 采访录音's 下载
        Host.waitUntil(() -> d.settle().top() instanceof FileDownloadActivity && d.texts().contains("打开文件"));
        // The saved file's length, 3, equals the UTF-8 byte count of the body "mp3" seeded for a2.
        assertEquals(3, new File(d.top().getExternalFilesDir("download"), "采访录音").length());
    }

    @Test
    public void picturesSwipeOneBigAtATime() {
        Device d = CreateManuscriptTest.mainScreen();
        // Builds a comma-separated list of two picture URLs. The 0-based photo_index 1 opens the
        // second one, so the counter reads 2/2, and moving the pager to item 0 gives 1/2.
        ARouter.getInstance().build("/work/photoDetail")
                .withString("picString", gateway.baseUrl() + "a.png," + gateway.baseUrl() + "b.png")
                .withInt("photo_index", 1).navigation(d.top());
        Host.waitUntil(() -> d.settle().top() instanceof PhotoDetailActivity && d.texts().contains("2/2"));
        ((android.support.v4.view.ViewPager) d.view("vp_photo")).setCurrentItem(0);
        assertTrue(d.settle().texts().contains("1/2"));
        // left_btn closes the viewer.
        d.clickId("left_btn");
        assertFalse(d.settle().top() instanceof PhotoDetailActivity);
    }

    @Test
    public void aVehicleIsPickedFromTheList() {
        Device d = CreateManuscriptTest.mainScreen();
        // Starting the activity for a result (request code 7) lets the vehicle list hand back the
        // chosen vehicle.
        d.top().startActivityForResult(new Intent(d.top(), TrafficActivity.class), 7);
        Host.waitUntil(() -> d.settle().top() instanceof TrafficActivity && d.texts().contains("转播车 B-002"));
        // At this point the top activity is the TrafficActivity itself. The result intent is
        // therefore read from it, and isFinishing shows that one tap closes it.
        Activity caller = d.top();
        d.click("转播车 B-002");
        assertTrue(caller.isFinishing());
        Intent result = Shadows.shadowOf(caller).getResultIntent();
        // The use_car extra is a parcelable TrafficBean, and the chosen vehicle's code is "2".
        assertEquals("2", ((TrafficBean) result.getParcelableExtra("use_car")).getCode());
    }

    @Test
    public void aDocumentIsPickedFromStorage() throws Exception {
        // Writes one PDF and one PNG into a docs folder on external storage. Marking the storage
        // as mounted lets the picker list that storage, and setMaxCount(1) limits the choice to
        // one file.
        File dir = new File(Environment.getExternalStorageDirectory(), "docs");
        dir.mkdirs();
        Files.write(new File(dir, "议程.pdf").toPath(), new byte[]{1});
        Files.write(new File(dir, "合影.png").toPath(), new byte[]{1});
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's card
        PickerManager.getInstance().setMaxCount(1);
        Device d = CreateManuscriptTest.mainScreen();
        d.top().startActivity(new Intent(d.top(), FilePickActivity.class));
        Host.waitUntil(() -> d.settle().top() instanceof FilePickActivity && d.texts().contains("docs"));
        d.click("docs");
        assertFalse(d.settle().texts().contains("合影.png")); // not a document type
        d.click("议程.pdf").click("确定");
        // The picked files are held on the PickerManager instance, not on the activity, so the
        // test reads them from there.
        List<com.solmelio.ydrm.core.filechoose.FileEntity> picked = PickerManager.getInstance().files;
        assertEquals(1, picked.size());
        assertTrue(picked.get(0).getPath().endsWith("docs/议程.pdf"));
        // Clears the shared list so the pick does not carry over to later use of the same
        // PickerManager instance.
        picked.clear();
    }
}
