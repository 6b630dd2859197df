/*
 * Draws an inline image centred on the middle of the text line instead of sitting on the baseline;
 * only drawing changes, so the space the image takes still comes from ImageSpan.
 */
package com.solmelio.ydrm.common.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图片标签：与文字垂直居中对齐的 ImageSpan（用于标题前的“融媒”“新媒体”等标签）。
 */
public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Middle of the glyph box minus half the image height: y=100, ascent=-30, descent=8 and
        // bounds bottom 20 give (108+70)/2-10 = 79.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
