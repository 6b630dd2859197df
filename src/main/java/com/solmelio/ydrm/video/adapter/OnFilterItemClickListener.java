/*
 * Callback receiving a tapped filter's position and its EffectFilter.
 */
package com.solmelio.ydrm.video.adapter;

import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;

public interface OnFilterItemClickListener {
    void onItemClick(int pos, EffectFilter info);
}
