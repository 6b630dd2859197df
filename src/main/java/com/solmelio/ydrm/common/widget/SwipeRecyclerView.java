/*
 * A RecyclerView subclass that adds no behaviour of its own; each constructor passes straight to
 * RecyclerView's, so it can be declared in layouts or built in code.
 */
package com.solmelio.ydrm.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 列表控件：用在拖拽排序列表上（NotifyMessageSortActivity），点击/长按由 OnItemTouchListener、
 * 拖动由 ItemTouchHelper 处理；它的调用者只用到 RecyclerView 本身的行为。
 */
public class SwipeRecyclerView extends RecyclerView {

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument constructor.
     */
    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
