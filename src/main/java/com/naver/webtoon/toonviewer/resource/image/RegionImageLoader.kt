package com.naver.webtoon.toonviewer.resource.image

import android.view.View
import com.naver.webtoon.toonviewer.model.ContentsInfo
import com.naver.webtoon.toonviewer.model.RelativeRegion
import com.naver.webtoon.toonviewer.util.Size

interface RegionImageLoader<T> {
    /**
     * Takes a relativeRegion, and unlike ImageLoader.load it has no clear callback.
     */
    fun load(
        imageInfo: T,
        targetViewSize: Size,
        relativeRegion: RelativeRegion,
        contentsInfo: ContentsInfo,
        success: (view: View, url: T) -> Unit,
        fail: (view: View, url: T) -> Unit
    )

    fun cancel(imageInfo: T)
}
