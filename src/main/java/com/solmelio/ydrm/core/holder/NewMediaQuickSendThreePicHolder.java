/*
 * Binds a content row with three small pictures. The three ImageViews are set up together at a 3:2
 * ratio. Each is cleared of pending Glide loads and then loaded from its own small cover URL.
 * Title, formatted time, channel, author and the coloured type tag are filled last.
 */
package com.solmelio.ydrm.core.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.ImageDisplayUtil;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.ContentBean;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;

public class NewMediaQuickSendThreePicHolder<T> extends  RecyclerViewHolder<CommonListAdapter, BaseViewHolder, T>  {

    ImageView iv1,iv2,iv3;
    public NewMediaQuickSendThreePicHolder(CommonListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData( BaseViewHolder holder, T data, int position) {
        // Taking the row out of recycling keeps these three image views with this row while their
        // loads run.
        holder.setIsRecyclable(false);
        ContentBean result = (ContentBean) data;
        ContentItem item = result.getData();
        iv1 = holder.getImageView(R.id.iv_news_pic1);
        iv2 = holder.getImageView(R.id.iv_news_pic2);
        iv3 = holder.getImageView(R.id.iv_news_pic3);
        ImageDisplayUtil.getInstance().setThreeImage(holder.getContext(), iv1,iv2,iv3, "3:2");
        // All three views are cleared before any load starts, so a request from an earlier bind is
        // cancelled before a new URL is set.
        Glide.with(Utils.getContext()).clear(iv1);
        Glide.with(Utils.getContext()).clear(iv2);
        Glide.with(Utils.getContext()).clear(iv3);
        // These loads have no empty-URL check; each URL is passed to ImageLoaderUtils as returned.
        ImageLoaderUtils.displayImage(ImageLoaderUtils.ROUND,holder.getContext(),iv1, item.getmCoverImg1_s());
        ImageLoaderUtils.displayImage(ImageLoaderUtils.ROUND,holder.getContext(),iv2, item.getmCoverImg2_s());
        ImageLoaderUtils.displayImage(ImageLoaderUtils.ROUND,holder.getContext(),iv3, item.getmCoverImg3_s());

        holder.setText(R.id.tv_item_title, item.getTitle());
        holder.setText(R.id.tv_time, DateUtils.formatTime(item.getCreatetime()));
        holder.setText(R.id.tv_news_type,"频道："+item.getChannelName());
        holder.setText(R.id.tv_person_name,item.getAuthor());
        TextView tvType = holder.getView(R.id.tv_article_type);
        // Types 1, 2, 4 and 5 select the tag text and colour; other values leave the tag
        // unchanged.
        switch (item.getContentType()) {
            case 1:
                tvType.setTextColor(holder.getContext().getResources().getColor(R.color.article_color));
                tvType.setText("文章");
                break;
            case 2:
                tvType.setTextColor(holder.getContext().getResources().getColor(R.color.image_color));
                tvType.setText("图片");
                break;
            case 4:
                tvType.setTextColor(holder.getContext().getResources().getColor(R.color.video_color));
                tvType.setText("视频");
                break;
            case 5:
                tvType.setTextColor(holder.getContext().getResources().getColor(R.color.audio_color));
                tvType.setText("音频");
                break;
            default:break;
        }
    }
}
