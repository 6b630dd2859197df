/* A stand-in for the Aliyun short-video SDK's EffectBean, which can't be had here: an effect applied in the editor (no path: none). */
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectBean {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
