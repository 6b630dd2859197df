/* A stand-in for the Aliyun short-video SDK's AliyunVideoClip, which can't be had here: one source file of an import. */
package com.aliyun.svideo.sdk.external.struct.common;

public class AliyunVideoClip {
    private final String source;

    private AliyunVideoClip(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public static class Builder {
        private String source;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public AliyunVideoClip build() {
            return new AliyunVideoClip(source);
        }
    }
}
