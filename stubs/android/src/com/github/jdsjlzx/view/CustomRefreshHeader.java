/* Stand-in for LRecyclerView (com.github.jdsjlzx, not served by any registry): the pull-to-refresh
   header row. Its height follows the finger while the list is pulled down at its top; past the
   threshold, release starts the refresh; refreshComplete() folds it away again. Built in code: an
   arrow, a spinner and a hint text. */
package com.github.jdsjlzx.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CustomRefreshHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private final ImageView arrow;
    private final ProgressBar progress;
    private final TextView hint;
    private final int threshold;
    private int state = STATE_NORMAL;
    private int progressStyle;
    private ValueAnimator animator;

    public CustomRefreshHeader(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        threshold = (int) (56 * density);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        int size = (int) (24 * density);
        arrow = new ImageView(context);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        content.addView(arrow, new LayoutParams(size, size));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        content.addView(progress, new LayoutParams(size, size));
        hint = new TextView(context);
        hint.setPadding((int) (8 * density), 0, 0, 0);
        hint.setTextColor(0xFF666666);
        content.addView(hint, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, threshold));
        setState(STATE_NORMAL);
    }

    /** Height the header must be pulled to before a release refreshes. */
    public int getRefreshThreshold() {
        return threshold;
    }

    public int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : Math.max(lp.height, 0);
    }

    public void setVisibleHeight(int height) {
        if (animator != null) {
            animator.cancel();
        }
        applyHeight(height);
    }

    private void applyHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        lp.height = Math.max(height, 0);
        setLayoutParams(lp);
    }

    /** Animates the header to the given height (0 folds it away). */
    public void smoothTo(int height) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getVisibleHeight(), Math.max(height, 0));
        animator.setDuration(200);
        animator.addUpdateListener(a -> applyHeight((Integer) a.getAnimatedValue()));
        animator.start();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                arrow.setVisibility(VISIBLE);
                arrow.setRotation(180);
                progress.setVisibility(GONE);
                hint.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                arrow.setVisibility(GONE);
                progress.setVisibility(VISIBLE);
                hint.setText("正在刷新...");
                break;
            case STATE_DONE:
                arrow.setVisibility(GONE);
                progress.setVisibility(GONE);
                hint.setText("刷新完成");
                break;
            default:
                arrow.setVisibility(VISIBLE);
                arrow.setRotation(0);
                progress.setVisibility(GONE);
                hint.setText("下拉刷新");
                break;
        }
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }

    public void setProgressStyle(int style) {
        this.progressStyle = style;
    }

    public int getProgressStyle() {
        return progressStyle;
    }
}
