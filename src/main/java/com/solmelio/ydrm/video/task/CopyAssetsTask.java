package com.solmelio.ydrm.video.task;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * 把 assets/filters 下的滤镜资源拷到滤镜资源目录，已有的文件不再拷。
 */
public class CopyAssetsTask extends AsyncTask<Void, Void, Void> {

    private final WeakReference<Context> contextRef;

    public CopyAssetsTask(Context context) {
        contextRef = new WeakReference<>(context.getApplicationContext());
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Context context = contextRef.get();
        if (context == null) {
            return null;
        }
        try {
            copy(context.getAssets(), AssetPathInitTask.ASSET_FILTER_DIR,
                    new File(AssetPathInitTask.getFilterPath(context)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void copy(AssetManager assets, String assetPath, File target) throws IOException {
        if (isCancelled()) {
            return;
        }
        String[] children = assets.list(assetPath);
        if (children != null && children.length > 0) {
            target.mkdirs();
            for (String child : children) {
                copy(assets, assetPath + "/" + child, new File(target, child));
            }
            return;
        }
        if (target.exists()) {
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
