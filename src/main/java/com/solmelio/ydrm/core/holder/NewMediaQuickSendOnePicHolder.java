/*
 * Binds a content row with one small cover picture and an audio badge. It sets up the picture with
 * a 3:2 ratio, loads the cover when present, fills title, formatted time, channel and author, and
 * sets the coloured type tag. The audio badge is hidden first and shown again only for audio
 * content.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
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

public class NewMediaQuickSendOnePicHolder<T> extends  RecyclerViewHolder<CommonListAdapter, BaseViewHolder, T>  {

    ImageView iv;
    public NewMediaQuickSendOnePicHolder(CommonListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData( BaseViewHolder holder, T data, int position) {
        holder.setIsRecyclable(false);
        ContentBean result = (ContentBean) data;
        ContentItem item = result.getData();
        iv = holder.getImageView(R.id.iv_news_pic);
        // The ImageView is set up through ImageDisplayUtil with the "3:2" ratio before any image
        // is requested for it.
        ImageDisplayUtil.getInstance().setSmallImage(holder.getContext(), iv, "3:2");
        // Clearing first cancels a pending Glide load on this view. With an empty cover URL
        // nothing is loaded, and the view keeps its current content.
        if (!TextUtils.isEmpty(item.getmCoverImg())) {
            Glide.with(Utils.getContext()).clear(iv);
            ImageLoaderUtils.displayImage(ImageLoaderUtils.ROUND,holder.getContext(),iv, item.getmCoverImg());
        }
        holder.setText(R.id.tv_item_title,  item.getTitle());
        holder.setText(R.id.tv_time, DateUtils.formatTime(item.getCreatetime()));
        holder.setText(R.id.tv_news_type,"频道："+item.getChannelName());
        holder.setText(R.id.tv_person_name,item.getAuthor());
        TextView tvType = holder.getView(R.id.tv_article_type);
        holder.setVisibility(R.id.iv_type_audio,View.GONE);
        // Types 1, 2, 4 and 5 map to the article, image, video and audio tags; only 5 also shows
        // the audio badge.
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
                holder.setVisibility(R.id.iv_type_audio,View.VISIBLE);
                break;
            default:break;
        }
    }
}
