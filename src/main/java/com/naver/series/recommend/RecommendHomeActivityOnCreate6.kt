/*
 * Binds a thumbnail into an image view at small size, passing the url and adult flag through, with
 * the last argument fixed at false.
 */
package com.naver.series.recommend

import android.widget.ImageView
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.core.ui.thumbnail.ThumbnailType

class RecommendHomeActivityOnCreate6 : Function3<ImageView, String?, Boolean, Unit> {
    override fun invoke(imageView: ImageView, url: String?, isAdult: Boolean) {
        imageView.setThumbnail(url, ThumbnailType.SMALL, isAdult, false)
    }
}
