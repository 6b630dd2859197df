package com.solmelio.ydrm.testing;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The device's media part: its external storage is mounted and has free space, and its player
 * (Robolectric's MediaPlayer) knows a file's length from the file itself, as a device's decoder
 * does: a WAV file's from its data size and byte rate, an MP4 file's from its movie header (mvhd).
 * An http(s) source is streamed from its server, as a phone's player does, and read the same way.
 * Other files don't play.
 */
public final class HostMedia {

    private HostMedia() {
    }

    public static void install() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 80000, 80000);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String path = pathOf(source);
            long duration = path.startsWith("http://") || path.startsWith("https://") ? streamedDurationOf(path) : durationOf(path);
            return duration < 0 ? null : new ShadowMediaPlayer.MediaInfo((int) duration, 0);
        });
    }

    private static String pathOf(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            String path = (String) field.get(source);
            return path.startsWith("file://") ? path.substring(7) : path;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The length in ms of the WAV or MP4 file that the server serves at the address, -1 for anything else. */
    private static long streamedDurationOf(String address) {
        File copy = null;
        try {
            copy = File.createTempFile("stream", null);
            try (InputStream in = new URL(address).openStream()) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return durationOf(copy.getPath());
        } catch (IOException e) {
            return -1;
        } finally {
            if (copy != null) copy.delete();
        }
    }

    /** The length in ms of a WAV or MP4 file, -1 for anything else. */
    public static long durationOf(String path) {
        File file = new File(path);
        if (!file.isFile()) return -1;
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[12];
            if (f.read(head) < 12) return -1;
            String riff = new String(head, 0, 4, StandardCharsets.US_ASCII);
            if (riff.equals("RIFF")) {
                ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
                f.seek(0);
                f.readFully(b.array());
                int byteRate = b.getInt(28);
                int dataSize = b.getInt(40);
                return byteRate <= 0 ? -1 : dataSize * 1000L / byteRate;
            }
            // MP4: walk the top boxes to moov, whose first child is mvhd (timescale, duration)
            long pos = 0;
            while (pos + 8 <= f.length()) {
                f.seek(pos);
                long size = f.readInt() & 0xffffffffL;
                byte[] type = new byte[4];
                f.readFully(type);
                if (size < 8) return -1;
                if (new String(type, StandardCharsets.US_ASCII).equals("moov")) {
                    f.seek(pos + 8 + 4 + 4);
                    int version = f.readByte();
                    f.skipBytes(3 + (version == 1 ? 16 : 8));
                    long timescale = f.readInt() & 0xffffffffL;
                    long duration = version == 1 ? f.readLong() : f.readInt() & 0xffffffffL;
                    return timescale == 0 ? -1 : duration * 1000 / timescale;
                }
                pos += size;
            }
            return -1;
        } catch (IOException e) {
            return -1;
        }
    }
}
