/* A stand-in for the Aliyun short-video SDK's recorder, which can't be had here. Camera and encoder are the
   device's: this recorder keeps time on the main thread while "recording", writes each clip as a small MP4
   (com.aliyun.common.media.Mp4Clip) of the recorded length (divided by the rate) when stopped, reports
   progress every 100 ms, stops itself at the clip manager's maximum (onMaxDuration, then onComplete), and
   joins the clips into the output path on finishRecording (onFinish). */
package com.aliyun.recorder;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.aliyun.common.media.Mp4Clip;
import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AliyunRecorderCreator {

    public static AliyunIRecorder getRecorderInstance(Context context) {
        return new Recorder(context);
    }

    private static class Clips implements AliyunIClipManager {
        final List<File> parts = new ArrayList<>();
        final List<Long> durations = new ArrayList<>();
        int max = Integer.MAX_VALUE;
        int min;

        @Override public void setMaxDuration(int maxDuration) { max = maxDuration; }
        @Override public void setMinDuration(int minDuration) { min = minDuration; }
        @Override public int getMaxDuration() { return max; }
        @Override public int getMinDuration() { return min; }

        @Override
        public int getDuration() {
            long total = 0;
            for (long d : durations) {
                total += d;
            }
            return (int) total;
        }

        @Override public int getPartCount() { return parts.size(); }

        @Override
        public List<String> getVideoPathList() {
            List<String> paths = new ArrayList<>();
            for (File f : parts) {
                paths.add(f.getAbsolutePath());
            }
            return paths;
        }

        @Override
        public void deletePart() {
            if (!parts.isEmpty()) {
                parts.remove(parts.size() - 1).delete();
                durations.remove(durations.size() - 1);
            }
        }

        @Override
        public void deleteAllPart() {
            while (!parts.isEmpty()) {
                deletePart();
            }
        }
    }

    private static class Recorder implements AliyunIRecorder {
        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Clips clips = new Clips();
        private MediaInfo mediaInfo = new MediaInfo();
        private RecordCallback callback;
        private CameraType camera = CameraType.BACK;
        private float rate = 1f;
        private String filter;
        private String outputPath;
        private boolean previewing;
        private boolean recording;
        private long startedAt;
        private boolean destroyed;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (!recording) {
                    return;
                }
                long clip = clipLength();
                if (callback != null) {
                    callback.onProgress(clip);
                }
                if (clips.getDuration() + clip >= clips.max) {
                    if (callback != null) {
                        callback.onMaxDuration();
                    }
                    stopRecording();
                } else {
                    handler.postDelayed(this, 100);
                }
            }
        };

        Recorder(Context context) {
            this.context = context.getApplicationContext();
        }

        private long clipLength() {
            return (long) ((SystemClock.uptimeMillis() - startedAt) / rate);
        }

        @Override public void setMediaInfo(MediaInfo mediaInfo) { this.mediaInfo = mediaInfo; }
        @Override public AliyunIClipManager getClipManager() { return clips; }
        /**
         * These setters ignore their arguments in this stub, while the SDK's recorder applies them
         * to its camera preview and encoder.
         */
        @Override public void setGop(int gop) { }
        @Override public void setDisplayView(SurfaceView view) { }
        @Override public void setVideoQuality(VideoQuality quality) { }
        @Override public void setVideoBitrate(int bitrate) { }
        @Override public void setFocusMode(int mode) { }
        @Override public void setRecordRotation(int rotation) { }

        @Override
        public void setRate(float rate) {
            if (rate > 0) {
                this.rate = rate;
            }
        }

        @Override
        public int getCameraCount() {
            return Camera.getNumberOfCameras();
        }

        @Override
        public void setCamera(CameraType type) {
            camera = type;
        }

        @Override
        public int switchCamera() {
            camera = camera == CameraType.BACK ? CameraType.FRONT : CameraType.BACK;
            return camera.getType();
        }

        @Override
        public void setRecordCallBack(RecordCallback callback) {
            this.callback = callback;
        }

        /**
         * No camera is opened in this stub and onInitReady and onDrawReady are posted at once,
         * while the SDK's recorder shows the live camera picture in the display view.
         */
        @Override
        public void startPreview() {
            if (destroyed || previewing) {
                return;
            }
            previewing = true;
            handler.post(() -> {
                if (callback != null && previewing) {
                    callback.onInitReady();
                    callback.onDrawReady();
                }
            });
        }

        @Override
        public void stopPreview() {
            previewing = false;
        }

        @Override
        public void setOutputPath(String path) {
            outputPath = path;
        }

        @Override
        public void startRecording() {
            if (recording || destroyed || outputPath == null) {
                if (callback != null) {
                    callback.onError(-1);
                }
                return;
            }
            recording = true;
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(tick, 100);
        }

        @Override
        public void stopRecording() {
            if (!recording) {
                return;
            }
            recording = false;
            handler.removeCallbacks(tick);
            long duration = Math.min(clipLength(), Math.max(0, clips.max - clips.getDuration()));
            boolean valid = duration > 0;
            if (valid) {
                File part = new File(outputPath + ".part" + clips.parts.size());
                String taken = "camera=" + camera + " filter=" + filter + " rate=" + rate;
                try {
                    new Mp4Clip(duration, mediaInfo.getVideoWidth(), mediaInfo.getVideoHeight(),
                            Mp4Clip.frames(duration, taken)).write(part);
                    clips.parts.add(part);
                    clips.durations.add(duration);
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onError(-2);
                    }
                    return;
                }
            }
            if (callback != null) {
                callback.onComplete(valid, duration);
            }
        }

        @Override
        public void cancelRecording() {
            recording = false;
            handler.removeCallbacks(tick);
        }

        @Override
        public int finishRecording() {
            if (recording) {
                stopRecording();
            }
            if (clips.parts.isEmpty() || outputPath == null) {
                if (callback != null) {
                    callback.onError(-3);
                }
                return -3;
            }
            try {
                Mp4Clip.join(clips.parts, new File(outputPath));
            } catch (IOException e) {
                if (callback != null) {
                    callback.onError(-2);
                }
                return -2;
            }
            if (callback != null) {
                callback.onFinish(outputPath);
            }
            return 0;
        }

        @Override
        public void applyFilter(EffectFilter effectFilter) {
            filter = effectFilter == null ? null : effectFilter.getPath();
        }

        @Override
        public void destroy() {
            destroyed = true;
            recording = false;
            previewing = false;
            handler.removeCallbacksAndMessages(null);
        }
    }
}
