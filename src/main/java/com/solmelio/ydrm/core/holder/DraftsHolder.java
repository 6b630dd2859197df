/*
 * Binds a DraftsInfo to a row, showing its title and a creation-time line. For drafts whose origin
 * is 4, an empty title is replaced by the creation time formatted as "yyyy-MM-dd HH:mm". Drafts
 * with any other origin show the title as is, even when empty.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;

import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.work.DraftsInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DraftsHolder<T> extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, T> {

    public DraftsHolder(CommonListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, T item, int position) {
        // The generic item is cast directly, so binding any other type throws a
        // ClassCastException.
        DraftsInfo draftsInfo = (DraftsInfo) item;
        if (draftsInfo.getOrigin() == 4) {
            // Uses the device's default locale and time zone; the value is read as epoch
            // milliseconds, as new Date(long) requires.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            holder.setText(R.id.tv_create_time, "创建时间：" + DateUtils.formatTime(Long.valueOf(draftsInfo.getCreateTime())));
            if (TextUtils.isEmpty(draftsInfo.getTitle())) {
                holder.setText(R.id.tv_manus_title, sdf.format(new Date(draftsInfo.getCreateTime())));
            } else {
                holder.setText(R.id.tv_manus_title, draftsInfo.getTitle());
            }

        } else {
            holder.setText(R.id.tv_manus_title, draftsInfo.getTitle());
            holder.setText(R.id.tv_create_time, "创建时间：" + DateUtils.formatTime(Long.valueOf(draftsInfo.getCreateTime())));
        }
    }
}
