/*
 * Records from the microphone, per instance, either as 16-bit mono 44100 Hz PCM in a WAV file or
 * as AAC in MPEG-4 through MediaRecorder. A State field drives the lifecycle. A call in the wrong
 * state sets ERROR in prepare and start and does nothing in setOutputFile and stop. In WAV mode,
 * prepare writes a placeholder header, a background thread appends PCM, and stop rewrites the
 * header with the final size.
 */
package com.solmelio.ydrm.common.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音机。getInstanse(true) 用 AudioRecord 录 16 位单声道 PCM，写成 WAV 文件（停止时补全文件头）；
 * getInstanse(false) 用 MediaRecorder 录 AAC。
 * 调用顺序：setOutputFile → prepare → start → stop → release；stop、release 可重复调用。
 */
public class ExtAudioRecorder {

    public enum State {INITIALIZING, READY, RECORDING, ERROR, STOPPED}

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 1;
    private static final int BITS = 16;
    /** 录音文件目录 */
    public static final String AUDIO_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "ydrm" + File.separator + "audio" + File.separator;

    private final boolean uncompressed;
    private State state = State.INITIALIZING;
    private String filePath;

    private AudioRecord audioRecord;
    private MediaRecorder mediaRecorder;
    private RandomAccessFile randomAccessWriter;
    private Thread writer;
    /**
     * Set by start and stop on the caller's thread and polled by the writer thread, hence
     * volatile.
     */
    private volatile boolean writing;
    private long payloadSize;
    private int bufferSize;

    /**
     * @param uncompressed true：WAV（AudioRecord）；false：AAC（MediaRecorder）
     */
    public static ExtAudioRecorder getInstanse(boolean uncompressed) {
        return new ExtAudioRecorder(uncompressed);
    }

    private ExtAudioRecorder(boolean uncompressed) {
        this.uncompressed = uncompressed;
    }

    public State getState() {
        return state;
    }

    /**
     * 录音文件的完整路径：录音目录下的 name，WAV 录音的扩展名取 ".wav"。
     * name 中的路径分隔符被去掉。
     */
    public String sanitizePath(String name, String ext) {
        File dir = new File(AUDIO_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String cleanName = name.replace(File.separator, "").trim();
        // WAV recordings always get ".wav"; otherwise a missing dot is added, so name "memo" with
        // ext "m4a" gives AUDIO_DIR + "memo.m4a".
        String extension = uncompressed ? ".wav" : (ext.startsWith(".") ? ext : "." + ext);
        return AUDIO_DIR + cleanName + extension;
    }

    public void setOutputFile(String path) {
        if (state == State.INITIALIZING) {
            filePath = path;
        }
    }

    public void prepare() {
        if (state != State.INITIALIZING || filePath == null) {
            state = State.ERROR;
            return;
        }
        try {
            if (uncompressed) {
                bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT), 4096);
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                randomAccessWriter = new RandomAccessFile(filePath, "rw");
                // Truncates any earlier file at the path, then reserves the 44-byte header with
                // sizes of 0, which stop later fills in.
                randomAccessWriter.setLength(0);
                writeHeader(0);
                payloadSize = 0;
            } else {
                mediaRecorder = new MediaRecorder();
                // MediaRecorder needs this order: source, output format, encoder, output file,
                // then prepare.
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setOutputFile(filePath);
                mediaRecorder.prepare();
            }
            state = State.READY;
        } catch (IOException | RuntimeException e) {
            Logger.e(e);
            state = State.ERROR;
        }
    }

    public void start() {
        if (state != State.READY) {
            state = State.ERROR;
            return;
        }
        if (uncompressed) {
            audioRecord.startRecording();
            writing = true;
            // Reading runs off the caller's thread, so start returns at once. The thread runs
            // until stop clears writing or a read or write fails.
            writer = new Thread(this::writePcm, "ExtAudioRecorder");
            writer.start();
        } else {
            mediaRecorder.start();
        }
        state = State.RECORDING;
    }

    /**
     * 把读到的 PCM 追加到文件；按采样时钟记时，读得比时钟快时等一等，文件长度与录音时长相符。
     */
    private void writePcm() {
        byte[] buffer = new byte[bufferSize];
        // 44100 samples x 1 channel x 2 bytes = 88200 bytes per second.
        long bytesPerSecond = SAMPLE_RATE * CHANNELS * BITS / 8;
        long startedAt = SystemClock.elapsedRealtime();
        while (writing) {
            int read = audioRecord.read(buffer, 0, buffer.length);
            // A read of 0 just loops again; a negative read is an error code and ends the thread.
            if (read > 0) {
                try {
                    randomAccessWriter.write(buffer, 0, read);
                    payloadSize += read;
                } catch (IOException e) {
                    Logger.e(e);
                    return;
                }
            } else if (read < 0) {
                return;
            }
            // Milliseconds of audio written minus milliseconds elapsed. After 176400 bytes (2000
            // ms of audio) at 1500 ms elapsed, ahead is 500 and the thread sleeps 500 ms.
            long ahead = payloadSize * 1000 / bytesPerSecond - (SystemClock.elapsedRealtime() - startedAt);
            if (ahead > 0) {
                try {
                    Thread.sleep(ahead);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * 停止录音；WAV 录音补全文件头中的长度。
     */
    public void stop() {
        if (state != State.RECORDING) {
            return;
        }
        if (uncompressed) {
            // Clearing writing ends the loop after its current read, and join waits up to 2 s for
            // the thread before the header is rewritten.
            writing = false;
            try {
                writer.join(2000);
            } catch (InterruptedException ignore) {
            }
            audioRecord.stop();
            try {
                // Overwrites the placeholder sizes with the recorded byte count.
                writeHeader(payloadSize);
                randomAccessWriter.close();
            } catch (IOException e) {
                Logger.e(e);
                state = State.ERROR;
                return;
            }
        } else {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                Logger.e(e);
                state = State.ERROR;
                return;
            }
        }
        state = State.STOPPED;
    }

    /**
     * 释放录音设备；录音中调用时先停止。
     */
    public void release() {
        if (state == State.RECORDING) {
            stop();
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (randomAccessWriter != null) {
            try {
                randomAccessWriter.close();
            } catch (IOException ignore) {
            }
            randomAccessWriter = null;
        }
    }

    /** 44 字节的 WAV 文件头，payload 为 PCM 数据字节数 */
    private void writeHeader(long payload) throws IOException {
        int byteRate = SAMPLE_RATE * CHANNELS * BITS / 8;
        // WAV fields are little-endian while RandomAccessFile writes big-endian, so every number
        // goes through reverseBytes.
        randomAccessWriter.seek(0);
        randomAccessWriter.writeBytes("RIFF");
        // The RIFF size is the file length minus 8: the 36 header bytes after it plus the data, so
        // 88200 data bytes gives 88236.
        randomAccessWriter.writeInt(Integer.reverseBytes((int) (36 + payload)));
        randomAccessWriter.writeBytes("WAVE");
        randomAccessWriter.writeBytes("fmt ");
        // The fmt chunk holds its length 16, format 1 (PCM), 1 channel, 44100 Hz, 88200 bytes/s,
        // 2-byte frames and 16 bits.
        randomAccessWriter.writeInt(Integer.reverseBytes(16));
        randomAccessWriter.writeShort(Short.reverseBytes((short) 1));
        randomAccessWriter.writeShort(Short.reverseBytes((short) CHANNELS));
        randomAccessWriter.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        randomAccessWriter.writeInt(Integer.reverseBytes(byteRate));
        randomAccessWriter.writeShort(Short.reverseBytes((short) (CHANNELS * BITS / 8)));
        randomAccessWriter.writeShort(Short.reverseBytes((short) BITS));
        randomAccessWriter.writeBytes("data");
        randomAccessWriter.writeInt(Integer.reverseBytes((int) payload));
        // Moves the pointer back to the end, so later PCM writes append instead of overwriting.
        randomAccessWriter.seek(randomAccessWriter.length());
    }
}
