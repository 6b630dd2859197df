/*
 * Reports which list row was tapped, by its index.
 */
package com.solmelio.ydrm.core.channel.listener;

/**
 * 列表点击事件监听接口
 */
public interface OnListItemClickListener {

    void onItemLayoutClick(int currentIndex);
}
