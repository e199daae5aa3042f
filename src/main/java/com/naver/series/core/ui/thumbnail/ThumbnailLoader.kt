/*
 * ImageView extensions for thumbnails. setThumbnail loads a URL over a placeholder, or shows the
 * fixed placeholder for restricted contents the user has not agreed to. setPlaceholderThumbnail
 * shows the fixed placeholder directly.
 */
package com.naver.series.core.ui.thumbnail

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.naver.series.core.ui.R
import com.naver.series.core.ui.image.loadImageWithDefault

fun ImageView.setThumbnail(
    thumbnailUrl: String?,
    defaultThumbnailType: ThumbnailType?,
    isAppointedRestrictionContents: Boolean,
    agreeAdultAppointed: Boolean,
    @DrawableRes placeholderDrawableId: Int = R.drawable.placeholder_thumbnail
) {
    // If either value is null, nothing is touched and the view keeps its previous image; the type
    // is only checked for null.
    if (thumbnailUrl != null && defaultThumbnailType != null) {
        scaleType = ImageView.ScaleType.CENTER_CROP

        // This path uses the fixed placeholder even when placeholderDrawableId is given. Clearing
        // Glide first cancels any pending load, so it cannot overwrite the placeholder.
        if (isAppointedRestrictionContents && !agreeAdultAppointed) {
            val placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.placeholder_thumbnail)
            Glide.with(context).clear(this)
            setImageDrawable(placeholderDrawable)
            return
        }

        loadImageWithDefault(
            thumbnailUrl,
            ContextCompat.getDrawable(context, placeholderDrawableId)
        )
    }
}

fun ImageView.setPlaceholderThumbnail() {
    val placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.placeholder_thumbnail)
    // Cancels any pending Glide load before the placeholder is set, so a late result cannot
    // replace it.
    Glide.with(context).clear(this)
    setImageDrawable(placeholderDrawable)
}
