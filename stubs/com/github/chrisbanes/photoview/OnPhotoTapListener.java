// Stand-in for PhotoView (com.github.chrisbanes.photoview), which the registry does not serve:
// told of a tap on the image, at fractions (0..1) of its width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
