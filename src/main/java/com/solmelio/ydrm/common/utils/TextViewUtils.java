/*
 * Sets TextView text with an inline icon before or after the string, and optionally colours the
 * first match of a search key red. Both methods size the drawable from the TextView's font
 * metrics, keeping its aspect ratio and then narrowing it. They wrap it in an ImageSpan over one
 * of two padding spaces added to the text, and set the resulting SpannableString on the view. The
 * drawable's bounds are changed in place, so any other user of the same Drawable object sees the
 * new size.
 */
package com.solmelio.ydrm.common.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.aliyun.common.utils.DensityUtil;

public class TextViewUtils {

    /**
     * 向TextView的前面添加图片
     */
    public static void addDrawableInFirst(TextView tv, Drawable drawable, String text,
            String searchKey) {
        // A null drawable leaves the TextView's current text untouched.
        if (drawable == null) {
            return;
        }

        TextPaint paint = tv.getPaint();
        Paint.FontMetrics fmPaint = paint.getFontMetrics();

        // descent minus top spans from the tallest glyph to below the baseline; for example, top
        // -30.5 and descent 8 give 38.5, which rounds up to 39.
        double fontHeight = Math.ceil(fmPaint.descent - fmPaint.top);
        int height = (int) (1.0 * fontHeight);

        //设置图标的高宽，回调drawable
        //保持图标原始比例
        double width = drawable.getIntrinsicWidth() * height
                / drawable.getIntrinsicHeight();
        // The width above is computed in int arithmetic before widening, so it truncates. For a
        // 48x32 icon and height 39 that is 1872/32 = 58, and 58 * 0.70 gives 40. An intrinsic
        // height of 0 would throw ArithmeticException.
        int realWidth = (int) (width * 0.70);
        // The drawn height comes from fontHeight * 1.3 minus 7dp, with the top inset by 1dp. It is
        // not the height used to derive the width, so the icon is not exactly proportional.
        drawable.setBounds(0, DensityUtil.dip2px(Utils.getContext(), 1), realWidth,
                (int) (fontHeight * 1.3) - DensityUtil.dip2px(Utils.getContext(), 7));

        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);

        // Two leading spaces: the first is covered by the image span below and the second leaves a
        // gap before the text. A null text becomes the literal "null" through string
        // concatenation.
        String msg = "  " + text;
        String msgEnd = msg;

        int end = msgEnd.length();
        SpannableString ss = new SpannableString(msgEnd);

        if (!TextUtils.isEmpty(searchKey)) {
            if (msgEnd.contains(searchKey)) {
                // Only the first occurrence is coloured, and offsets already include the two
                // padding characters.
                int start = msgEnd.indexOf(searchKey);
                end = searchKey.length() + start;
                ss.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // The image replaces only the first padding character.
        ss.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The subsequence covers the whole string, so the full spannable, including both spans, is
        // set.
        tv.setText(ss.subSequence(0, msg.length()));
    }

    /**
     * 向后面添加图片
     */
    public static void addDrawableInEnd(TextView tv, Drawable drawable, String text,
            String searchKey) {
        if (drawable == null) {
            return;
        }

        TextPaint paint = tv.getPaint();
        Paint.FontMetrics fmPaint = paint.getFontMetrics();

        double fontHeight = Math.ceil(fmPaint.descent - fmPaint.top);
        int height = (int) (1.0 * fontHeight);

        //设置图标的高宽，回调drawable
        //保持图标原始比例
        double width = drawable.getIntrinsicWidth() * height
                / drawable.getIntrinsicHeight();
        int realWidth = (int) (width * 0.70);
        drawable.setBounds(0, DensityUtil.dip2px(Utils.getContext(), 1), realWidth,
                (int) (fontHeight * 1.3) - DensityUtil.dip2px(Utils.getContext(), 7));

        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);

        // Two trailing spaces: the first separates the text from the icon and the last is covered
        // by the image span.
        String msg = text + "  ";
        String msgEnd = msg;

        int end = msgEnd.length();
        SpannableString ss = new SpannableString(msgEnd);

        if (!TextUtils.isEmpty(searchKey)) {
            if (msgEnd.contains(searchKey)) {
                int start = msgEnd.indexOf(searchKey);
                end = searchKey.length() + start;
                ss.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // The image occupies only the final padding character.
        ss.setSpan(span, msg.length() - 1, msg.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(ss.subSequence(0, msg.length()));
    }

}
