/*
 * Drives the video recorder through its record button, then the crop and edit screens, and checks
 * what reaches the gateway. The first test records a 1 s take, which is refused, then a filtered
 * take partly at double rate. It checks that file's length and filter, doubles its speed in the
 * editor and uploads the result. The second test records 3.5 s and uploads it as titled material.
 * tap sends raw down and up events to the button rather than a click.
 */
package com.solmelio.ydrm.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solmelio.gateway.WorkData;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.testing.HostMedia;
import com.solmelio.ydrm.video.activity.QuickAudioActivity;
import com.solmelio.ydrm.video.activity.RecordVideoActivity;
import com.solmelio.ydrm.video.activity.VideoCropActivity;
import com.solmelio.ydrm.video.activity.VideoEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Recording a video from the "+" window's 视频: a clip under 3 s is refused, a filtered clip at
 * double rate is recorded, cropped, sped up in the editor and composed; the quick upload screen
 * uploads the composed file to the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordVideoTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    @Test
    public void recordCropEditAndUpload() throws Exception {
        Device d = VideoWalk.login();
        VideoWalk.plus(d, "视频");
        assertTrue(d.top() instanceof RecordVideoActivity);

        tap(d.view("record"));
        Host.idle(1000);
        // The second tap stops after 1 s, under the 3 s minimum, so a toast refuses the take and
        // 下一步 stays hidden.
        tap(d.view("record"));
        assertEquals("最少录制3s", d.newToast());
        assertEquals(View.INVISIBLE, d.top().findViewById(R.id.tv_next).getVisibility());

        d.click("滤镜");
        Host.waitUntil(() -> d.texts().contains("黑白"));
        d.click("黑白");
        ((DialogFragment) d.top().getFragmentManager().findFragmentByTag("filter")).dismiss();
        d.settle();
        // 快 is chosen before the long take, so only its 7 s are recorded at double rate.
        d.click("快");
        tap(d.view("record"));
        Host.idle(7000);
        tap(d.view("record"));
        VideoWalk.pause();
        d.click("下一步");
        Host.waitUntil(() -> d.settle().top() instanceof VideoCropActivity);
        String recorded = d.top().getIntent().getStringExtra("video_path");
        // 1 s at normal rate plus 7 s at double rate: about 4.5 s of video, the last part filtered
        long length = HostMedia.durationOf(recorded);
        // The expected length is 1000 + 7000 / 2 = 4500 ms; the window allows from 4000 to 5500.
        assertTrue("recorded " + length, length >= 4000 && length <= 5500);
        // The recorded file is read as text and must name the chosen filter's path: heibai under
        // AssetPathInitTask's filter folder, after "filter=".
        assertTrue(new String(Files.readAllBytes(new File(recorded).toPath()), StandardCharsets.UTF_8).contains("filter=" + new File(com.solmelio.ydrm.video.task.AssetPathInitTask.getFilterPath(d.top()), "heibai")));

        // The crop screen shows the total as 共0:0 plus whole seconds, so 4500 ms shows as 共0:04.
        Host.waitUntil(() -> d.settle().texts().toString().contains("共0:0" + length / 1000));
        VideoWalk.pause();
        d.click("下一步");
        Host.waitUntil(() -> d.settle().top() instanceof VideoEditActivity);
        d.click("变速").click("2x");
        VideoWalk.pause();
        d.click("合成");
        Host.waitUntil(() -> d.settle().top() instanceof QuickAudioActivity);
        String composed = d.top().getIntent().getBundleExtra("bundle").getString("FILE_PATH");
        // 2x halves the length: a 4500 ms recording should compose to 2250 ms, within 50.
        assertEquals(length / 2, HostMedia.durationOf(composed), 50);

        List<WorkData.Upload> uploads = gateway.store().area("work-seed.json", WorkData.class).uploads;
        int before = uploads.size();
        VideoWalk.pause();
        d.click("上传");
        Host.waitUntil(() -> uploads.size() > before);
        // The upload record of this composed video has type 3, where the material flow below
        // stores 1.
        assertEquals(3, uploads.get(uploads.size() - 1).type);
        assertEquals(new File(composed).getName(), uploads.get(uploads.size() - 1).name);
    }

    @Test
    public void aVideoIsUploadedAsMaterialWithItsTitle() {
        Device d = VideoWalk.login();
        VideoWalk.material(d, "拍摄视频");
        Host.waitUntil(() -> d.settle().top() instanceof RecordVideoActivity);
        tap(d.view("record"));
        // 3.5 s clears the 3 s minimum that refused the short take in the first test.
        Host.idle(3500);
        tap(d.view("record"));
        VideoWalk.pause();
        d.click("下一步");
        Host.waitUntil(() -> d.settle().top() instanceof VideoCropActivity && d.texts().toString().contains("共0:0"));
        VideoWalk.pause();
        d.click("下一步");
        Host.waitUntil(() -> d.settle().top() instanceof VideoEditActivity);
        VideoWalk.pause();
        d.click("合成");
        Host.waitUntil(() -> d.settle().top() instanceof QuickAudioActivity);
        assertTrue(d.texts().contains("资料上传"));
        File composed = new File(d.top().getIntent().getBundleExtra("bundle").getString("FILE_PATH"));
        d.type("et_title", "开工现场");
        VideoWalk.pause();
        d.click("上传");
        // The list is read after the tap; the wait still sees a material that was stored first,
        // since it polls this list's contents.
        List<WorkData.Material> materials = gateway.store().area("work-seed.json", WorkData.class).materials;
        Host.waitUntil(() -> !materials.isEmpty());
        assertEquals("开工现场", materials.get(0).title);
        assertEquals(1, materials.get(0).type);
        assertEquals(composed.length(), materials.get(0).fileSize);
    }

    /** A finger's tap: down, then up. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up come 50 ms apart at (10, 10) in the view's coordinates. They are dispatched
        // to the view itself, so its touch handling sees a press and a release.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // 100 ms lets the view act on the release before the test goes on.
        Host.idle(100);
    }
}
