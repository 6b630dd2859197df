/* Stand-in for LRecyclerView (com.github.jdsjlzx, not served by any registry): the load-more footer
   row. Shows nothing while idle, a spinner with the loading hint while a page loads, the end hint
   once there is no more, and the network-error hint (tappable) after a failed page. */
package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingFooter extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_NETWORK_ERROR = 3;

    private final ProgressBar progress;
    private final TextView hint;
    private String loadingHint = "正在加载中...";
    private String noMoreHint = "已经全部为你呈现了";
    private String networkErrorHint = "网络不给力啊，点击再试一次吧";
    private int state = STATE_NORMAL;
    private int progressStyle;

    public LoadingFooter(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = (int) (20 * density);
        int pad = (int) (14 * density);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(size, size));
        hint = new TextView(context);
        hint.setTextColor(0xFF999999);
        hint.setPadding((int) (8 * density), pad, 0, pad);
        addView(hint, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setState(STATE_NORMAL);
    }

    public void setHint(String loading, String noMore, String networkError) {
        if (loading != null) loadingHint = loading;
        if (noMore != null) noMoreHint = noMore;
        if (networkError != null) networkErrorHint = networkError;
        setState(state);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_LOADING:
                progress.setVisibility(VISIBLE);
                hint.setVisibility(VISIBLE);
                hint.setText(loadingHint);
                break;
            case STATE_NO_MORE:
                progress.setVisibility(GONE);
                hint.setVisibility(VISIBLE);
                hint.setText(noMoreHint);
                break;
            case STATE_NETWORK_ERROR:
                progress.setVisibility(GONE);
                hint.setVisibility(VISIBLE);
                hint.setText(networkErrorHint);
                break;
            default:
                // Idle: no child shows, so the row measures to no height.
                progress.setVisibility(GONE);
                hint.setVisibility(GONE);
                break;
        }
    }

    public void setProgressStyle(int style) {
        this.progressStyle = style;
    }

    public int getProgressStyle() {
        return progressStyle;
    }
}
