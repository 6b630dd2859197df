/*
 * Pages one attachment image per pager page, where the image can be zoomed and a progress bar
 * shows until the image is ready. The pager asks `getCount` for the page total, then calls
 * `instantiateItem` for each page it shows and `destroyItem` for each page it drops. Each page's
 * root view is also the key returned to the pager. Glide loads the attachment path into the page's
 * `PhotoView` and hides the bar whether the load succeeds or fails.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptAttaches;
import com.solmelio.ydrm.work.R;

import java.util.List;

import cn.bluemobi.dylan.photoview.library.PhotoView;

/**
 * 大图预览的页：每页一张附件原图（可缩放），加载完前显示进度。
 */
public class PictureViewAdapter extends PagerAdapter {

    /**
     * Used for inflating page layouts and for the Glide request.
     */
    private final Context context;
    /**
     * Attachments in page order; a page shows the image at `getPath()` of its entry.
     */
    private final List<ManuscriptAttaches> pics;

    public PictureViewAdapter(Context context, List<ManuscriptAttaches> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so `instantiateItem` is never asked for a position and
        // `pics.get` is not reached.
        return pics == null ? 0 : pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // `instantiateItem` returns the page view itself as its key, so an identity check is
        // enough to match a view to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_page, null);
        PhotoView photoView = view.findViewById(R.id.photo_view);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        // Shown before the request starts; one of the two listener callbacks hides it again.
        progressBar.setVisibility(View.VISIBLE);
        // Returning false from both callbacks lets Glide go on with its normal handling, so a
        // ready drawable is still placed into `photoView` by the target.
        Glide.with(context).load(pics.get(position).getPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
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
        // The page must be added to the container here, because the pager only tracks the key and
        // `destroyItem` removes this same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view, so it can be cast back and removed directly.
        container.removeView((View) object);
    }
}
