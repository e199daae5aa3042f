// Stand-in for PhotoView (com.github.chrisbanes.photoview), which the registry does not serve:
// told of a tap outside the drawn image.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
