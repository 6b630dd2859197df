/*
 * Binds a ReporterBean row. It shows an avatar loaded from the head image address, or short name
 * text when there is none, then fills the name, telephone, department and address fields.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;

public class JournalListPersonHolder<T> extends
        RecyclerViewHolder<CommonListAdapter, BaseViewHolder, T> {

    public JournalListPersonHolder(CommonListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, T data, int position) {
        ReporterBean reponse = (ReporterBean)data;
        // Recycling is switched off for this holder, so its avatar view is not handed to another
        // row while it still shows this row's image or text.
        holder.setIsRecyclable(false);
        AvatarView headerView = (AvatarView) holder.getView(R.id.journalist_p_head);

        if (TextUtils.isEmpty(reponse.getHeadimg())) {
            if(!TextUtils.isEmpty(reponse.getUsername())){

                // Names longer than two characters show only their last two, e.g. "ABCD" shows
                // "CD"; shorter names show in full, and an empty name sets no avatar text.
                if(reponse.getUsername().length()>2){
                    headerView.setText(reponse.getUsername().substring(reponse.getUsername().length()-2));
                }else{
                    headerView.setText(reponse.getUsername());
                }

            }
        } else {
            // Any earlier Glide request on the avatar view is cleared before the circular image
            // load for this row starts.
            Glide.with(Utils.getContext()).clear(headerView);
            ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, Utils.getContext(), headerView, reponse.getHeadimg());
        }
        holder.setText(R.id.journalist_p_name,reponse.getUsername());
        holder.setText(R.id.journalist_p_num,reponse.getTelephone());
        holder.setText(R.id.journalist_p_post,reponse.getDeptName());
        holder.setText(R.id.journalist_p_addr,reponse.getAddr());


    }
}
