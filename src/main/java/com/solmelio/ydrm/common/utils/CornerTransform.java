/*
 * Glide BitmapTransformation that centre-crops the input, draws it through a bitmap shader as a
 * rounded rectangle, and repaints chosen corners as squares. The radius and the four corner flags
 * form its identity: updateDiskCacheKey, equals and hashCode all read them, so Glide keeps results
 * for different settings apart.
 */
package com.solmelio.ydrm.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops to the target size and rounds the corners with the given
 * radius (px), except the corners named in setExceptCorner, which stay square.
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.solmelio.ydrm.common.utils.CornerTransform";

    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * true keeps that corner square.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // Set these before handing the instance to Glide, because changing them later changes its
        // cache key and equality.
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader maps the cropped source 1:1 onto the canvas, so any shape drawn with
        // this paint shows the source pixels under it.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // square corners: paint the corner squares over the rounding
        float r = Math.min(radius, Math.min(width, height) / 2f);
        // r is capped at half the shorter side, so radius 30 on a 40 x 40 image gives r = 20. Each
        // patch repaints the source pixels under the rounded-off corner.
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, r, r, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - r, 0, width, r, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - r, r, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - r, height - r, width, height, paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Five bytes: the radius as a 4-byte float, then one byte with a bit per square corner.
        // For example, left-top plus right-bottom gives 1 | 8 = 9.
        messageDigest.update(ByteBuffer.allocate(5).putFloat(radius)
                .put((byte) ((exceptLeftTop ? 1 : 0) | (exceptRightTop ? 2 : 0)
                        | (exceptLeftBottom ? 4 : 0) | (exceptRightBottom ? 8 : 0))).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return radius == other.radius && exceptLeftTop == other.exceptLeftTop
                && exceptRightTop == other.exceptRightTop && exceptLeftBottom == other.exceptLeftBottom
                && exceptRightBottom == other.exceptRightBottom;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, so equal instances hash alike.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 16 + (exceptLeftTop ? 1 : 0)
                + (exceptRightTop ? 2 : 0) + (exceptLeftBottom ? 4 : 0) + (exceptRightBottom ? 8 : 0);
    }
}
