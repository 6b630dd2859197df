/* A stand-in for PhotoView (cn.bluemobi.dylan.photoview), which can't be had here: an ImageView that
 * reports single taps, as a photo tap (position as a fraction of the picture) when the tap lands on the
 * picture and as a view tap (view coordinates) otherwise. Pinch zoom is the device's gesture, left out. */
package cn.bluemobi.dylan.photoview.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return onTap(e.getX(), e.getY());
            }
        });
    }

    private boolean onTap(float x, float y) {
        Drawable d = getDrawable();
        if (d != null && photoTapListener != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // where the fitted picture sits in the view
            float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
            float w = d.getIntrinsicWidth() * scale, h = d.getIntrinsicHeight() * scale;
            float left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                photoTapListener.onPhotoTap(this, (x - left) / w, (y - top) / h);
                return true;
            }
        }
        if (viewTapListener != null) {
            viewTapListener.onViewTap(this, x, y);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return viewTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }
}
