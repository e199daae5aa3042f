// Stand-in for PhotoView (com.github.chrisbanes.photoview), which the registry does not serve:
// told of a tap anywhere on the view, in view coordinates.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
