/*
 * Robolectric tests for uploading pictures as user material. picked() writes two PNGs, picks both
 * in the "+" window's 图集 and lands on PhotoMaterialActivity, which has one et_title field per
 * picture. titles() finds those fields by their resource entry name. The tests then check the
 * gateway's WorkData materials after submitting, the rule that a title may not be empty, a draft
 * kept and submitted later, and a picture manuscript edit whose save depends on the manuscript
 * state held by the gateway.
 */
package com.solmelio.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gateway.WorkData;
import com.solmelio.ydrm.main.activity.MainActivity;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.work.activity.DraftsActivity;
import com.solmelio.ydrm.work.activity.PhotoMaterialActivity;
import com.solmelio.ydrm.work.activity.PictureManusEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** Pictures picked from the "+" window's 图集 and uploaded as material, also from a picture draft. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen: every picture's row is laid out
public class PhotoMaterialTest {
    /**
     * Each test gets a fresh gateway, so materials() starts empty and the size checks count only
     * this test's uploads.
     */
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    /** Two pictures picked in the "+" window's 图集: the material screen with both. */
    private static Device picked() throws Exception {
        // The same two 40×30 PNGs in the app's external files directory are what the 图集 grid
        // offers.
        for (String name : new String[]{"a.png", "b.png"}) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png",
                    new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name));
        }
        Device d = CreateManuscriptTest.plus(CreateManuscriptTest.mainScreen());
        d.click("图集");
        // Takes the first GridView in the top window, which is the picker's grid.
        GridView grid = CreateManuscriptTest.find(d.top().getWindow().getDecorView(), GridView.class).get(0);
        // the first cell takes a new shot; the pictures follow
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        // The done button shows 2 chosen out of at most 9. Pressing it leads to the material
        // screen.
        d.click("完成(2/9)");
        Host.waitUntil(() -> d.settle().top() instanceof PhotoMaterialActivity);
        assertEquals(2, titles(d).size());
        return d;
    }

    private static List<EditText> titles(Device d) {
        List<EditText> fields = CreateManuscriptTest.find(d.top().getWindow().getDecorView(), EditText.class);
        // Keeps only the fields whose id entry name is et_title, dropping any other EditText on
        // the screen.
        fields.removeIf(f -> !"et_title".equals(f.getResources().getResourceEntryName(f.getId())));
        return fields;
    }

    /**
     * The materials list of the work-seed.json area, read fresh on each call for polling.
     */
    private List<WorkData.Material> materials() {
        return gateway.store().area("work-seed.json", WorkData.class).materials;
    }

    @Test
    public void pickedPicturesAreUploadedWithTheirTitles() throws Exception {
        Device d = picked();
        titles(d).get(0).setText("会场");
        titles(d).get(1).setText("发言");
        d.click("提交");
        // Waits for both uploads. The title of the second picture ends up at index 0, so the list
        // holds them in the reverse of the screen order.
        Host.waitUntil(() -> materials().size() >= 2);
        assertEquals("发言", materials().get(0).title);
        assertEquals("会场", materials().get(1).title);
    }

    @Test
    public void aPictureWithoutATitleUploadsNothing() throws Exception {
        Device d = picked();
        titles(d).get(0).setText("会场");
        d.click("提交");
        // One empty title blocks the whole submit: nothing reaches the gateway and the screen
        // stays open.
        assertEquals("标题不能为空", d.newToast());
        assertTrue(materials().isEmpty());
        assertTrue(d.top() instanceof PhotoMaterialActivity);
    }

    @Test
    public void aPictureDraftIsKeptAndUploadedLater() throws Exception {
        Device d = picked();
        titles(d).get(0).setText("会场");
        titles(d).get(1).setText("发言");
        // 暂存 keeps both titles in a draft instead of uploading them.
        d.click("暂存");
        assertEquals("已保存到草稿箱", d.newToast());
        CreateManuscriptTest.plus(d).click("草稿");
        // The draft row's text holds 创建时间 together with a time, so the check runs on the joined
        // string rather than on whole list entries.
        Host.waitUntil(() -> d.settle().top() instanceof DraftsActivity && d.texts().toString().contains("创建时间"));
        // a picture draft has no title: it shows when it was made
        d.click("创建时间");
        Host.waitUntil(() -> d.settle().top() instanceof PhotoMaterialActivity);
        assertEquals("会场", titles(d).get(0).getText().toString());
        assertEquals("发言", titles(d).get(1).getText().toString());
        d.click("提交");
        Host.waitUntil(() -> materials().size() >= 2);
        // After a draft is submitted, the app returns to the drafts list.
        Host.waitUntil(() -> d.settle().top() instanceof DraftsActivity);
        d.back();
        CreateManuscriptTest.plus(d).click("草稿");
        // The check that the draft is gone is negative, so the test waits a fixed 500 ms instead
        // of polling.
        Host.idle(500);
        assertFalse(d.settle().texts().toString().contains("创建时间"));
    }

    @Test
    public void aPictureManuscriptIsEditedAndSaved() {
        WorkData work = gateway.store().area("work-seed.json", WorkData.class);
        synchronized (work) {
            // The state is changed while holding the store object's monitor.
            work.manuscript("m1004").state = 0; // a first draft, which its writer may edit
        }
        Device d = CreateManuscriptTest.mainScreen();
        // the detail screen's 编辑 opens a picture manuscript (type 3) with its detail
        ARouter.getInstance().build("/work/PictureManusEidtActivity").withString("id", "m1004")
                .withParcelable("manusBean", CreateManuscriptTest.detail("m1004")).navigation();
        Host.waitUntil(() -> d.settle().top() instanceof PictureManusEditActivity);
        assertEquals("两会现场图集", ((EditText) d.view("et_title")).getText().toString());

        d.type("et_title", "两会现场");
        titles(d).get(1).setText("开幕会");
        Host.idle(1100);
        // once it is submitted, the gateway refuses the save, and the screen says why and stays
        synchronized (work) {
            // Switching the manuscript to state 1 makes the next save fail.
            work.manuscript("m1004").state = 1;
        }
        d.click("保存");
        Host.waitUntil(() -> ShadowToast.showedToast("稿件已提交，不能修改"));
        assertTrue(ShadowToast.showedToast("稿件已提交，不能修改"));
        assertTrue(d.settle().top() instanceof PictureManusEditActivity);
        synchronized (work) {
            // Back to state 0, so the second save is accepted and the app returns to MainActivity.
            work.manuscript("m1004").state = 0;
        }
        Host.idle(1100);
        d.click("保存");
        Host.waitUntil(() -> d.settle().top() instanceof MainActivity);
        WorkData.Manuscript m = work.manuscript("m1004");
        assertEquals("两会现场", m.title);
        assertEquals("开幕会", m.attaches.get(0).name);
        // The second attachment was not edited, so it keeps the name it was seeded with.
        assertEquals("代表发言", m.attaches.get(1).name);
    }
}
