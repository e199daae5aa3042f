/*
 * Shows a short, centered toast that holds only an image. The image depends on the viewer's paging
 * mode and is picked by resolving a theme attribute for that mode.
 */
package com.naver.series.feature.viewer.common.extension

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.naver.series.domain.model.viewer.common.ViewerViewType
import com.naver.series.feature.viewer.common.R

fun Activity.showViewerPageToast(viewType: ViewerViewType) {
    // A finishing or destroyed activity gets no toast, and the method returns before anything is
    // built.
    if (isFinishing || isDestroyed) {
        return
    }
    
    val pageToast = Toast(this)
    val pageToastImageView: ImageView = ImageView(this)
    val toastImageResource = TypedValue()

    // set toast icon
    theme.resolveAttribute(R.attr.viewerPageToastDrawable, toastImageResource, true)
    when (viewType) {
        ViewerViewType.LTR -> {
            theme.resolveAttribute(R.attr.viewerPageToastDrawable, toastImageResource, true)
        }

        ViewerViewType.RTL -> {
            theme.resolveAttribute(R.attr.viewerReverseToastDrawable, toastImageResource, true)
        }

        ViewerViewType.SCROLL -> {
            theme.resolveAttribute(R.attr.viewerScrollToastDrawable, toastImageResource, true)
        }
    }
    // The resource id comes from whichever attribute the when resolved last.
    pageToastImageView.setImageDrawable(ContextCompat.getDrawable(this, toastImageResource.resourceId))
    // Setting a custom view replaces the standard text layout, so only the icon is shown.
    pageToast.view = pageToastImageView
    pageToast.setGravity(Gravity.CENTER, 0, 0)
    pageToast.duration = Toast.LENGTH_SHORT
    pageToast.show()
}
