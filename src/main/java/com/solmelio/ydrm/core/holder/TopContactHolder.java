/*
 * Binds a ReporterBean contact row. The avatar shows at most the last two characters of the
 * username, with the head image loaded over it. The name has each search match wrapped in a font
 * tag, and the select mark gets its selected state. The search key and the hide flag are read from
 * the adapter once, when the holder is built.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.TopContactsListAdapter;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;

public class TopContactHolder extends RecyclerViewHolder<TopContactsListAdapter, BaseViewHolder, ReporterBean> {

    private String searchKey;
    private boolean isHide;
    AvatarView tvHead;
    ImageView ivSelect;

    public TopContactHolder(TopContactsListAdapter mAdapter) {
        super(mAdapter);
        searchKey = mAdapter.getSearchKey();
        isHide = mAdapter.isHide();
    }
    @Override
    public void bindData(BaseViewHolder viewHolder, ReporterBean data, int position) {
        tvHead = (AvatarView) viewHolder.getView(R.id.iv_img);
        ivSelect = viewHolder.getImageView(R.id.iv_select_img);
        tvHead.setVisibility(View.VISIBLE);
        // Clearing any pending Glide load on the recycled avatar keeps an earlier row's image from
        // landing on this one.
        Glide.with(Utils.getContext()).clear(tvHead);
        String name = data.getUsername();
        // For example, a three-character name shows its last two characters, and names of two
        // characters or fewer show whole.
        if (name.length() > 2){
            tvHead.setText(name.substring(name.length() - 2));
        }else {
            tvHead.setText(name);
        }
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, Utils.getContext(), tvHead, data.getHeadimg());
        if (TextUtils.isEmpty(searchKey)){
            viewHolder.setText(R.id.tv_item_title, data.getUsername());
        }else {
            // Every occurrence of the key is wrapped; for example, the key "a" in "ana" yields two
            // tags.
            String title = data.getUsername().replace(searchKey, "<font color='#005BBA'>" + searchKey + "</font>");
            viewHolder.setText(R.id.tv_item_title, title);
        }
        if (isHide)
            ivSelect.setVisibility(View.GONE);
        // 判断是否选中
        if (data.isChecked()){
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }

    }
}
