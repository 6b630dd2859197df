/* A stand-in for the Aliyun short-video SDK's EffectFilter, which can't be had here: a filter named by its resource folder (null: none). */
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectFilter {
    private final String path;

    public EffectFilter(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
