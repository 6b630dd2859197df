/*
 * A popup that shows the draft-box instructions from its own layout. Callers fill or restyle the
 * text through the exposed TextView.
 */
package com.solmelio.ydrm.work.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solmelio.ydrm.work.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 草稿箱使用说明pop
 **/
public class DraftInstructionPop extends BasePopupWindow {

    private TextView mTvInstruction;

    public DraftInstructionPop(Context context) {
        super(context);
        mTvInstruction = (TextView) findViewById(R.id.tv_draft_instructions);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_draft_instructions);
    }

    /**
     * Returns the view bound in the constructor, so callers can set its content.
     */
    public TextView getTvInstruction() {
        return mTvInstruction;
    }
}
