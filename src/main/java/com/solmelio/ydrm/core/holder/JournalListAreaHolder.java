/*
 * Row holder for the shared list adapter whose bindData sets nothing, so a bound row shows only
 * what its layout provides.
 */
package com.solmelio.ydrm.core.holder;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;

public class JournalListAreaHolder extends
        RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {


    public JournalListAreaHolder(CommonListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder,BaseResponse data, int position) {


    }
}
