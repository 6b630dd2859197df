/* Stand-in for CombineBitmap (not served by any registry): the group-avatar grid: one image fills the
 * square, 2-4 go in two columns, 5-9 in three; the rows are centred vertically and a short first row
 * is centred horizontally; tiles are separated by the gap, drawn in the gap colour. */
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class WechatLayoutManager {

    public Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        int count = Math.min(bitmaps.length, 9);
        if (count == 0) {
            return result;
        }
        int columns = count == 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int tile = (size - gap * (columns + 1)) / columns;
        int top = (size - rows * tile - (rows - 1) * gap) / 2;
        int firstRowCount = count - (rows - 1) * columns;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        int index = 0;
        for (int row = 0; row < rows; row++) {
            int inRow = row == 0 ? firstRowCount : columns;
            int left = (size - inRow * tile - (inRow - 1) * gap) / 2;
            for (int col = 0; col < inRow; col++, index++) {
                Bitmap bitmap = bitmaps[index];
                int x = left + col * (tile + gap);
                int y = top + row * (tile + gap);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, centreSquare(bitmap), new Rect(x, y, x + tile, y + tile), paint);
                }
            }
        }
        return result;
    }

    /** The largest centred square of the bitmap, so tiles are cropped rather than stretched. */
    private static Rect centreSquare(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int side = Math.min(w, h);
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
