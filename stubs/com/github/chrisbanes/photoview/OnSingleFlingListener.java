// Stand-in for PhotoView (com.github.chrisbanes.photoview), which the registry does not serve:
// told of a fling while the image is not zoomed.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
