/*
 * Pairs an image description with the ContentsInfo it belongs to, as input for preloading.
 */
package com.naver.webtoon.toonviewer.resource.preload

import com.naver.webtoon.toonviewer.model.ContentsInfo
import com.naver.webtoon.toonviewer.resource.image.ImageInfo

data class PreloadImageInfo(
    val imageInfo: ImageInfo,
    val contentsInfo: ContentsInfo
)
