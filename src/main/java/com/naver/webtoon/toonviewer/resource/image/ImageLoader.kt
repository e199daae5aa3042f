/*
 * Contract for fetching a bitmap for an image description, sized for a target view, with results
 * reported through callbacks.
 */
package com.naver.webtoon.toonviewer.resource.image

import android.graphics.drawable.BitmapDrawable
import com.naver.webtoon.toonviewer.model.ContentsInfo
import com.naver.webtoon.toonviewer.util.Size

interface ImageLoader<T> {
    /**
     * The success and fail callbacks hand back the requested imageInfo, so the caller can match
     * each result to its request.
     */
    fun load(
        imageInfo: T,
        targetViewSize: Size,
        contentsInfo: ContentsInfo?,
        success: (drawable: BitmapDrawable, imageInfo: T) -> Unit,
        fail: (error: Exception, imageInfo: T) -> Unit,
        clear: () -> Unit
    )

    fun cancel(imageInfo: T)
}
