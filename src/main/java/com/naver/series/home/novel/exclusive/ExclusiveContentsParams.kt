/*
 * Holds the medium-size thumbnail loader that the exclusive contents rows use.
 */
package com.naver.series.home.novel.exclusive

import android.widget.ImageView
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.core.ui.thumbnail.ThumbnailType

class ExclusiveContentsParams {

    val loadImageMedium = { view: ImageView, url: String?, horizontal: Boolean ->
        view.setThumbnail(url, ThumbnailType.MEDIUM, horizontal, false)
    }
}
