/*
 * Glide listener that applies the loaded or fallback drawable to the icon itself and sets its
 * scale type, returning true in both cases so the target does not apply the result again. A failed
 * load shows the default notification icon aligned to the start; a successful load is cropped only
 * when the image is taller than it is wide.
 */
package com.naver.series.feature.savednotification

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.naver.series.core.ui.widget.RoundImageView

class IconRequestListener(
    private val view: RoundImageView,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        view.scaleType = ImageView.ScaleType.FIT_START
        view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_notification_default))
        // Returning true marks the failure as handled, so the target's own error drawable is not
        // drawn over the default icon set just above.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Portrait images are cropped to fill the view; others are aligned to the start
        val height = resource.intrinsicHeight
        val width = resource.intrinsicWidth
        // Example: a 40x80 drawable (width less than height) gets CENTER_CROP, while 80x80 or
        // 80x40 gets FIT_START; a drawable reporting -1 for both sizes also falls to FIT_START.
        view.scaleType =
            if (width < height) ImageView.ScaleType.CENTER_CROP
            else ImageView.ScaleType.FIT_START
        view.setImageDrawable(resource)
        return true
    }
}
