/* Stand-in for CombineBitmap (not served by any registry): told when combining starts and handed the result. */
package com.othershe.combinebitmap.listener;

import android.graphics.Bitmap;

public interface OnProgressListener {
    void onStart();

    void onComplete(Bitmap bitmap);
}
