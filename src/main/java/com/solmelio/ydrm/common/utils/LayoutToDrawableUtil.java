package com.solmelio.ydrm.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Turns a small layout holding a text (a name avatar, a source tag) into a Drawable, and a
 * Drawable into a Bitmap.
 */
public class LayoutToDrawableUtil {

    /**
     * Inflates layoutId, puts text into its TextView (the root itself or the first one inside)
     * and draws the view at its own measured size.
     */
    public static Drawable LayoutToDrawable(LayoutInflater inflater, int layoutId, String text) {
        View view = inflater.inflate(layoutId, null);
        TextView textView = findTextView(view);
        if (textView != null) {
            textView.setText(text);
        }
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDrawable(inflater.getContext().getResources(), bitmap);
    }

    /**
     * The same, inflating with the context of the TextView the drawable is meant for.
     */
    public static Drawable LayoutToDrawable(TextView target, int layoutId, String text) {
        return LayoutToDrawable(LayoutInflater.from(target.getContext()), layoutId, text);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
