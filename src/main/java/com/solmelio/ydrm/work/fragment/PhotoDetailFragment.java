/*
 * Shows one image in a zoomable view, with a back button that closes the hosting
 * PhotoDetailActivity. initData reads the image source from the arguments and loads it with Glide
 * while a spinner is visible, and the Wi-Fi-only setting decides whether the load may use the
 * network. Taps on the photo or on the area around it are posted as PhotoClickEvent on the default
 * EventBus.
 */
package com.solmelio.ydrm.work.fragment;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solmelio.ydrm.common.utils.NetWorkUtil;
import com.solmelio.ydrm.common.utils.SPUtils;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.dao.model.events.PhotoClickEvent;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.detail.PhotoDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class PhotoDetailFragment extends BaseFragment {

    @BindView(R2.id.photo_view)
    PhotoView photoView;

    @BindView(R2.id.progressbar)
    ProgressBar progressBar;
    @BindView(R2.id.left_btn)
    ImageView leftBtn;
    private String mImgSrc;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_photo_detail;
    }

    @Override
    public void initData() {
        // Without arguments, mImgSrc stays null.
        if (getArguments() != null) {
            mImgSrc = getArguments().getString("photo_detail_imgsrc");
        }

        // The cast requires the host activity to be PhotoDetailActivity; any other host throws
        // ClassCastException when the button is clicked.
        leftBtn.setOnClickListener(view -> ((PhotoDetailActivity) getActivity()).killSelf());

        // The spinner is hidden in onResourceReady and in onLoadFailed.
        progressBar.setVisibility(View.VISIBLE);

        // Only load from cache when the Wi-Fi-only switch is on and Wi-Fi is unavailable
        boolean isNoPicture = SPUtils.getSharedBooleanData(getContext(), "WIFI_SWITCH")
                && NetWorkUtil.getWifiStatus(getContext()) == false;

        // Both listener methods return false, so Glide still updates photoView itself with the
        // image or the failure.
        Glide.with(getContext())
                .load(mImgSrc)
                .apply(new RequestOptions()
                        .onlyRetrieveFromCache(isNoPicture))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object
                            model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(photoView);
    }



    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setPhotoViewClickEvent();
    }

    private void setPhotoViewClickEvent() {
        if (photoView.getOnPhotoTapListener() == null) {
            photoView.setOnPhotoTapListener((view, x, y) -> EventBus.getDefault().post(new PhotoClickEvent()));
        }
        if (photoView.getOnViewTapListener() == null) {
            photoView.setOnViewTapListener((view, x, y) -> EventBus.getDefault().post(new PhotoClickEvent()));
        }
    }
}
