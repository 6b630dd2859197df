/*
 * Turns names, strings and ids into Android resources. Names are looked up by reflection as public
 * fields of the generated R.mipmap class, colour strings go through Color.parseColor, and ids
 * become android.resource URIs or drawables. Name lookups log and return 0 or null when the field
 * is missing, while getColor throws on empty input.
 */
package com.solmelio.ydrm.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;

import com.solmelio.ydrm.common.R;

import java.lang.reflect.Field;

public class ResourceUtil {

    private static final String TAG = "ResourceUtil";

    /**
     * 根据名字获取图片drawable的资源id
     */
    public static int getDrawableId(String name) {
        try {
            // getField finds only public fields whose name matches exactly, so the name must be
            // the mipmap resource name without extension.
            Field field = R.mipmap.class.getField(name);
            // The field is static, so the object passed as the instance is ignored and the id is
            // read directly.
            int id = field.getInt(name);
            return id;
        } catch (Exception e) {
            Logger.e(TAG, "getDrawableId: not found id:" + name);
        }
        // 0 is never a valid resource id, so callers can test the result against it.
        return 0;
    }

    public static Drawable getDrawable(Context context, String name) {
        try {
            Field field = R.mipmap.class.getField(name);
            int id = field.getInt(name);
            return context.getResources().getDrawable(id);
        } catch (Exception e) {
            Logger.e(TAG, "getDrawable: not found id:" + name);
        }
        return null;
    }

    public static int getColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            // parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
            // IllegalArgumentException for strings it does not recognise.
            return Color.parseColor(color);
        }
        // Null or empty input is rejected here with the same exception type that parseColor
        // throws.
        throw new IllegalArgumentException("getColor: color is IllegalArgument");
    }

    public static Uri resourceId2Uri(Context context, int id) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id);
    }

    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation,  String color, String color2) {
        // Both colours go through getColor, so an empty or unparseable string in either one throws
        // instead of producing a gradient.
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{ResourceUtil.getColor(color), ResourceUtil.getColor(color2)});
        return drawable;
    }

    /**
     * 判断颜色是不是浅色
     *
     * @return true.浅色，false.深色
     */
    public static boolean isLightColor(int color) {
        // Weighted luma of the RGB channels: 1 minus luma/255 below 0.5 counts as light. White
        // gives 1 - 255/255 = 0, so it is light; black gives 1, so it is dark; mid grey 128 gives
        // 1 - 0.502 = 0.498, so it is just light.
        return (1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255) < 0.5;
    }


}
