/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): the media kinds
   a pick can ask for, as the numbers LocalMedia.getMimeType() returns. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }
}
