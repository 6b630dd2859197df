/*
 * Places two WAV files and a text file in the emulated external Music folder. It then checks that
 * 本地上传 lists only the WAVs and that the chosen one is uploaded whole. wav writes each file as a
 * header plus silent samples, so its size and length are known in advance.
 */
package com.solmelio.ydrm.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.solmelio.gateway.WorkData;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.video.activity.QuickAudioActivity;
import com.solmelio.ydrm.video.activity.UploadFileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * Uploading a file already on the device: the recording screen's 本地上传 lists the device's audio
 * files (not its other files), and a chosen one goes through the quick upload screen to the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadFileTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    @Test
    public void pickALocalAudioFileAndUploadIt() throws IOException {
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        File interview = wav(new File(music, "采访录音.wav"), 2);
        wav(new File(music, "现场声.wav"), 1);
        // This empty non-audio file must be left out of the list.
        new FileOutputStream(new File(music, "笔记.txt")).close();

        Device d = VideoWalk.login();
        VideoWalk.plus(d, "音频");
        d.click("本地上传");
        assertTrue(d.top() instanceof UploadFileActivity);
        Host.waitUntil(() -> d.settle().texts().contains("现场声.wav"));
        assertTrue(d.texts().contains("采访录音.wav"));
        assertFalse(d.texts().contains("笔记.txt"));

        d.click("采访录音.wav");
        assertTrue(d.top() instanceof QuickAudioActivity);
        // kind, size and length of the chosen file
        assertTrue(d.texts().toString(), d.texts().contains("音频  86.18KB  0:02"));
        List<WorkData.Upload> uploads = gateway.store().area("work-seed.json", WorkData.class).uploads;
        int before = uploads.size();
        VideoWalk.pause();
        d.click("上传");
        Host.waitUntil(() -> uploads.size() > before);
        assertEquals("采访录音.wav", uploads.get(uploads.size() - 1).name);
        assertEquals(interview.length(), gateway.store().file(com.solmelio.gateway.Gateway.FILES + uploads.get(uploads.size() - 1).path).bytes.length);
    }

    /** A silent mono 16-bit WAV file of this many seconds at 22050 Hz. */
    private static File wav(File file, int seconds) throws IOException {
        file.getParentFile().mkdirs();
        // Mono 16-bit samples take two bytes each, so 1 s is 44100 bytes; the buffer starts
        // zeroed, so every sample is silent.
        int data = seconds * 22050 * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF header is little-endian. It holds the size 36 + data (file length minus 8), a
        // 16-byte fmt chunk for PCM (1), one channel, 22050 Hz, 44100 bytes per second, 2-byte
        // blocks, 16 bits, then the data chunk's size.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(22050).putInt(44100).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }
}
