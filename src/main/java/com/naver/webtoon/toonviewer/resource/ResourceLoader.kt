/*
 * Bundles the loaders a viewer uses for images, sounds, image regions and preloading into one
 * value, so they can be passed around together.
 */
package com.naver.webtoon.toonviewer.resource

import com.naver.webtoon.toonviewer.resource.image.ImageInfo
import com.naver.webtoon.toonviewer.resource.image.ImageLoader
import com.naver.webtoon.toonviewer.resource.image.RegionImageLoader
import com.naver.webtoon.toonviewer.resource.preload.EmptyPreloadImageLoader
import com.naver.webtoon.toonviewer.resource.preload.PreloadImageInfo
import com.naver.webtoon.toonviewer.resource.preload.PreloadImageLoader
import com.naver.webtoon.toonviewer.resource.sound.SoundInfo
import com.naver.webtoon.toonviewer.resource.sound.SoundLoader

/**
 * The region loader is optional and null by default. The preload loader defaults to
 * EmptyPreloadImageLoader, which does nothing, so preloading stays off unless a loader is given.
 * As a data class, copy can swap one loader and keep the rest.
 */
data class ResourceLoader(
    val imageLoader: ImageLoader<ImageInfo>,
    val soundLoader: SoundLoader<SoundInfo>,
    val regionImageLoader: RegionImageLoader<ImageInfo>? = null,
    val preloadImageLoader: PreloadImageLoader<PreloadImageInfo> = EmptyPreloadImageLoader()
)
