// Stand-in for PhotoView (com.github.chrisbanes.photoview), which the registry does not serve:
// told the displayed rectangle after every matrix change.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
