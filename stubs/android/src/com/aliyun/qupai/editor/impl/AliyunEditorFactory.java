/* A stand-in for the Aliyun short-video SDK's editor, which can't be had here. The renderer is the device's:
   the editor reads the import's project file, knows its clips' length (com.aliyun.common.media.Mp4Clip),
   keeps the play state, rate and filter, and compose writes the clips, speeded by the rate and marked with
   the filter, as one clip at the output path on a worker thread (progress, then completed or error). */
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.aliyun.common.media.Mp4Clip;
import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AliyunEditorFactory {

    /** Error code for a project whose clips can't be read (unsupported file). */
    public static final int ERROR_UNSUPPORTED = -20004001;

    public static AliyunIEditor creatAliyunEditor(Uri projectUri, EditorCallBack callBack) {
        return new Editor(projectUri, callBack);
    }

    private static class Editor implements AliyunIEditor {
        private final Uri project;
        private final EditorCallBack callBack;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<Mp4Clip> clips = new ArrayList<>();
        private int width = 720;
        private int height = 1280;
        private float rate = 1f;
        private String filter;
        private boolean playing;
        private boolean paused;
        private boolean destroyed;

        Editor(Uri project, EditorCallBack callBack) {
            this.project = project;
            this.callBack = callBack;
        }

        /**
         * The surfaceView and context arguments are not used in this stub, while the SDK's editor
         * draws its preview into the given view.
         */
        @Override
        public int init(SurfaceView surfaceView, Context context) {
            try {
                List<String> lines = Files.readAllLines(new File(project.getPath()).toPath(), StandardCharsets.UTF_8);
                for (String line : lines) {
                    if (line.startsWith("width=")) {
                        width = Integer.parseInt(line.substring(6));
                    } else if (line.startsWith("height=")) {
                        height = Integer.parseInt(line.substring(7));
                    } else if (line.startsWith("clip=")) {
                        clips.add(Mp4Clip.read(new File(line.substring(5))));
                    }
                }
            } catch (IOException | RuntimeException e) {
                clips.clear();
                handler.post(() -> callBack.onError(ERROR_UNSUPPORTED));
                return ERROR_UNSUPPORTED;
            }
            if (clips.isEmpty()) {
                return ERROR_UNSUPPORTED;
            }
            handler.post(() -> {
                if (!destroyed) {
                    callBack.onDataReady();
                }
            });
            return 0;
        }

        /**
         * These three setters ignore their argument in this stub, unlike the SDK's editor, which
         * applies the display mode, playback volume and background fill color to its preview.
         */
        @Override public void setDisplayMode(VideoDisplayMode mode) { }
        @Override public void setVolume(int volume) { }
        @Override public void setFillBackgroundColor(int color) { }

        /**
         * Only the flags change here: no frames are shown, and onPlayProgress and onEnd are never
         * called in this stub, while the SDK's editor plays the project in its view.
         */
        @Override
        public int play() {
            playing = true;
            paused = false;
            return 0;
        }

        @Override
        public int replay() {
            return play();
        }

        @Override
        public int resume() {
            if (paused || !playing) {
                return play();
            }
            return 0;
        }

        @Override
        public int pause() {
            if (playing) {
                playing = false;
                paused = true;
            }
            return 0;
        }

        @Override public boolean isPlaying() { return playing; }
        @Override public boolean isPaused() { return paused; }

        private long sourceDuration() {
            long total = 0;
            for (Mp4Clip clip : clips) {
                total += clip.durationMs;
            }
            return total;
        }

        @Override
        public long getDuration() {
            return (long) (sourceDuration() / rate);
        }

        @Override
        public int rate(float rate, long startTime, long duration, boolean needOriginDuration) {
            if (rate <= 0) {
                return -1;
            }
            this.rate = rate;
            return 0;
        }

        @Override
        public int applyFilter(EffectBean effect) {
            filter = effect == null ? null : effect.getPath();
            return 0;
        }

        @Override
        public int compose(AliyunVideoParam param, String outputPath, AliyunIComposeCallBack composeCallBack) {
            if (clips.isEmpty() || outputPath == null) {
                return -1;
            }
            final float composeRate = rate;
            final String composeFilter = filter;
            final int w = param == null ? width : param.getOutputWidth();
            final int h = param == null ? height : param.getOutputHeight();
            new Thread(() -> {
                long duration = (long) (sourceDuration() / composeRate);
                composeCallBack.onComposeProgress(0);
                try {
                    new Mp4Clip(duration, w, h, Mp4Clip.frames(duration,
                            "composed rate=" + composeRate + " filter=" + composeFilter)).write(new File(outputPath));
                } catch (IOException e) {
                    composeCallBack.onComposeError(-1);
                    return;
                }
                composeCallBack.onComposeProgress(100);
                composeCallBack.onComposeCompleted();
            }, "aliyun-compose").start();
            return 0;
        }

        @Override
        public void onDestroy() {
            destroyed = true;
            playing = false;
            handler.removeCallbacksAndMessages(null);
        }
    }
}
