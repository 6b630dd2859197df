/*
 * Holds the views of one video-call tile: a square container, an avatar image or text avatar, a
 * loading image, a texture renderer for the video stream, and a volume bar with a speaking
 * indicator. Views are looked up once in the constructor and exposed through getters and setters
 * to the code that drives the call; updateVolumeBar refreshes the volume display from an
 * AVChatBean, and release drops the main view references.
 */
package com.solmelio.ydrm.im.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.netease.nimlib.sdk.avchat.model.AVChatTextureViewRenderer;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.dao.model.response.im.AVChatBean;
import com.solmelio.ydrm.im.R;

public class VideoRecyclerViewHolder extends RecyclerViewHolder {
    private ImageView avatarImage;
    private ImageView loadingImage;
    private ImageView speakingIv;
    private ConstraintLayout showView;

    private ProgressBar progressBar;
    private AVChatTextureViewRenderer surfaceView;
    private TextView avatarImageText;

    public ConstraintLayout getShowView() {
        return showView;
    }

    public void setShowView(ConstraintLayout showView) {
        this.showView = showView;
    }

    public VideoRecyclerViewHolder(Context ctx, View itemView) {
        super(ctx, itemView);
        inflateView(itemView);
        // Marking the holder not recyclable keeps RecyclerView from reusing this holder, with its
        // renderer, for another position.
        setIsRecyclable(false);
    }


    private void inflateView(View itemView) {
        showView = (ConstraintLayout)itemView.findViewById(R.id.show_view);
        avatarImage = (ImageView) itemView.findViewById(R.id.avatar_image);
        avatarImageText = (TextView) itemView.findViewById(R.id.avatar_image_text);
        loadingImage = (ImageView) itemView.findViewById(R.id.loading_image);
        surfaceView = (AVChatTextureViewRenderer) itemView.findViewById(R.id.surface);
        speakingIv = (ImageView) itemView.findViewById(R.id.speaking_iv);
        progressBar = (ProgressBar) itemView.findViewById(R.id.avchat_volume);
    }

    /**
     * Sizes the container to a square of half the screen width, centred in its parent: a 1080 px
     * wide screen gives 540 x 540.
     */
    public void caculateHolder() {
        int width = (ScreenUtils.getScreenWidth(Utils.getContext())) / 2;
        // RelativeLayout params take effect only while showView's parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                width, width
        );
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showView.setLayoutParams(layoutParams);
    }


    /**
     * The volume sets the bar's progress directly; the speaking icon is visible only while volume
     * is above zero.
     */
    public void updateVolumeBar(AVChatBean item) {
        progressBar.setProgress(item.volume);
        speakingIv.setVisibility(item.volume > 0 ? View.VISIBLE :View.GONE);
    }


    public TextView getAvatarImageText() {
        return avatarImageText;
    }

    public void setAvatarImageText(TextView avatarImageText) {
        this.avatarImageText = avatarImageText;
    }

    public ImageView getAvatarImage() {
        return avatarImage;
    }

    public void setAvatarImage(ImageView avatarImage) {
        this.avatarImage = avatarImage;
    }

    public ImageView getLoadingImage() {
        return loadingImage;
    }

    public void setLoadingImage(ImageView loadingImage) {
        this.loadingImage = loadingImage;
    }

    public AVChatTextureViewRenderer getSurfaceView() {
        return surfaceView;
    }

    public void setSurfaceView(AVChatTextureViewRenderer surfaceView) {
        this.surfaceView = surfaceView;
    }

    /**
     * Clears four of the view references; afterwards their getters return null and caculateHolder
     * would throw, while avatarImageText, speakingIv and progressBar are kept.
     */
    public void release() {
        surfaceView = null;
        avatarImage = null;
        loadingImage = null;
        showView = null;
    }
}
