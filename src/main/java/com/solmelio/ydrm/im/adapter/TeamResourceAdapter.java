/*
 * Shows team materials, either manuscripts or audio, with one of two registered layouts. The view
 * type is not read from each item but from the type field, so all rows share the layout chosen by
 * setType, and that value has to match one of the registered types. Keys come from the manuscript
 * id or the resource id.
 */
package com.solmelio.ydrm.im.adapter;

import android.content.Context;

import com.solmelio.ydrm.core.adapter.MultiItemRecyclerAdapter;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.dao.model.response.im.ImSourceInfo;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptBean;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.holder.ManusImHolder;
import com.solmelio.ydrm.im.holder.MySourceHolder;

/**
 * 我的团队，团队素材适配器
 */
public class TeamResourceAdapter<T> extends MultiItemRecyclerAdapter<T, BaseViewHolder> {
    /**
     * Must be set before rows are created, since getViewType returns it for every item.
     */
    public int type;
    private boolean isAdmin = false;

    public TeamResourceAdapter(Context context) {
        super(context);
        //21稿件 34音频
        addItemType(21, R.layout.item_im_manus, ManusImHolder.class);
        addItemType(34, R.layout.item_im_music, MySourceHolder.class);
    }


    @Override
    protected String getItemKey(T item) {
        // Manuscripts are keyed by manuscript id and resources by id; any other item gets an empty
        // key, which all such items then share.
        if (item instanceof ManuscriptBean) {
            return ((ManuscriptBean) item).getManuscriptId();
        } else if (item instanceof ImSourceInfo) {
            return ((ImSourceInfo) item).getId();
        }
        return "";
    }

    @Override
    protected int getViewType(T item) {
        return type;
    }

    /**
     * Only stores the value; rows already bound keep their layout until the list is refreshed.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return getDataList().size();
    }

    /**
     * Flag is only stored here; nothing in this adapter reads it.
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean mAdmin) {
        isAdmin = mAdmin;
    }
}
