/*
 * Inflates one foot navigation item and keeps its icon, label and count badge as public fields for
 * the caller to update. Which of these views stay visible depends on the item's index.
 */
package com.solmelio.ydrm.main.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.ydrm.main.R;

public class FootNavHolder {

    public View footLayout;
    public ImageView ivFootIcon;
    public TextView tvFootName;
    public TextView tvNoticeCount;
    private String[] title;

    public FootNavHolder(Context mContext, int index, String[] tTitle) {
        title = tTitle;

        footLayout = LayoutInflater.from(mContext).inflate(R.layout.item_foot_nav, null);
        ivFootIcon = footLayout.findViewById(R.id.iv_foot_icon);
        tvFootName = footLayout.findViewById(R.id.tv_foot_name);
        tvNoticeCount=footLayout.findViewById(R.id.tv_notice_count);
        // The index must be a valid position in tTitle, or this throws
        // ArrayIndexOutOfBoundsException.
        tvFootName.setText(title[index]);
        tvFootName.setTextColor(mContext.getResources().getColor(R.color.color_22));

        // Only index 1 keeps its notice count badge.
        if (index!=1){
            tvNoticeCount.setVisibility(View.GONE);
        }
        // Index 2 also lost its badge above, so its label, icon and badge are all hidden.
        if (index==2){
            tvFootName.setVisibility(View.GONE);
            ivFootIcon.setVisibility(View.GONE);
        }
    }
}
