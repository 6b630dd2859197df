/*
 * Wraps one RecyclerView row and caches its child views by id, so each id is looked up in itemView
 * only the first time it is found. The setters resolve a view through that cache, apply one change
 * and return this, so calls can be chained. Text setters render non-empty strings as HTML, which
 * lets callers pass markup such as font tags for search highlighting. Image setters hand loading
 * to ImageLoaderUtils and use an app-wide flag to choose between round and default styles.
 */
package com.solmelio.ydrm.core.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.ydrm.common.base.BaseApplication;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.ExpandableTextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache of views keyed by resource id, filled on demand by findViewById; it is valid only for
     * this holder's itemView.
     */
    protected SparseArray<View> mViews;
    protected Context mContext;

    private String searchTextColor;

    public String getSearchTextColor() {
        return searchTextColor;
    }

    public void setSearchTextColor(String searchTextColor) {
        this.searchTextColor = searchTextColor;
    }

    public BaseViewHolder(Context ctx, View itemView) {
        super(itemView);
        this.mContext = ctx;
        this.mViews = new SparseArray<>();
    }


    /**
     * If an id is missing from the layout, null is stored and returned, so the lookup is repeated
     * on every later call. The cast is unchecked: asking for the wrong view type fails with a
     * ClassCastException where the caller assigns the result.
     */
    protected <T extends View> T findViewById(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getViewRoot() {
        return itemView;
    }

    /**
     * The typed getters below all go through the same cache and only fix the return type for the
     * caller.
     */
    public FrameLayout getFrameLayout(int viewId) {
        return getView(viewId);
    }

    public <T extends View> T getView(int viewId) {
        return findViewById(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public Button getButton(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return getView(viewId);
    }

    public EditText getEditText(int viewId) {
        return getView(viewId);
    }


    /**
     * Non-empty text is parsed by Html.fromHtml, so tags such as font color are rendered and
     * characters like < or & are read as markup. An empty or null value bypasses the parser and
     * clears the view.
     */
    public BaseViewHolder setText(int viewId, String value) {
        TextView view = findViewById(viewId);
        if (!TextUtils.isEmpty(value)) {
            view.setText(Html.fromHtml(value));
        }else {
            view.setText(value);
        }
        return this;
    }

    /**
     * The string is resolved through the application-wide Utils context, not mContext, and then
     * goes through the HTML path above.
     */
    public BaseViewHolder setText(int viewId, int resId) {
        setText(viewId,Utils.getContext().getResources().getString(resId));
        return this;
    }

    public BaseViewHolder setText(int viewId, SpannableString spannableString) {
        TextView view = findViewById(viewId);
        view.setText(spannableString);
        return this;
    }

    public BaseViewHolder setBackground(int viewId, int resId) {
        View view = findViewById(viewId);
        view.setBackgroundColor(resId);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = findViewById(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setVisibility(int viewId, int visibility) {
        View view = findViewById(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * BaseApplication.instance().isRoundImg() decides the style for every call, so all rows change
     * style together when that flag changes.
     */
    public BaseViewHolder setImgView(int viewId, String url) {
        ImageView view = findViewById(viewId);
        if (BaseApplication.instance().isRoundImg()){
            ImageLoaderUtils.displayImage(ImageLoaderUtils.ROUND, mContext, view, url);
        } else {
            ImageLoaderUtils.displayImage(ImageLoaderUtils.DEFAULT, mContext, view, url);
        }
        return this;
    }

    public BaseViewHolder setImgViewCircle(int viewId, String url) {
        ImageView view = findViewById(viewId);
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, mContext, view, url);
        return this;
    }

    public BaseViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * Only the first match is coloured red. For example, value "abab" with key "ab" colours [0,2)
     * and leaves the second "ab" plain. value must not be null because SpannableString is built
     * from it before any check. An empty or absent key shows the text with no span.
     */
    public BaseViewHolder setSearchText(int viewId, String value,String seachKey) {
        TextView view = findViewById(viewId);
        ForegroundColorSpan coloSpan=new ForegroundColorSpan(Color.RED);
        SpannableString ss = new SpannableString(value);
        if (!TextUtils.isEmpty(seachKey) && value.contains(seachKey)){
            int index=value.indexOf(seachKey);
            ss.setSpan(coloSpan,index,index+seachKey.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        view.setText(ss);
        return this;
    }

    public BaseViewHolder setCkText(int viewId, String value) {
        CheckBox view = findViewById(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setCkSelect(int viewId, boolean bool) {
        CheckBox view = findViewById(viewId);
        view.setChecked(bool);
        return this;
    }


    public Context getContext() {
        return mContext;
    }

    public BaseViewHolder setExpandableTextViewText(int viewId, String value) {
        ExpandableTextView view = findViewById(viewId);
        view.setText(value);
        return this;
    }
}
