/*
 * Works like the small-size binder but uses medium thumbnail size; the url and adult flag pass
 * through, and the fourth argument stays false.
 */
package com.naver.series.recommend

import android.widget.ImageView
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.core.ui.thumbnail.ThumbnailType

class RecommendHomeActivityOnCreate7 : Function3<ImageView, String?, Boolean, Unit> {
    override fun invoke(imageView: ImageView, url: String?, isAdult: Boolean) {
        imageView.setThumbnail(url, ThumbnailType.MEDIUM, isAdult, false)
    }
}
