/*
 * Binds a text-only content row: casts the item to ContentBean and shows the title, the creation
 * time as given (not passed through DateUtils), the prefixed channel and the author. It then
 * labels and colours the type tag by content type.
 */
package com.solmelio.ydrm.core.holder;

import android.widget.TextView;

import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.ContentBean;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;

public class NewMediaQuickSendHolder<T> extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, T> {

    public NewMediaQuickSendHolder(CommonListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData( BaseViewHolder holder, T data, int position) {
        // The cast holds only if the adapter gives this holder ContentBean items; anything else
        // throws ClassCastException.
        ContentBean result = (ContentBean) data;
        ContentItem item = result.getData();
        holder.setText(R.id.tv_item_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getCreatetime());
        holder.setText(R.id.tv_news_type,"频道："+item.getChannelName());
        holder.setText(R.id.tv_person_name,item.getAuthor());
        TextView tvType = holder.getView(R.id.tv_article_type);
        // Content types 1, 2, 4 and 5 get the article, image, video and audio labels with matching
        // colours. Any other value leaves the tag's text and colour unchanged.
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
