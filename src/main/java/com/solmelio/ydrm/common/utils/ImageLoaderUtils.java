/*
 * Loads images into ImageViews with Glide, choosing request options by an integer load mode. The
 * main displayImage checks its arguments, then reads a stored WIFI_SWITCH flag and the Wi-Fi state
 * to decide whether some modes may only read from the cache. It then either builds a request from
 * one of the option factories or, for round and circle modes, builds its own request with a
 * thumbnail made from the view's current drawable. The shorter overloads fill in a 10f radius and
 * a null target, and a separate overload rounds chosen corners through CornerTransform.
 * GlideRoundTransformCenterCrop center-crops and then clips to a rounded rectangle.
 */
package com.solmelio.ydrm.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solmelio.ydrm.common.R;

import java.io.File;
import java.security.MessageDigest;

public class ImageLoaderUtils {
    /**
     * Load-mode values for displayImage; its switch maps each one to an options factory or to its
     * own request path.
     */
    public static final int DEFAULT = 0;
    public static final int SIMPLE = 1;
    public static final int ROUND = 2;
    public static final int CIRCLE = 3;
    public static final int VIDEO = 4;
    public static final int FIT_CENTER = 5;
    public static final int MEDIA = 6;
    public static final int FITXY = 7;
    public static final int TEAM_HEAD = 8;
    public static final int VIDEO_VERTICAL = 9;
    public static final int AUDIO = 10;
    public static final int CENTER_INSIDE = 11;

    /**
     * 默认配置
     *
     * @param target
     * @param isNoPicture
     * @return
     */
    private static RequestOptions getDefaultOption(ImageView target, boolean isNoPicture) {
        // Center-cropped, with the loading image as both placeholder and error. When isNoPicture
        // is true, a cache miss goes straight to the error image instead of fetching from the
        // network.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_image_loading)
                .error(R.mipmap.ic_image_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .onlyRetrieveFromCache(isNoPicture)
                .priority(Priority.HIGH);
        return options;
    }

    /**
     * 音频列表用图资如果没有默认音频图
     * @param target
     * @param isNoPicture
     * @return
     */
    private static RequestOptions getAudioOption(ImageView target, boolean isNoPicture) {
        // Same as the default options, except that the audio background is the placeholder and
        // error image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_audio_bg)
                .error(R.drawable.ic_audio_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .onlyRetrieveFromCache(isNoPicture)
                .priority(Priority.HIGH);
        return options;
    }

    /**
     * 默认视频用图
     * @param target
     * @param isNoPicture
     * @return
     */
    private static RequestOptions getVideoVerticalOption(ImageView target, boolean isNoPicture) {
        // Same as the default options, with the vertical video cover as the placeholder and error
        // image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_video_cover_ver)
                .error(R.mipmap.ic_video_cover_ver)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .onlyRetrieveFromCache(isNoPicture)
                .priority(Priority.HIGH);
        return options;
    }

    /**
     * 圆角配置
     *
     * @param target
     * @param context
     * @param isNoPicture
     * @return
     */
    private static RequestOptions getRoundOption(ImageView target, Context context, boolean isNoPicture, float radius) {
        // No placeholder is set here, because the caller supplies a rounded thumbnail of the
        // current drawable. On failure the view shows that drawable as it was, without the
        // rounding transform.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransformCenterCrop(radius))
                .error(target.getDrawable())
                .onlyRetrieveFromCache(isNoPicture)
                .priority(Priority.HIGH);
        return options;
    }

    /**
     * 圆形头像配置
     *
     * @param target
     * @param context
     * @return
     */
    private static RequestOptions getCircleOption(ImageView target, Context context, int loadMode) {
        // MEDIA and every other mode, CIRCLE included, get the media icon; only TEAM_HEAD gets the
        // team head icon. All three branches end in a circle crop.
        if (loadMode == MEDIA) {
            RequestOptions options;
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_media)
                    .error(R.mipmap.icon_media);
            options = options.transform(new CircleCrop());
            return options;
        }
        if (loadMode == TEAM_HEAD) {
            RequestOptions options;
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_team_head)
                    .error(R.mipmap.ic_team_head);
            options = options.transform(new CircleCrop());
            return options;
        }
        RequestOptions options;
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.icon_media)
                .error(R.mipmap.icon_media);
        options = options.transform(new CircleCrop());
        return options;
    }

    /**
     * 简洁加载配置
     *
     * @param target
     * @param context
     * @return
     */
    private static RequestOptions getSimpleOption(ImageView target, Context context) {
        // The current drawable is both placeholder and error, so the view keeps its old image
        // while loading and after a failure. No crop or scale transform is set here.
        RequestOptions options = new RequestOptions()
                .error(target.getDrawable())
                .placeholder(target.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        return options;
    }



    /**
     * FIT_CENTER加载配置
     *
     * @param target
     * @param context
     * @return
     */
    private static RequestOptions getFitCenterOption(ImageView target, Context context) {
        // fitCenter scales the whole image to fit inside the view while keeping its aspect ratio.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(target.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        return options;
    }

    /**
     * CENTER_INSIDE加载配置
     * Scale the image so that it fits entirely within the bounds of the ImageView.
     * Neither dimension of the final image will be larger than the given bounds.
     *
     * @param target
     * @param context
     * @return
     */
    private static RequestOptions getCenterInsideOption(ImageView target, Context context) {
        RequestOptions options = new RequestOptions()
                .centerInside()
                .error(target.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        return options;
    }


    /**
     * FITXY加载配置, no scale transformation is applied
     *
     * @param target
     * @param context
     * @return
     */
    private static RequestOptions getFitXYOption(ImageView target, Context context) {
        RequestOptions options = new RequestOptions()
                .error(target.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        return options;
    }


    /**
     * @param loadMode   加载模式 DEFAULT， SIMPLE， ROUND， CIRCLE， VIDEO
     * @param context
     * @param imageView  target
     * @param source     加载对象
     * @param radius     加载圆角，->ROUND模式
     * @param t          用于手势加载图片 (circle modes only)
     */
    public static void displayImage(int loadMode, Context context, ImageView imageView,
                                    Object source, float radius, Target t) {

        // A null view throws before anything else. A null source just returns and leaves the
        // view's image as it is.
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }

        if (source == null) {
            return;
        }
        boolean isNoPicture = false;
        // With WIFI_SWITCH on and no Wi-Fi, isNoPicture is true. Only DEFAULT, ROUND,
        // VIDEO_VERTICAL and AUDIO pass it on, so the other modes still fetch over the network.
        if (SPUtils.getSharedBooleanData(context, "WIFI_SWITCH") && !NetWorkUtil.getWifiStatus(context)) {
            isNoPicture = true;
        }
        // Only File and String sources are loaded; any other type returns without making a
        // request.
        if (source instanceof File || source instanceof String) {
            RequestOptions options = null;
            switch (loadMode) {
                //默认加载
                case DEFAULT:
                    options = getDefaultOption(imageView, isNoPicture);
                    break;
                //简洁加载
                case SIMPLE:
                    options = getSimpleOption(imageView, context);
                    break;
                //圆角加载
                case ROUND:
                    // Rounded loads skip the shared request below. The current drawable, rounded
                    // with the same radius, shows as a thumbnail, and the loaded image cross-fades
                    // in over it.
                    Glide.with(context)
                            .load(source)
                            .apply(getRoundOption(imageView, context, isNoPicture, radius))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .thumbnail(loadTransform(context, imageView.getDrawable(), radius))
                            .into(imageView);
                    return;
                //圆形加载
                case CIRCLE:
                case MEDIA:
                case TEAM_HEAD:
                    // Circle modes pass radius 0, so the thumbnail is only center-cropped;
                    // drawRoundRect with a zero radius draws square corners.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context).
                            load(source).thumbnail(loadTransform(context, imageView.getDrawable(), 0));
                    RequestBuilder<Drawable> builder = requestBuilder.apply(getCircleOption(imageView, context, loadMode));
                    // A caller-supplied Target receives the result instead of the view, but the
                    // view still provides the thumbnail drawable.
                    if (t == null) {
                        builder.into(imageView);
                    } else {
                        builder.into(t);
                    }
                    return;
                //视频加载
                case VIDEO:
                    // Glide's frame time is in microseconds, so 1000 takes the video frame about
                    // one millisecond in.
                    options = getSimpleOption(imageView, context)
                            .frame(1000);
                    break;
                case FIT_CENTER:
                    options = getFitCenterOption(imageView, context);
                    break;
                case FITXY:
                    options = getFitXYOption(imageView, context);
                    break;
                //默认竖版视频
                case VIDEO_VERTICAL:
                    options = getVideoVerticalOption(imageView, isNoPicture);
                    break;
                case AUDIO:
                    options = getAudioOption(imageView, isNoPicture);
                    break;
                case CENTER_INSIDE:
                    options = getCenterInsideOption(imageView, context);
                    break;
            }
            // Shared request for every mode that breaks out of the switch; these modes ignore the
            // Target argument.
            Glide.with(context)
                    .load(source)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载
     *
     * @param loadMode
     * @param context
     * @param imageView
     * @param source
     */
    public static void displayImage(int loadMode, Context context, ImageView imageView, Object source) {
        // Radius defaults to 10f, which only ROUND uses, and with no Target the result goes into
        // the view.
        displayImage(loadMode, context, imageView, source, 10f, null);
    }

    /**
     * 加载
     *
     * @param loadMode
     * @param context
     * @param imageView
     * @param source
     * @param t         用于手势加载图片
     */
    public static void displayImage(int loadMode, Context context, ImageView imageView, Object source, Target t) {
        // Radius defaults to 10f; the Target is used only by circle modes.
        displayImage(loadMode, context, imageView, source, 10f, t);
    }

    /**
     * 加载
     *
     * @param loadMode
     * @param context
     * @param imageView
     * @param source
     * @param radius
     */
    public static void displayImage(int loadMode, Context context, ImageView imageView, Object source, float radius) {
        // No Target is passed, so the result goes into the view in every mode.
        displayImage(loadMode, context, imageView, source, radius, null);
    }

    /**
     * 设置部分圆角
     *
     * @param imageView
     * @param source       加载对象
     * @param radius       圆角半径
     * @param isLeftTop    左上角
     * @param isLeftBottom 左下角
     * @param isRightTop   右上角
     * @param isRightBottom
     */
    public static void displayImage(ImageView imageView,
                                    Object source,
                                    float radius,
                                    boolean isLeftTop,
                                    boolean isRightTop,
                                    boolean isLeftBottom,
                                    boolean isRightBottom) {
        // Uses the context from Utils rather than a caller's, and loads any source type, unlike
        // the mode-based overload, which accepts only File or String.
        CornerTransform transformation = new CornerTransform(Utils.getContext(), radius);
        transformation.setExceptCorner(isLeftTop, isRightTop, isLeftBottom, isRightBottom);
        RequestOptions options = new RequestOptions().transform(transformation);
        Glide.with(Utils.getContext())
                .load(source)
                .apply(options)
                .into(imageView);
    }

    /**
     * 圆形头像与圆角图片加载数据
     *
     * @param context
     * @param placeholderDrawable
     * @param radius
     * @return
     */
    private static RequestBuilder loadTransform(Context context, Drawable placeholderDrawable, float radius) {
        // Builds the thumbnail request: the given drawable run through the round center-crop
        // transform at the given radius.
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransformCenterCrop(radius));
        return Glide.with(context).load(placeholderDrawable).apply(options);
    }

    /**
     * Center-crops to the requested size, then clips the cropped bitmap to a rounded rectangle
     * whose corner radius is in pixels.
     */
    private static class GlideRoundTransformCenterCrop extends CenterCrop {
        private float radius = 0;

        public GlideRoundTransformCenterCrop(float radius) {
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // super performs the center crop to outWidth x outHeight, so the radius is measured on
            // the output bitmap, not on the source.
            Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
            return roundCrop(pool, transform);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The cache key, equals and hashCode all combine the class name and the radius, so
            // each radius gets its own disk cache entry, and two instances with the same radius
            // count as the same transform. For example, radius 10f adds the text "10.0" to the
            // key. Keep all three in step, or cache reuse no longer matches.
            messageDigest.update((getClass().getName() + radius).getBytes(Key.CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof GlideRoundTransformCenterCrop
                    && ((GlideRoundTransformCenterCrop) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return getClass().getName().hashCode() * 31 + Float.floatToIntBits(radius);
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            }
            // Reuses a pooled ARGB_8888 bitmap of the same size when one is available; otherwise a
            // new one is created.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the source pixels inside the rounded rectangle only, so the
            // corners outside the curve stay transparent in the ARGB_8888 result.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }
    }
}
