/*
 * Contract for loading only one relative region of an image, returning a RegionImage or an error
 * through callbacks.
 */
package com.naver.webtoon.toonviewer.resource.image

import com.naver.webtoon.toonviewer.model.RegionImage
import com.naver.webtoon.toonviewer.model.ContentsInfo
import com.naver.webtoon.toonviewer.model.RelativeRegion
import com.naver.webtoon.toonviewer.util.Size

interface RegionImageLoader<T> {
    /**
     * Unlike ImageLoader.load, this has no clear callback, and contentsInfo may be null.
     */
    fun load(
        imageInfo: T,
        targetViewSize: Size,
        relativeRegion: RelativeRegion,
        contentsInfo: ContentsInfo?,
        success: (regionImage: RegionImage, imageInfo: T) -> Unit,
        fail: (error: Exception, imageInfo: T) -> Unit
    )

    /**
     * Expects the same imageInfo that was given to load.
     */
    fun cancel(imageInfo: T)
}
