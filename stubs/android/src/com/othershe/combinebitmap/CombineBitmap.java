/* Stand-in for CombineBitmap (not served by any registry): loads the given images (URLs through Glide,
 * local paths from disk) or takes the given bitmaps, combines them in the layout manager's grid into one
 * square bitmap of the given size, and hands it to the progress listener on the main thread. */
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;

import com.bumptech.glide.Glide;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Offers only the builder path shown here. The library's setPlaceholder, setImageView and
 * resource-id sources are absent, so a source that cannot be read leaves its tile blank, and the
 * result reaches the caller only through the progress listener.
 */
public class CombineBitmap {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private WechatLayoutManager layoutManager;
        private int sizeDp;
        private int gapDp;
        private int gapColor = Color.WHITE;
        private String[] urls;
        private Bitmap[] bitmaps;
        private OnProgressListener onProgressListener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setLayoutManager(WechatLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /** Side of the combined bitmap, dp. */
        public Builder setSize(int sizeDp) {
            this.sizeDp = sizeDp;
            return this;
        }

        /** Space between tiles, dp. */
        public Builder setGap(int gapDp) {
            this.gapDp = gapDp;
            return this;
        }

        public Builder setGapColor(int gapColor) {
            this.gapColor = gapColor;
            return this;
        }

        /** Image URLs or local file paths. */
        public Builder setUrls(String... urls) {
            this.urls = urls;
            return this;
        }

        public Builder setBitmaps(Bitmap... bitmaps) {
            this.bitmaps = bitmaps;
            return this;
        }

        public Builder setOnProgressListener(OnProgressListener onProgressListener) {
            this.onProgressListener = onProgressListener;
            return this;
        }

        public void build() {
            if (layoutManager == null) {
                throw new IllegalStateException("CombineBitmap needs a layout manager");
            }
            final int size = dp(sizeDp);
            final int gap = dp(gapDp);
            final Handler main = new Handler(Looper.getMainLooper());
            if (onProgressListener != null) {
                onProgressListener.onStart();
            }
            EXECUTOR.execute(() -> {
                Bitmap[] tiles = bitmaps;
                if (tiles == null) {
                    String[] sources = urls != null ? urls : new String[0];
                    tiles = new Bitmap[sources.length];
                    for (int i = 0; i < sources.length; i++) {
                        tiles[i] = load(sources[i], size);
                    }
                }
                final Bitmap result = layoutManager.combineBitmap(size, gap, gapColor, tiles);
                main.post(() -> {
                    if (onProgressListener != null) {
                        onProgressListener.onComplete(result);
                    }
                });
            });
        }

        /** One source as a bitmap, null when it cannot be read. */
        private Bitmap load(String source, int size) {
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            try {
                if (source.startsWith("http://") || source.startsWith("https://")) {
                    return Glide.with(context).asBitmap().load(source).submit(size, size).get();
                }
                return BitmapFactory.decodeFile(source);
            } catch (Exception e) {
                return null;
            }
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
