/* A stand-in for the Aliyun short-video SDK's import, which can't be had here: the project file it writes is
   a plain text list ("width=", "height=", "clip=" lines) in the app's files folder, read back by the editor. */
package com.aliyun.qupai.import_core;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AliyunImportCreator {

    public static AliyunIImport getImportInstance(Context context) {
        return new Import(context.getApplicationContext());
    }

    private static class Import implements AliyunIImport {
        private final Context context;
        private final List<String> clips = new ArrayList<>();
        private AliyunVideoParam param = new AliyunVideoParam.Builder().build();

        Import(Context context) {
            this.context = context;
        }

        @Override
        public void setVideoParam(AliyunVideoParam param) {
            this.param = param;
        }

        @Override
        public void addMediaClip(AliyunVideoClip clip) {
            clips.add(clip.getSource());
        }

        @Override
        public String generateProjectConfigure() {
            File dir = new File(context.getFilesDir(), "aliyun_projects");
            dir.mkdirs();
            File project = new File(dir, System.currentTimeMillis() + "-" + clips.size() + ".project");
            StringBuilder sb = new StringBuilder();
            sb.append("width=").append(param.getOutputWidth()).append('\n');
            sb.append("height=").append(param.getOutputHeight()).append('\n');
            for (String clip : clips) {
                sb.append("clip=").append(clip).append('\n');
            }
            try (FileOutputStream out = new FileOutputStream(project)) {
                out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                return null;
            }
            return project.getAbsolutePath();
        }
    }
}
