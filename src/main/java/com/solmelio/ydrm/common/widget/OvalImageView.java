/*
 * Clips all drawing of the image view to a rounded rectangle covering the whole view, then lets
 * ImageView draw the image inside that clip.
 */
package com.solmelio.ydrm.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：按控件大小裁成圆角矩形（圆角半径为短边的 1/8）后再画图片，用于会话列表里的头像。
 */
public class OvalImageView extends ImageView {

    /**
     * Path and rect are reused on every frame so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is zero, and the image is then drawn without a clip.
        if (width > 0 && height > 0) {
            // For a 200 by 120 view the short side is 120, so the radius is 15.
            float radius = Math.min(width, height) / 8f;
            rect.set(0, 0, width, height);
            // Without the reset, each frame would add another rounded rectangle to the same path.
            clipPath.reset();
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // The clip must come before super.onDraw so the image is cut by it.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
