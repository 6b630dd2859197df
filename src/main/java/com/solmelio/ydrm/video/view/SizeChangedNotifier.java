package com.solmelio.ydrm.video.view;

import android.view.View;

/**
 * A generic interface for classes that can notify listeners about changes in their size.
 */
public interface SizeChangedNotifier {

    void setOnSizeChangedListener(Listener l);

    interface Listener {
        /**
         * Receives the new width and height together with the previous ones.
         */
        void onSizeChanged(View v, int w, int h, int oldw, int oldh);
    }
}
