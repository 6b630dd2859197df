/*
 * Records a clip of about 1.5 s after logging in and follows it through the quick upload screen,
 * in two ways. From the "+" window it checks the WAV path and length, the preview, and the refused
 * draft without a title. It then checks an upload whose stored owner, name and byte count match
 * the clip. From the 工作 tab's material sheet it checks that a title is needed and that the clip is
 * stored as material with its size. It also checks that 我的素材 lists the clip and plays it with its
 * length.
 */
package com.solmelio.ydrm.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelio.gateway.Gateway;
import com.solmelio.gateway.WorkData;
import com.solmelio.ydrm.common.utils.FileUtil;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.testing.HostMedia;
import com.solmelio.ydrm.video.activity.PreviewAudioActivity;
import com.solmelio.ydrm.video.activity.QuickAudioActivity;
import com.solmelio.ydrm.video.activity.RecordAudioActivity;
import com.solmelio.ydrm.work.detail.AudioPlayActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/**
 * Recording an audio clip from the "+" window's 音频: the recorder writes a WAV file as long as the
 * recording, the quick upload screen previews it, refuses a draft without a title and uploads it
 * to the gateway, which stores it for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordAudioTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();
    private Device d;

    @Before
    public void setUp() {
        d = VideoWalk.login();
    }

    @Test
    public void recordPreviewAndUploadAClip() {
        VideoWalk.plus(d, "音频");
        assertTrue(d.top() instanceof RecordAudioActivity);
        d.clickId("iv_start_record");
        // The clip is recorded for 1.5 s; the check below allows 1000 to 3000 ms around that.
        Host.idle(1500);
        d.clickId("tv_record_finish");
        assertTrue(d.top() instanceof QuickAudioActivity);
        // The clip's path reaches the quick upload screen in the intent's "bundle" extra under
        // FILE_PATH.
        String path = d.top().getIntent().getBundleExtra("bundle").getString("FILE_PATH");
        assertTrue(path, path.endsWith(".wav"));
        long duration = HostMedia.durationOf(path);
        assertTrue("recorded " + duration + " ms", duration >= 1000 && duration <= 3000);
        assertTrue(d.texts().toString(), d.texts().contains(new File(path).getName()));

        VideoWalk.pause();
        d.clickId("ll_file");
        assertTrue(d.top() instanceof PreviewAudioActivity);
        // The length is shown as 0:0 plus whole seconds, so 1520 ms gives 0:01, a form that only
        // fits clips under 10 s.
        assertTrue(d.texts().toString(), d.texts().contains("0:0" + duration / 1000));
        d.clickId("iv_start_play");
        d.back();
        assertTrue(d.top() instanceof QuickAudioActivity);

        VideoWalk.pause();
        d.click("存草稿");
        assertEquals("请输入标题", d.newToast());

        VideoWalk.pause();
        // The same list object is polled below, so the test depends on the gateway appending the
        // new upload to it.
        List<WorkData.Upload> uploads = gateway.store().area("work-seed.json", WorkData.class).uploads;
        int before = uploads.size();
        d.click("上传");
        Host.waitUntil(() -> uploads.size() > before);
        WorkData.Upload stored = uploads.get(uploads.size() - 1);
        assertEquals(gateway.store().userByPhone("13800000001").id, stored.userId);
        assertEquals(new File(path).getName(), stored.name);
        // The stored file is found under Gateway.FILES plus the record's path and must be exactly
        // as long as the local clip.
        assertEquals(new File(path).length(), gateway.store().file(Gateway.FILES + stored.path).bytes.length);
        Host.waitUntil(() -> d.settle().top() instanceof RecordAudioActivity);
        assertEquals("上传成功", d.newToast());
    }

    @Test
    public void aClipIsUploadedAsMaterialWithItsTitle() {
        VideoWalk.material(d, "录制音频");
        d.clickId("iv_start_record");
        Host.idle(1500);
        d.clickId("tv_record_finish");
        assertTrue(d.texts().contains("资料上传"));
        File clip = new File(d.top().getIntent().getBundleExtra("bundle").getString("FILE_PATH"));
        List<WorkData.Material> materials = gateway.store().area("work-seed.json", WorkData.class).materials;
        VideoWalk.pause();
        d.click("上传");
        // The first upload has no title; waiting for the toast proves it was refused before a
        // title is typed.
        Host.waitUntil(() -> "标题不能为空".equals(d.settle().newToast()));
        d.type("et_title", "区长采访");
        VideoWalk.pause();
        d.click("上传");
        // get(0) is the new material only because the wait needs the list to go from empty to
        // non-empty.
        Host.waitUntil(() -> !materials.isEmpty());
        assertEquals("区长采访", materials.get(0).title);
        assertEquals(2, materials.get(0).type);
        assertEquals(clip.length(), materials.get(0).fileSize);
        // 我的素材 lists it with its size
        Host.waitUntil(() -> d.settle().top() instanceof RecordAudioActivity);
        d.back();
        d.scrollTo("我的素材").click("我的素材");
        Host.waitUntil(() -> d.settle().texts().contains("区长采访"));
        assertTrue(d.texts().contains(FileUtil.formatFileSize(clip.length())));
        // and plays from the gateway with its length
        String length = "00:0" + HostMedia.durationOf(clip.getPath()) / 1000;
        d.click("区长采访");
        Host.waitUntil(() -> d.settle().top() instanceof AudioPlayActivity && d.texts().contains(length));
        assertTrue(d.texts().toString(), d.top() instanceof AudioPlayActivity && d.texts().contains(length));
    }
}
