package com.solmelio.ydrm.im.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.ydrm.common.utils.ImageLoaderUtils;

/**
 * Row holder of the IM adapters (ImBaseRecyclerAdapter, the call tiles): keeps the row's root and
 * caches the views looked up in it by id.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    protected final Context mContext;
    private final View viewRoot;
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(Context ctx, View itemView) {
        super(itemView);
        mContext = ctx;
        viewRoot = itemView;
    }

    public View getViewRoot() {
        return viewRoot;
    }

    /**
     * The row's view with that id, looked up once; null when the row has none.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = viewRoot.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    /**
     * Loads the picture at url into the view (round-cornered, as the other avatars).
     */
    public void setImgView(ImageView imageView, String url) {
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, mContext, imageView, url, 4f);
    }
}
