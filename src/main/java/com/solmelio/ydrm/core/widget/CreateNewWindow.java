/*
 * Shows a full-screen popup over a blurred, downscaled snapshot of the activity, with a menu of
 * news-type buttons that slide up one after another and a close icon that rotates in. Call init()
 * before showMoreWindow(), because init() sizes the window and sets the blurred background.
 * Tapping a menu child reports one of the five type constants to the listener. Tapping the
 * background or the close icon rotates the icon back, then slides the children down and dismisses
 * the window. destroy() releases the cached bitmaps, so the next init() takes a new snapshot.
 */
package com.solmelio.ydrm.core.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.solmelio.ydrm.common.utils.BlurBitmapUtil;
import com.solmelio.ydrm.common.utils.KickBackAnimator;
import com.solmelio.ydrm.core.R;

public class CreateNewWindow extends PopupWindow implements View.OnClickListener {
    private String TAG = CreateNewWindow.class.getSimpleName();
    Activity mContext;
    private RelativeLayout mViewLayout;
    private ImageView mIvClose;
    private int mWidth;
    private int mHeight;
    /**
     * Drawing cache of the decor view. It is kept so destroy() can release it.
     */
    private Bitmap mBitmap = null;
    /**
     * Downscaled, blurred snapshot used as the window background. blur() computes it once and
     * returns this cached copy until destroy() clears it.
     */
    private Bitmap overlay = null;
    /**
     * Bound to the looper of the thread that builds the window. It posts the staggered per-child
     * animations.
     */
    private Handler mHandler = new Handler();
    /**
     * Top edge of the visible display frame, which is the space the status bar takes.
     */
    private int statusBarHeight;

    /**
     * 文字新闻
     */
    public static final int TEXT_NEW = 1;
    /**
     * 图集新闻
     */
    public static final int PHOTO_NEW = 2;
    /**
     * 视频新闻
     */
    public static final int VIDEO_NEW = 3;
    /**
     * 声音新闻
     */
    public static final int AUDIO_NEW = 4;
    /**
     * 草稿新闻
     */
    public static final int DRAFTS_NEW = 5;

    /**
     * Receives TEXT_NEW..DRAFTS_NEW from onClick. Set it before showing the menu.
     */
    private onWindowClickListener listener;

    public interface onWindowClickListener {
        void onClickNewType(int type);
    }

    public void setListener(onWindowClickListener listener) {
        this.listener = listener;
    }

    public CreateNewWindow(Activity context) {
        mContext = context;
    }

    /**
     * Uses the real display size, including system bar areas. With a frame top of 72 on a
     * 1080x2340 display, the window becomes 1080x2268. The blurred background reflects the screen
     * at the first call only, because blur() returns its cached result afterwards.
     */
    public void init() {
        Rect frame = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;
        DisplayMetrics metrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        setWidth(mWidth);
        setHeight(mHeight - statusBarHeight);
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), blur()));

    }

    public void showMoreWindow(View parent) {

        // A fresh layout is inflated on every call, so listeners and animations are set up again
        // each time.
        mViewLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.home_add_layout, null);
        setContentView(mViewLayout);
        // A tap anywhere on the backdrop closes the window the same way as the close icon.
        mViewLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Skips the close sequence if the window is no longer showing.
                if (isShowing()) {
                    closeWindow(mIvClose);
                }
            }
        });
        mIvClose = mViewLayout.findViewById(R.id.window_close);
        mIvClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    closeWindow(mIvClose);
                }
            }
        });
        showWindow(mIvClose);
        showAnimation(mViewLayout);


        setOutsideTouchable(true);
        setFocusable(true);
        // Bottom gravity with zero offsets sits the window flush at the bottom, so its reduced
        // height leaves the status bar uncovered.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Registered on each non-close child by showAnimation(). A view whose id matches none of the
     * five buttons is ignored.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_text_new) {//文字新闻
            listener.onClickNewType(TEXT_NEW);
        } else if (viewId == R.id.tv_photo_new) {//图集新闻
            listener.onClickNewType(PHOTO_NEW);
        } else if (viewId == R.id.tv_video_new) {//视频新闻
            listener.onClickNewType(VIDEO_NEW);
        } else if (viewId == R.id.tv_audio_new) {//声音新闻
            listener.onClickNewType(AUDIO_NEW);
        } else if (viewId == R.id.tv_drafts_new) {//草稿
            listener.onClickNewType(DRAFTS_NEW);
        }
    }

    /**
     * Snapshots the decor view and draws it onto a bitmap one eighth of its size, then blurs it
     * with radius 10. A 1080x2340 snapshot gives a 135x292 overlay, since 2340/8 = 292.5 truncates
     * to 292. The small bitmap is cheaper to blur and is stretched back to full size as the window
     * background.
     */
    private Bitmap blur() {
        if (null != overlay) {
            return overlay;
        }
        long startMs = System.currentTimeMillis();
        View view = mContext.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        view.invalidate();
        mBitmap = view.getDrawingCache();
        float radius = 10;
        float scaleFactor = 8;
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        overlay = Bitmap.createBitmap((int) (width / scaleFactor), (int) (height / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Scaling the canvas by 1/8 lets the full-size snapshot be drawn at 0,0 and land exactly
        // inside the small overlay.
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        // Bitmap filtering smooths the 8x shrink instead of sampling single pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(mBitmap, 0, 0, paint);
        overlay = BlurBitmapUtil.doBlur(overlay, (int) radius, true);
        Log.i(TAG, "blur time is:" + (System.currentTimeMillis() - startMs));
        return overlay;
    }

    /**
     * Hides each child except the close icon, then after i*50 ms shows it and slides it from 600
     * px below into place over 800 ms. The index counts the close icon too, so with the icon at
     * index 0 the first button starts at 50 ms and the fourth at 200 ms.
     */
    private void showAnimation(final ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            if (child.getId() == R.id.window_close) {
                continue;
            }
            child.setOnClickListener(this);
            child.setVisibility(View.INVISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                    fadeAnim.setDuration(800);
                    KickBackAnimator kickAnimator = new KickBackAnimator();
                    kickAnimator.setDuration(400);
                    fadeAnim.setEvaluator(kickAnimator);
                    fadeAnim.start();
                }
            }, i * 50);
        }
    }

    /**
     * Runs in reverse order: child i starts after (count - i - 1)*30 ms and slides 600 px down.
     * With 6 children, the last starts at once and index 0 starts at 150 ms. Each finished slide
     * hides its child and calls dismiss().
     */
    private void closeAnimation(final ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);

            if (child.getId() == R.id.window_close) {
                continue;
            }
            child.setOnClickListener(this);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 0, 600);
                    fadeAnim.setDuration(800);
                    KickBackAnimator kickAnimator = new KickBackAnimator();
                    kickAnimator.setDuration(400);
                    fadeAnim.setEvaluator(kickAnimator);
                    fadeAnim.start();
                    fadeAnim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            child.setVisibility(View.INVISIBLE);
                            dismiss();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
            }, (layout.getChildCount() - i - 1) * 30);

            // The text-news child also posts its own dismiss at (count - i)*30 + 80 ms. At index 1
            // of 6 this is 230 ms, before the 800 ms slides finish.
            if (child.getId() == R.id.tv_text_new) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, ((layout.getChildCount() - i) * 30) + 80);
            }
        }
    }

    /**
     * Spins the close icon from 270 to 360 degrees about its centre over 500 ms. Fill-after keeps
     * the final angle.
     */
    private void showWindow(ImageView imageView) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(500);
        animationSet.setFillAfter(true);

        RotateAnimation rotateAnimation = new RotateAnimation(270, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(rotateAnimation);

        imageView.startAnimation(animationSet);
    }

    /**
     * The reverse spin takes 300 ms, and the children only start sliding out once it ends. The
     * icon is disabled while it spins, so taps on the icon itself are ignored meanwhile.
     */
    private void closeWindow(final ImageView imageView) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(300);
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                imageView.setEnabled(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setEnabled(true);
                closeAnimation(mViewLayout);
            }
        });
        animationSet.setFillAfter(true);

        RotateAnimation rotateAnimation = new RotateAnimation(360, 270, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(rotateAnimation);

        imageView.startAnimation(animationSet);
    }

    /**
     * 当前popwindow持有bitmap需要释放
     */
    public void destroy() {
        // Call this only after the window is dismissed, because the recycled overlay still backs
        // its background drawable. Clearing the field makes the next blur() take a new snapshot.
        if (overlay != null) {
            overlay.recycle();
            overlay = null;
            System.gc();
        }
        if (mBitmap != null) {
            // Releases the decor view's drawing cache that mBitmap pointed to.
            mContext.getWindow().getDecorView().destroyDrawingCache();
            mBitmap = null;
            System.gc();
        }
    }
}
