/*
 * Sizes image views, layouts and video players by rewriting their layout params. Width is usually
 * a share of the screen width minus a horizontal margin in dp. Height follows from that width,
 * either through a "width:height" ratio string or through a fixed fraction. Every method reads the
 * current params, changes width and height, and sets them back, so each view must already have
 * layout params. The only state is the lazily created single instance.
 */
package com.solmelio.ydrm.common.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 图片显示格式设置 ImageDisplayUtil
 */

public class ImageDisplayUtil {

    /**
     * Ratio strings in width:height form, for the ratio parameters below.
     */
    public static final String RFT_COVER = "3:2";
    public static final String SHORT_VIDEO = "9:16";
    public static final String VIDEO_RATIO = "16:9";

    /**
     * volatile lets the double-checked lock in getInstance publish the instance to other threads
     * fully built.
     */
    private volatile static ImageDisplayUtil imageDisplayUtil;

    private ImageDisplayUtil() {

    }

    public static ImageDisplayUtil getInstance() {
        if (imageDisplayUtil == null) {
            synchronized (ImageDisplayUtil.class) {
                if (imageDisplayUtil == null) {
                    imageDisplayUtil = new ImageDisplayUtil();
                }
            }
        }
        return imageDisplayUtil;
    }


    /**
     * Width is (screen width - maginX dp) / split, and height is width * second part / first part
     * of the ratio. Example: on a 1080 px screen where dip2px(20) returns 60, split 2 with "16:9"
     * gives 510 x 286, since integer division truncates. The ratio needs two integer parts and a
     * nonzero first part, or parsing or division throws.
     */
    public void setImage(Context context, ImageView imageView, int split, String ratio, int maginX) {
        String[] arr = ratio.split(":");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(maginX)) / split;
        layoutParams.height = layoutParams.width * Integer.parseInt(arr[1]) / Integer.parseInt(arr[0]);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 设置RelativeLayout的宽份数
     *
     * @param context
     * @param view
     * @param split
     */
    public void setRelativeLayout(Context context, RelativeLayout view, int split, String ratio, int maginX) {
        // Same formula as setImage; only the view type differs.
        String[] arr = ratio.split(":");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(maginX)) / split;
        layoutParams.height = layoutParams.width * Integer.parseInt(arr[1]) / Integer.parseInt(arr[0]);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置视频比例
     *
     * @param context
     * @param videoPlayer
     * @param split
     */
    public void setVideo(Context context, StandardGSYVideoPlayer videoPlayer, int split, String ratio, int maginX) {
        // Same formula as setImage, applied to the video player's params.
        String[] arr = ratio.split(":");
        ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
        layoutParams.width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(maginX)) / split;
        layoutParams.height = layoutParams.width * Integer.parseInt(arr[1]) / Integer.parseInt(arr[0]);
        videoPlayer.setLayoutParams(layoutParams);
    }

    /**
     * 设置 小图的样式
     *
     * @param context
     * @param imageView
     */
    public void setSmallImage(Context context, ImageView imageView, String ratio) {
        String[] arr = ratio.split(":");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // A third of the full screen width, with no margin subtracted.
        layoutParams.width = DisplayUtil.getScreenWidth(context) / 3;
        layoutParams.height = layoutParams.width * Integer.parseInt(arr[1]) / Integer.parseInt(arr[0]);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 设置阅读新闻列表的图的样式
     *
     * @param context
     * @param imageView
     */
    public void setReadNewsImage(Context context, ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Width is (screen - 20 dp) / 3 and height is (width - 10 dp) * 7 / 5. A 1080 px screen at
        // density 3 gives 340 x 434.
        layoutParams.width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(20)) / 3;
        layoutParams.height = (layoutParams.width - DisplayUtil.dip2px(10)) * 7 / 5;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 显示大图片
     *
     * @param context
     * @param imageView
     */
    public void setBigImage(Context context, ImageView imageView, int mListpattern) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(20);
        // Pattern 2 gives a 2:1 box and pattern 7 a 4:1 box. For example, a 1020 px width gets a
        // height of 510 or 255. Any other value leaves the height from the layout untouched.
        if (mListpattern == 2) {
            layoutParams.height = layoutParams.width / 2;
        } else if (mListpattern == 7) {
            layoutParams.height = layoutParams.width / 4;
        }
        imageView.setLayoutParams(layoutParams);
    }


    public void setBigImage(Context context, ImageView imageView, int mListpattern, int maginX) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Same as the three-argument form, except that the margin comes from maginX instead of a
        // fixed 20 dp.
        layoutParams.width = DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(maginX);
        if (mListpattern == 2) {
            layoutParams.height = layoutParams.width / 2;
        } else if (mListpattern == 7) {
            layoutParams.height = layoutParams.width / 4;
        }
        imageView.setLayoutParams(layoutParams);
    }

    public void setMatchBigImage(Context context, ImageView imageView, int mListpattern) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Full screen width, with the same pattern-to-height rule as setBigImage.
        layoutParams.width = DisplayUtil.getScreenWidth(context);
        if (mListpattern == 2) {
            layoutParams.height = layoutParams.width / 2;
        } else if (mListpattern == 7) {
            layoutParams.height = layoutParams.width / 4;
        }
        imageView.setLayoutParams(layoutParams);
    }

    public void setSceneVideoView(Context context, StandardGSYVideoPlayer videoPlayer) {
        ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth(context);
        // Full screen width in a fixed 2:1 box.
        layoutParams.height = layoutParams.width / 2;
        videoPlayer.setLayoutParams(layoutParams);
    }

    public void setListVideoView(Context context, StandardGSYVideoPlayer videoPlayer, int maginX) {
        ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(maginX);
        //默认16：9的视频
        layoutParams.height = (layoutParams.width) / 16 * 9;
        videoPlayer.setLayoutParams(layoutParams);
    }


    /**
     * All three views must sit in a LinearLayout, or the casts throw ClassCastException.
     * Each view keeps its own params object, so its own margins and weight are kept.
     */
    public void setThreeImage(Context context, ImageView imageView1, ImageView imageView2, ImageView imageView3, String ratio) {
        String[] arr = ratio.split(":");
        LinearLayout.LayoutParams firstLayoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        // Only the first and third params are cast to LinearLayout.LayoutParams; the second is
        // used as plain ViewGroup params.
        ViewGroup.LayoutParams secondLayoutParams = imageView2.getLayoutParams();
        LinearLayout.LayoutParams thirdLayoutParams = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        // One size is computed and copied to all three views: width is (screen - 18 dp) / 3, and
        // height is (width - 2 dp) scaled by the ratio. A 1080 px screen at density 3 with "3:2"
        // gives 342 x 224.
        firstLayoutParams.width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(18)) / 3;
        firstLayoutParams.height = (firstLayoutParams.width - DisplayUtil.dip2px(2)) * Integer.parseInt(arr[1]) / Integer.parseInt(arr[0]);

        secondLayoutParams.width = firstLayoutParams.width;
        secondLayoutParams.height = firstLayoutParams.height;
        thirdLayoutParams.width = firstLayoutParams.width;
        thirdLayoutParams.height = firstLayoutParams.height;
        imageView1.setLayoutParams(firstLayoutParams);
        imageView2.setLayoutParams(secondLayoutParams);
        imageView3.setLayoutParams(thirdLayoutParams);
    }

    public void setTwoImage(Context context, ImageView imageView, String ratio) {
        String[] arr = ratio.split(":");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Width is half of (screen - 18 dp), and 2 dp is taken off before the ratio is applied,
        // matching the three-image formula.
        layoutParams.width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(18)) / 2;
        layoutParams.height = (layoutParams.width - DisplayUtil.dip2px(2)) * Integer.parseInt(arr[1]) / Integer.parseInt(arr[0]);
        imageView.setLayoutParams(layoutParams);
    }

    public void setLiveTwoImage(Context context, ImageView imageView, String ratio) {
        String[] arr = ratio.split(":");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Subtracts 66 dp before halving and, unlike setTwoImage, applies the ratio to the full
        // width.
        layoutParams.width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(66)) / 2;
        layoutParams.height = layoutParams.width * Integer.parseInt(arr[1]) / Integer.parseInt(arr[0]);
        imageView.setLayoutParams(layoutParams);
    }
}
