/* Stand-in for the NetEase IM UIKit (not served by any registry): the emoji set: "[name]" codes in text. No emoji art is bundled here, so no code has a picture. */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.regex.Pattern;

public class EmojiManager {

    private static final Pattern PATTERN = Pattern.compile("\\[[^\\[\\]]{1,8}\\]");

    /** Matches an emoji code such as "[微笑]". */
    public static Pattern getPattern() {
        return PATTERN;
    }

    /** The picture of the code, or null when the set has none for it. */
    public static Drawable getDrawable(Context context, String text) {
        return null;
    }
}
