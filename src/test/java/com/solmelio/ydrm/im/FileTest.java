package com.solmelio.ydrm.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solmelio.gateway.Gateway;
import com.solmelio.gateway.ImData;
import com.solmelio.ydrm.im.activity.ChatDetailActivity;
import com.solmelio.ydrm.im.activity.FileDownloadActivity;
import com.solmelio.ydrm.im.activity.FileSubmitActivity;
import com.solmelio.ydrm.im.activity.GroupChatDetailActivity;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Files in chats: one sent from the device and opened, and a task group's material uploaded to the gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FileTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    /** A picture on the device, picked in the picker the taps in the action grid opened (its first cell takes a new shot). */
    private static File pick(Device d, String name, String... taps) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        d.clickId("button_more_function");
        for (String tap : taps) d.click(tap);
        Host.waitUntil(() -> grid(d.settle().top().getWindow().getDecorView()) != null);
        GridView grid = grid(d.top().getWindow().getDecorView());
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        d.click("完成(1/9)");
        return file;
    }

    /** 李华's chat → 文件: the file message shows; tapped, it downloads and opens in a viewer (fails once the file is gone). */
    @Test
    public void aFileSentInAChatShowsAndOpens() throws Exception {
        Device d = ImTest.teamwork().clickId("fg_left_btn");
        d.click("编辑部").click("李华").click("发消息");
        assertTrue(d.top() instanceof ChatDetailActivity);
        File file = pick(d, "会议纪要.png", "文件");
        Host.waitUntil(() -> d.settle().top() instanceof ChatDetailActivity && d.texts().contains("会议纪要.png"));

        d.click("会议纪要.png");
        assertTrue(d.top() instanceof FileDownloadActivity);
        assertTrue(d.texts().contains("会议纪要.png"));
        Host.waitUntil(() -> d.settle().texts().contains("打开文件"));
        d.view("open_file").performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/png", view.getType());
        assertEquals(file.getPath(), view.getData().getPath());
        // once the file is gone, the download fails and nothing can be opened
        d.back();
        assertTrue(file.delete());
        d.click("会议纪要.png");
        Host.waitUntil(() -> d.settle().texts().contains("下载失败"));
        assertTrue(!d.texts().contains("打开文件"));
    }

    /** A task group's 素材 → 图片 → 提交: the file is stored at the gateway under the group's task. */
    @Test
    public void aMaterialFromATaskGroupIsStoredUnderItsTask() throws Exception {
        Device d = ImTest.teamwork().click("两会报道协同");
        assertTrue(d.top() instanceof GroupChatDetailActivity);
        File file = pick(d, "会场.png", "素材", "图片");
        Host.waitUntil(() -> d.settle().top() instanceof FileSubmitActivity && d.texts().contains("会场.png"));
        ImData im = gateway.store().area("im-seed.json", ImData.class);
        int before = im.resources.size();
        d.click("提交");
        Host.waitUntil(() -> im.resources.size() > before);
        ImData.Resource r = im.resources.get(im.resources.size() - 1);
        assertEquals("k5001", r.taskId);
        assertEquals("会场.png", r.name);
        assertEquals("素材上传成功", d.settle().newToast());
        assertTrue(d.top() instanceof GroupChatDetailActivity);
        assertEquals(file.length(), gateway.store().file(r.path.substring(r.path.indexOf(Gateway.FILES))).bytes.length);
    }

    private static GridView grid(View root) {
        if (root instanceof GridView) return (GridView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            GridView found = grid(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
