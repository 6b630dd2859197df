/*
 * ImageView that, while it has no image, paints a coloured circle or square with white text
 * centred on it as a placeholder avatar. setText passes the text through CharacterParser, picks
 * one of six background colours from the first character of the result, stores the text and
 * invalidates. onDraw paints the background and text only while getDrawable() is null and text has
 * been set. onMeasure uses the width spec for both dimensions, so the view is square; the circle
 * drawing relies on this by taking its centre and radius from the width alone.
 */
package com.solmelio.ydrm.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solmelio.ydrm.common.utils.CharacterParser;
import com.solmelio.ydrm.common.utils.Logger;

public class AvatarView extends ImageView {


    /**
     * Null until setText is called; while null, onDraw draws nothing beyond the ImageView itself.
     */
    private String text;

    /**
     * 是否绘制为圆形
     */
    private boolean isCricle = true;

    /**
     * 背景色
     */
    private Paint mPaintBackground;
    /**
     * 文字画笔
     */
    private Paint mPaintText;

    private Rect mRect;
    /**
     * 0 means no colour has been chosen yet; onDraw then falls back to colors[0].
     */
    private int color;
    //自带的颜色组
    private static final int colors[] = new int[]{0xFF68A4FF, 0xFF39DCA6, 0xFFFBA92E, 0xFFFB594D, 0xFF4ED0D0, 0xFF8E80FF};

    /**
     * 调试时获得自身TAG
     */
    private static final String TAG = AvatarView.class.getSimpleName();

    /**
     * The other constructors chain here, so init runs exactly once and the paints exist before any
     * draw.
     */
    public AvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public AvatarView(Context context) {
        this(context, null);

    }

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);


    }

    private void init() {
        mPaintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRect = new Rect();
    }

    /**
     * 保证宽高是相等的
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the measured height follow the width,
        // which keeps the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);


    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //如果没有字符串，那么就不需要绘制
        if (null != text) {
            if (color == 0) {
                color = colors[0];
            }
            // Once an image drawable is set, the generated avatar is skipped and only the image
            // shows.
            if (getDrawable() == null) {
                mPaintBackground.setColor(color);
                if (isCricle) {
                    // Centre and radius use integer division of the width; for example, width 101
                    // gives centre (50, 50) and radius 50.
                    canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, mPaintBackground);
                } else {
                    // drawPaint fills the whole clip area, producing a square background.
                    canvas.drawPaint(mPaintBackground);
                }
                mPaintText.setColor(0xFFFFFFFF);
                // 设置文字大小和笔画宽度
                mPaintText.setTextSize(getWidth() / 4);
                mPaintText.setStrokeWidth(3f);
                // 获取字符串宽度和高度
                mPaintText.getTextBounds(text, 0, 1, mRect);
                // The baseline is (height - bottom - top) / 2, which centres the font box
                // vertically. For example, height 100, top -30 and bottom 8 give (100 - 8 + 30) /
                // 2 = 61.
                Paint.FontMetricsInt fm = mPaintText.getFontMetricsInt();
                // 算出baseline对应的y值
                int top = (getMeasuredHeight() - fm.bottom - fm.top) / 2;
                // Centre alignment makes x = width / 2 the horizontal midpoint of the whole text.
                mPaintText.setTextAlign(Paint.Align.CENTER);

                // 绘制字符串
                canvas.drawText(text, getWidth() / 2, top, mPaintText);
            }
        }

    }

    /**
     * 传入文字并自动更换背景色， 最好是调用setText传入带有昵称或姓名的文字
     */
    public void setText(String text) {
        String pinyin = CharacterParser.getInstance().getSelling(text);
        if (!TextUtils.isEmpty(pinyin)) {
            // Only the first character picks the colour; \w matches letters, digits and
            // underscore.
            String key = pinyin.substring(0, 1);
            if (key.matches("\\w")) {
                // The buckets are lowercase only, so an uppercase letter, digit or underscore
                // falls through to the else branch and gets colors[0].
                if ("abcd".contains(key)) {
                    color = colors[0];
                } else if ("efgh".contains(key)) {
                    color = colors[1];
                } else if ("ijkl".contains(key)) {
                    color = colors[2];
                } else if ("mnop".contains(key)) {
                    color = colors[3];
                } else if ("qrst".contains(key)) {
                    color = colors[4];
                } else if ("uvwxyz".contains(key)) {
                    color = colors[5];
                } else {
                    Logger.e("name不合法");
                    color = colors[0];
                }
            } else {
                // A non-word first character logs and leaves color as set by any earlier call.
                Logger.e("name不合法");
            }
        } else {
            // An empty conversion result uses the first colour.
            color = colors[0];
        }

        // onDraw measures the first character, so the text must not be empty
        this.text = TextUtils.isEmpty(text) ? " " : text;
        // Requests a redraw so the new text and colour appear.
        this.invalidate();
    }

    /**
     * 设置为圆形，还是方形
     */
    public void setCricle(boolean cricle) {
        // No invalidate here, so the shape change shows on the next redraw.
        isCricle = cricle;
    }

}
