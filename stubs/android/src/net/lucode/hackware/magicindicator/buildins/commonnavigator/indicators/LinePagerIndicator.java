/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): a line
   drawn at the bottom under the selected title, sliding with the swipe. MODE_EXACTLY: the line has the
   fixed width set with setLineWidth, centred under the title; otherwise it spans the title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Rect> mBounds = new ArrayList<>();
    private int mPosition;
    private float mOffset;
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        if (colors != null && colors.length > 0) {
            // Only the first colour is kept, so the line stays one colour. MagicIndicator keeps
            // all the given colours and blends from the current title's colour to the next one's
            // during a swipe.
            mPaint.setColor(colors[0]);
        }
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Without scroll events (a tap, or no pager) the line jumps to the selected title.
        mPosition = position;
        mOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mBounds = titleBounds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBounds == null || mBounds.isEmpty()) {
            return;
        }
        int current = Math.max(0, Math.min(mPosition, mBounds.size() - 1));
        int next = Math.min(current + 1, mBounds.size() - 1);
        float left = lineLeft(mBounds.get(current));
        float right = lineRight(mBounds.get(current));
        left += (lineLeft(mBounds.get(next)) - left) * mOffset;
        right += (lineRight(mBounds.get(next)) - right) * mOffset;
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        canvas.drawRect(mLineRect, mPaint);
    }

    private float lineLeft(Rect title) {
        if (mMode == MODE_EXACTLY) {
            return title.exactCenterX() - mLineWidth / 2f;
        }
        // Every mode but MODE_EXACTLY spans the whole title here. In MagicIndicator,
        // MODE_WRAP_CONTENT (1) spans only the title's content.
        return title.left;
    }

    private float lineRight(Rect title) {
        if (mMode == MODE_EXACTLY) {
            return title.exactCenterX() + mLineWidth / 2f;
        }
        return title.right;
    }
}
