// Stand-in for PhotoView (com.github.chrisbanes.photoview), which the registry does not serve:
// told of each drag step.
package com.github.chrisbanes.photoview;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
