/* A stand-in for the Aliyun short-video SDK's crop, which can't be had here. The encoder is the device's:
   the crop reads the source clip (com.aliyun.common.media.Mp4Clip), keeps the frames of the asked time span
   and writes them at the output size to the output path on a worker thread (progress, then complete with the
   new length, or error -1 for a source it can't read / an empty span). */
package com.aliyun.crop;

import android.content.Context;

import com.aliyun.common.media.Mp4Clip;
import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class AliyunCropCreator {

    public static AliyunICrop getCropInstance(Context context) {
        return new Crop();
    }

    private static class Crop implements AliyunICrop {
        private CropParam param;
        private CropCallback callback;
        private volatile boolean cancelled;

        @Override
        public void setCropParam(CropParam param) {
            this.param = param;
        }

        @Override
        public void setCropCallback(CropCallback callback) {
            this.callback = callback;
        }

        @Override
        public int startCrop() {
            if (param == null || param.getInputPath() == null || param.getOutputPath() == null) {
                return -1;
            }
            cancelled = false;
            new Thread(this::crop, "aliyun-crop").start();
            return 0;
        }

        private void crop() {
            try {
                Mp4Clip source = Mp4Clip.read(new File(param.getInputPath()));
                long start = Math.max(0, param.getStartTime());
                long end = param.getEndTime() <= 0 ? source.durationMs : Math.min(param.getEndTime(), source.durationMs);
                if (end <= start) {
                    callback.onError(-1);
                    return;
                }
                callback.onProgress(0);
                StringBuilder kept = new StringBuilder();
                for (String line : new String(source.frames, StandardCharsets.UTF_8).split("\n")) {
                    if (line.startsWith("t=")) {
                        int space = line.indexOf(' ');
                        long t = Long.parseLong(space < 0 ? line.substring(2) : line.substring(2, space));
                        if (t >= start && t < end) {
                            kept.append(line).append(" crop=").append(param.getScaleMode()).append('\n');
                        }
                    }
                }
                if (cancelled) {
                    callback.onCancelComplete();
                    return;
                }
                new Mp4Clip(end - start, param.getOutputWidth(), param.getOutputHeight(),
                        kept.toString().getBytes(StandardCharsets.UTF_8)).write(new File(param.getOutputPath()));
                callback.onProgress(100);
                callback.onComplete(end - start);
            } catch (IOException | RuntimeException e) {
                callback.onError(-1);
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public void dispose() {
            cancelled = true;
        }
    }
}
