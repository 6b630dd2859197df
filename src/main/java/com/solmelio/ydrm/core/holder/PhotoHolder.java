/*
 * Binds one editable photo entry. It shows the image at the entry's path and lets the user edit a
 * title and content, with live length counters. Each edit is written back into the adapter's data
 * list. The row can also delete the entry or open the photo in a detail screen. Data flows both
 * ways: the list item fills the fields, and text watchers copy typed text back to the same list
 * index.
 */
package com.solmelio.ydrm.core.holder;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.PhotoMaterialAdapter;
import com.solmelio.ydrm.dao.model.response.work.ImageModel;
import com.solmelio.ydrm.dao.model.response.work.PhotoBean;

import java.util.ArrayList;

/**
 * Edits go straight into adapter.getDataList(), so the adapter's list holds the current title and
 * content for each bound row without a separate save step.
 */
public class PhotoHolder extends RecyclerViewHolder<PhotoMaterialAdapter, BaseViewHolder, PhotoBean> {

    private PhotoMaterialAdapter adapter;
    /**
     * Taken from the adapter once in the constructor. After each delete it is told the removed
     * position so the owner can react.
     */
    private PhotoMaterialAdapter.onDeleteViewClick deleteViewClick;

    TextView tvTitleLength;
    TextView tvContentLength;
    ImageView imageView;
    EditText et_title;
    EditText et_content;

    public PhotoHolder(PhotoMaterialAdapter adapter) {
        super(adapter);
        this.adapter = adapter;

        this.deleteViewClick = adapter.getDeleteViewClick();
    }

    @Override
    public void bindData(final BaseViewHolder holder, final PhotoBean model, final int position) {
        // Marks the row as non-recyclable, so this view holder is not reused for another position
        // while the watchers added below hold this bind's position.
        holder.setIsRecyclable(false);
        et_title = holder.getEditText(R.id.et_title);
        et_content = holder.getEditText(R.id.et_content);
        imageView = holder.getImageView(R.id.iv_photo);

        tvTitleLength = holder.getTextView(R.id.tv_title_length);
        tvContentLength = holder.getTextView(R.id.tv_content_length);

        // Both counters start at zero. The setText calls further down fire the watchers, which
        // replace these with the real lengths.
        tvTitleLength.setText(Utils.getContext().getString(R.string.string_clue_tilte_length, 0));
        tvContentLength.setText(Utils.getContext().getString(R.string.string_photo_content_length, 0));

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The tag holds the position this EditText was last bound to. The watcher only
                // writes back when the tag matches the captured position, so a watcher from
                // another bind cannot overwrite the wrong item. The tag is unboxed to int, so it
                // must be set before any text change reaches here.
                if (position == (int) et_title.getTag()) {

                    // Example: typing five characters in the title passes 5 to the counter string
                    // and stores the same five characters as the item's title.
                    tvTitleLength.setText(Utils.getContext().getString(R.string.string_clue_tilte_length, et_title.getText().toString().length()));

                    adapter.getDataList().get(position).setTitle(et_title.getText().toString());
                }
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same tag check as the title watcher, applied to the content field, its counter
                // and the item's content.
                if (position == (int) et_content.getTag()) {

                    tvContentLength.setText(Utils.getContext().getString(R.string.string_photo_content_length, et_content.getText().toString().length()));

                    adapter.getDataList().get(position).setContent(et_content.getText().toString());

                }
            }
        });

        // Tags are set before setText so the watchers pass their check on the initial fill. That
        // fill updates both counters and writes the loaded text back unchanged.
        et_title.setTag(position);
        et_content.setTag(position);
        et_title.setText(adapter.getDataList().get(position).getTitle());
        et_content.setText(adapter.getDataList().get(position).getContent());

        // Loads the image from the item's stored path with the DEFAULT display style.
        ImageLoaderUtils.displayImage(ImageLoaderUtils.DEFAULT,imageView.getContext(),imageView,adapter.getDataList().get(position).getPath());

        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is removed from the list first, then the position is reported, then
                // every row is refreshed. The full refresh rebinds the remaining rows so their
                // captured positions and tags match the shifted list.
                adapter.getDataList().remove(position);
                deleteViewClick.onViewClick(position);
                adapter.notifyDataSetChanged();
            }
        });

        holder.getView(R.id.rl_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps this one photo path in a one-element list, starting at index 0 with TYPE
                // 2, and sends it in a bundle to the picture details route.
                ArrayList<ImageModel> mImgList = new ArrayList<>();
                mImgList.add(new ImageModel(model.getPath()));
                Bundle bundl = new Bundle();
                bundl.putParcelableArrayList("item_data",mImgList);
                bundl.putInt("INDEX",0);
                bundl.putInt("TYPE",2);
                ARouter.getInstance().build("/work/PicturesDetailsActivity")
                        .withBundle("item_data", bundl)
                        .navigation();
            }
        });

    }

}
