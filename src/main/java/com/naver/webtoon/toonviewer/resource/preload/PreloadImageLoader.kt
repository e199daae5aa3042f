/*
 * Contract that receives the full image list and a list of the closest images, for preloading.
 */
package com.naver.webtoon.toonviewer.resource.preload

interface PreloadImageLoader<T> {
    fun preload(allImageList: List<T>, closestImageList: List<T>)
}
