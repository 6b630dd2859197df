/*
 * Binds a ReporterBean to a row with the username and an avatar, and always hides the selection
 * icon. When there is no head image, the avatar shows text taken from the name. Otherwise the
 * image is loaded in circle style. Glide is cleared on the avatar first in both cases, so a load
 * still pending from the row's previous item cannot land on it.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;

public class GivebackHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    /**
     * Reassigned on every bind to the views of the holder being bound.
     */
    private ImageView ivSelect;
    private AvatarView iv_img;

    public GivebackHolder(CommonListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse item, int position) {
        ReporterBean reporterBean = (ReporterBean) item;
        holder.setText(R.id.tv_item_title, reporterBean.getUsername());
        ivSelect = (ImageView) holder.getView(R.id.iv_select_img);
        iv_img = (AvatarView) holder.getView(R.id.iv_img);
        ivSelect.setVisibility(View.GONE);
        iv_img.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(reporterBean.getHeadimg())) {
            Glide.with(Utils.getContext()).clear(iv_img);
            if (TextUtils.isEmpty(reporterBean.getUsername())) {
                iv_img.setText("");
            } else {
                // Names longer than two characters show only their last two, so "abcd" shows "cd";
                // shorter names are shown whole.
                if (reporterBean.getUsername().length() > 2) {
                    iv_img.setText(reporterBean.getUsername().substring(reporterBean.getUsername().length() - 2));
                } else {
                    iv_img.setText(reporterBean.getUsername());
                }
            }
        } else {
            Glide.with(Utils.getContext()).clear(iv_img);
            ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, Utils.getContext(), iv_img, reporterBean.getHeadimg());

        }
    }
}
