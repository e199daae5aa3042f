/*
 * Shows a short, centered toast whose only content is an image. The image is resolved from a theme
 * attribute chosen by the viewer view type.
 */
package com.naver.series.viewer.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.naver.series.R
import com.naver.series.domain.viewer.model.ViewerViewType

@SuppressLint("ShowToast")
fun Activity.showViewTypeToast(type: ViewerViewType) {
    // A finishing or destroyed activity gets no toast.
    if (isFinishing || isDestroyed) {
        return
    }
    val toast = Toast(this)
    val toastImageView = ImageView(this);
    val typedValue = TypedValue()
    // The page drawable is resolved first. Any type that falls to the else branch still shows it
    // instead of an unresolved resource id.
    this.theme.resolveAttribute(R.attr.viewerPageToastDrawable, typedValue, true)
    when (type) {
        ViewerViewType.LTR ->
            this.theme.resolveAttribute(R.attr.viewerPageToastDrawable, typedValue, true)
        ViewerViewType.RTL ->
            this.theme.resolveAttribute(R.attr.viewerReverseToastDrawable, typedValue, true)
        ViewerViewType.SCROLL ->
            this.theme.resolveAttribute(R.attr.viewerScrollToastDrawable, typedValue, true)
        else -> Unit
    }
    toastImageView.setImageDrawable(
        ContextCompat.getDrawable(
            this,
            typedValue.resourceId
        )
    )
    // The toast has no text of its own. The ImageView is its entire content, which is why it is
    // created here.
    toast.view = toastImageView;
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.duration = Toast.LENGTH_SHORT
    toast.show()
}
