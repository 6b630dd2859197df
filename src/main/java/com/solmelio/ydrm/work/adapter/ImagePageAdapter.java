/*
 * Pages a ViewPager through a list of images, each zoomable in a PhotoView with a progress
 * spinner. Each page view is inflated when requested, added to the container and returned as the
 * page key, which is why isViewFromObject compares identity and destroyItem removes the key as a
 * view. A tap anywhere on a page posts a PhotoClickEvent on the default EventBus for other screens
 * to handle. When the stored "WIFI_SWITCH" preference is on and the device is not on Wi-Fi, Glide
 * is limited to its cache, so images not already cached are not fetched.
 */
package com.solmelio.ydrm.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solmelio.ydrm.common.utils.NetWorkUtil;
import com.solmelio.ydrm.common.utils.SPUtils;
import com.solmelio.ydrm.dao.model.events.PhotoClickEvent;
import com.solmelio.ydrm.dao.model.response.work.ImageModel;
import com.solmelio.ydrm.work.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImagePageAdapter extends PagerAdapter {

    private List<ImageModel> mList;

    private Context context;

    public ImagePageAdapter(Context context, List<ImageModel> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than a failure.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_image_page, null);

        PhotoView photoView = view.findViewById(R.id.photo_view);
        final ProgressBar progressBar = view.findViewById(R.id.progress_bar);

        // Both photo taps and taps outside the image post the same event, and each listener is set
        // only if none is set yet.
        if (photoView.getOnPhotoTapListener() == null) {
            photoView.setOnPhotoTapListener((view1, x, y) -> EventBus.getDefault().post(new PhotoClickEvent()));
        }
        if (photoView.getOnViewTapListener() == null) {
            photoView.setOnViewTapListener((view1, x, y) -> EventBus.getDefault().post(new PhotoClickEvent()));
        }

        progressBar.setVisibility(View.VISIBLE);

        // Stays false when the preference is off, so network loads are allowed. With the
        // preference on, the value is simply the negation of the Wi-Fi check.
        boolean isNoPicture = false;
        if (SPUtils.getSharedBooleanData(context, "WIFI_SWITCH")) {
            isNoPicture = !NetWorkUtil.getWifiStatus(context);
        }

        Glide.with(context)
                .load(mList.get(position).getImgPath())
                .apply(new RequestOptions().onlyRetrieveFromCache(isNoPicture))//wifi显示无图模式
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The spinner is hidden on failure as well as success, so a cache miss in
                        // no-picture mode does not leave it spinning. Returning false lets Glide
                        // still apply its normal failure handling to the target.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the drawable into the PhotoView as usual;
                        // the listener only hides the spinner.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(photoView);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast always matches.
        container.removeView((View) object);
    }
}
