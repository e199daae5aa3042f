/*
 * Implements PreloadImageLoader by ignoring both lists, so nothing is preloaded.
 */
package com.naver.webtoon.toonviewer.resource.preload

class EmptyPreloadImageLoader<T> : PreloadImageLoader<T> {
    override fun preload(allImageList: List<T>, closestImageList: List<T>) {}
}
