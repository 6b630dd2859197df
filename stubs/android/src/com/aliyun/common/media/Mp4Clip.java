/* Part of the stand-in for the Aliyun short-video SDK (recorder, import, editor), which can't be had here:
   the camera, encoder and renderer are devices, so a "recorded" clip is a small MP4 box file (ftyp, moov with
   mvhd/tkhd giving its duration and frame size, mdat holding one line per 40 ms frame that names the camera,
   filter and rate it was taken with). Clips are joined by adding their durations and frames. */
package com.aliyun.common.media;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public final class Mp4Clip {

    public static final int FRAME_MS = 40;

    public final long durationMs;
    public final int width;
    public final int height;
    public final byte[] frames;

    public Mp4Clip(long durationMs, int width, int height, byte[] frames) {
        this.durationMs = durationMs;
        this.width = width;
        this.height = height;
        this.frames = frames;
    }

    /** The frame lines of a clip of this length, each naming how it was taken. */
    public static byte[] frames(long durationMs, String description) {
        StringBuilder sb = new StringBuilder();
        for (long t = 0; t < durationMs; t += FRAME_MS) {
            sb.append("t=").append(t).append(' ').append(description).append('\n');
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void write(File out) throws IOException {
        File dir = out.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        DataOutputStream m = new DataOutputStream(moov);
        // mvhd: timescale 1000, duration in ms
        m.writeInt(108);
        m.writeBytes("mvhd");
        m.writeInt(0);
        m.writeInt(0);
        m.writeInt(0);
        m.writeInt(1000);
        m.writeInt((int) durationMs);
        m.writeInt(0x00010000);
        m.writeShort(0x0100);
        m.write(new byte[10]);
        writeMatrix(m);
        m.write(new byte[24]);
        m.writeInt(2);
        // trak / tkhd: frame size in 16.16
        m.writeInt(8 + 92);
        m.writeBytes("trak");
        m.writeInt(92);
        m.writeBytes("tkhd");
        m.writeInt(3);
        m.writeInt(0);
        m.writeInt(0);
        m.writeInt(1);
        m.writeInt(0);
        m.writeInt((int) durationMs);
        m.write(new byte[8]);
        m.writeShort(0);
        m.writeShort(0);
        m.writeShort(0);
        m.writeShort(0);
        writeMatrix(m);
        m.writeInt(width << 16);
        m.writeInt(height << 16);
        m.flush();

        try (DataOutputStream o = new DataOutputStream(new FileOutputStream(out))) {
            o.writeInt(24);
            o.writeBytes("ftyp");
            o.writeBytes("isom");
            o.writeInt(0x200);
            o.writeBytes("isom");
            o.writeBytes("mp41");
            o.writeInt(8 + moov.size());
            o.writeBytes("moov");
            moov.writeTo(o);
            o.writeInt(8 + frames.length);
            o.writeBytes("mdat");
            o.write(frames);
        }
    }

    private static void writeMatrix(DataOutputStream m) throws IOException {
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int v : matrix) {
            m.writeInt(v);
        }
    }

    /** Reads a clip written by {@link #write}; an IOException for any other file. */
    public static Mp4Clip read(File file) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
        long duration = -1;
        int width = 0;
        int height = 0;
        byte[] frames = new byte[0];
        while (b.remaining() >= 8) {
            int start = b.position();
            int size = b.getInt();
            String type = fourCC(b);
            if (size < 8 || start + size > b.limit()) {
                throw new IOException("not an MP4 clip: " + file);
            }
            if (type.equals("moov")) {
                b.getInt();
                b.position(b.position() + 4 + 12);
                b.getInt();
                duration = b.getInt() & 0xffffffffL;
                b.position(start + 8 + 108);
                if (start + size >= b.position() + 100) {
                    b.position(b.position() + 8 + 8 + 76);
                    width = b.getInt() >>> 16;
                    height = b.getInt() >>> 16;
                }
            } else if (type.equals("mdat")) {
                frames = new byte[size - 8];
                b.get(frames);
            }
            b.position(start + size);
        }
        if (duration < 0) {
            throw new IOException("not an MP4 clip: " + file);
        }
        return new Mp4Clip(duration, width, height, frames);
    }

    /** The clip's length in ms, or -1 when the file is no clip. */
    public static long durationOf(File file) {
        try {
            return read(file).durationMs;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Joins the clips in order into one clip at out. */
    public static Mp4Clip join(List<File> parts, File out) throws IOException {
        long duration = 0;
        int width = 0;
        int height = 0;
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        for (File part : parts) {
            Mp4Clip clip = read(part);
            duration += clip.durationMs;
            width = clip.width;
            height = clip.height;
            frames.write(clip.frames);
        }
        Mp4Clip joined = new Mp4Clip(duration, width, height, frames.toByteArray());
        joined.write(out);
        return joined;
    }

    private static String fourCC(ByteBuffer b) {
        byte[] t = new byte[4];
        b.get(t);
        return new String(t, StandardCharsets.US_ASCII);
    }
}
