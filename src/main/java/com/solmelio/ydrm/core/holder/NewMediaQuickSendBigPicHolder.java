/*
 * Binds a content row with one large cover picture. It casts the item to ContentBean, loads the
 * cover when there is one, fills title, formatted time, channel and author, and sets a coloured
 * type tag by content type. The video badge and the picture count are hidden first, and each is
 * shown only for its own content type.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.ContentBean;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;

public class NewMediaQuickSendBigPicHolder<T> extends  RecyclerViewHolder<CommonListAdapter, BaseViewHolder, T>  {

    ImageView iv;
    public NewMediaQuickSendBigPicHolder(CommonListAdapter adapter) {
        super(adapter);

    }

    @Override
    public void bindData( BaseViewHolder holder, T data, int position) {
        holder.setIsRecyclable(false);
        ContentBean result = (ContentBean) data;

        ContentItem item = result.getData();
        iv = holder.getImageView(R.id.iv_news_pic);
        // Glide.clear cancels any load still pending on this ImageView before the new cover is
        // requested. With an empty cover URL, both steps are skipped and the view is left as it
        // is.
        if (!TextUtils.isEmpty(item.getmCoverImg())) {
            Glide.with(Utils.getContext()).clear(iv);
            ImageLoaderUtils.displayImage(ImageLoaderUtils.ROUND,holder.getContext(),iv, item.getmCoverImg());
        }
        holder.setText(R.id.tv_item_title, item.getTitle());
        holder.setText(R.id.tv_time, DateUtils.formatTime(item.getCreatetime()));
        holder.setText(R.id.tv_news_type,"频道："+item.getChannelName());
        holder.setText(R.id.tv_person_name,item.getAuthor());
        TextView tvType = holder.getView(R.id.tv_article_type);
        holder.setVisibility(R.id.iv_type_video,View.GONE);
        holder.setVisibility(R.id.tv_imgs_num,View.GONE);
        switch (item.getContentType()) {
            case 1:
                tvType.setTextColor(holder.getContext().getResources().getColor(R.color.article_color));
                tvType.setText("文章");
                break;
            case 2:
                tvType.setTextColor(holder.getContext().getResources().getColor(R.color.image_color));
                tvType.setText("图片");
                holder.setVisibility(R.id.tv_imgs_num,View.VISIBLE);
                // The count comes from the picture list's size when that list is present, else
                // from the pics field. For example, a list of 3 shows "3".
                if(item.getPicList() != null){
                    holder.setText(R.id.tv_imgs_num,""+item.getPicList().size());
                }else{
                    holder.setText(R.id.tv_imgs_num,""+item.getPics());
                }
                break;
            case 4:
                tvType.setTextColor(holder.getContext().getResources().getColor(R.color.video_color));
                tvType.setText("视频");
                holder.setVisibility(R.id.iv_type_video,View.VISIBLE);
                // For video, the cover is cleared and loaded again, here without the empty-URL
                // check.
                Glide.with(Utils.getContext()).clear(iv);
                ImageLoaderUtils.displayImage(ImageLoaderUtils.ROUND,holder.getContext(),iv, item.getmCoverImg());
                break;
            case 5:
                tvType.setTextColor(holder.getContext().getResources().getColor(R.color.audio_color));
                tvType.setText("音频");
                break;
            default:break;
        }
    }
}
