package com.solmelio.ydrm.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmelio.ydrm.common.R;

/**
 * Full-area state view laid over a list: loading, network or server error, no data, or hidden.
 * The state is chosen with setErrorType; a tap on the shown message (the view with id
 * img_error_layout) goes to the listener set with setOnLayoutClickListener, so the screen can
 * retry. Nothing is reported while loading.
 */
public class EmptyLayout extends FrameLayout {

    /** Network error: "no connection, tap to retry". */
    public static final int NETWORK_ERROR = 1;
    /** Loading spinner. */
    public static final int NETWORK_LOADING = 2;
    /** The server failed: "server error, tap to retry". */
    public static final int SERVER_ERROR = 3;
    /** Content is shown; the layout is gone. */
    public static final int HIDE_LAYOUT = 4;
    /** The list is empty. */
    public static final int NODATA = 9;
    /** No notification categories are subscribed. */
    public static final int NO_SUBSCRIBE = 11;
    /** A search found nothing, or nothing has been searched yet. */
    public static final int NO_SEARCH_RESULT = 13;

    private final LinearLayout errorLayout;
    private final ProgressBar progressBar;
    private final ImageView errorImage;
    private final TextView errorText;
    private OnClickListener listener;
    private int errorState = NETWORK_LOADING;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_empty_layout, this, true);
        errorLayout = findViewById(R.id.img_error_layout);
        progressBar = findViewById(R.id.pb_empty_loading);
        errorImage = findViewById(R.id.iv_empty_image);
        errorText = findViewById(R.id.tv_empty_message);
        errorLayout.setOnClickListener(v -> {
            if (errorState != NETWORK_LOADING && listener != null) {
                listener.onClick(v);
            }
        });
        // Starts in the loading state; whether it is shown at all is left to the layout's
        // android:visibility.
        progressBar.setVisibility(View.VISIBLE);
        errorImage.setVisibility(View.GONE);
        errorText.setText(R.string.empty_loading);
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public int getErrorState() {
        return errorState;
    }

    /**
     * Switches to one of the states above; an unknown type only records the state. The no-data
     * states show their default text, which setErrorMessage or setTvNoDataContent may replace.
     */
    public void setErrorType(int type) {
        errorState = type;
        switch (type) {
            case NETWORK_ERROR:
                showMessage(R.drawable.ic_empty_network_error, getContext().getString(R.string.empty_network_error));
                break;
            case NETWORK_LOADING:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.empty_loading);
                break;
            case SERVER_ERROR:
                showMessage(R.drawable.ic_empty_network_error, getContext().getString(R.string.empty_server_error));
                break;
            case HIDE_LAYOUT:
                setVisibility(View.GONE);
                break;
            case NODATA:
                showMessage(R.drawable.ic_empty_no_data, getContext().getString(R.string.empty_no_data));
                break;
            case NO_SUBSCRIBE:
                showMessage(R.drawable.ic_empty_no_data, getContext().getString(R.string.empty_no_subscribe));
                break;
            case NO_SEARCH_RESULT:
                showMessage(R.drawable.ic_empty_no_data, getContext().getString(R.string.empty_no_search_result));
                break;
            default:
                break;
        }
    }

    /**
     * Same as setErrorType(type) with the message replaced when it is not empty.
     */
    public void setErrorType(int type, String message) {
        setErrorType(type);
        if (!TextUtils.isEmpty(message)) {
            errorText.setText(message);
        }
    }

    public void setErrorMessage(String message) {
        errorText.setText(message);
    }

    public void setErrorImag(int resId) {
        errorImage.setImageResource(resId);
    }

    public void setTvNoDataContent(String text) {
        errorText.setText(text);
    }

    private void showMessage(int imageRes, String message) {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        errorImage.setVisibility(View.VISIBLE);
        errorImage.setImageResource(imageRes);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(message);
    }
}
