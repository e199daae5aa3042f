/*
 * Wraps an optional ResourceLoader in a new one whose image, sound and region-image loaders
 * forward each call to the wrapped loader. They do nothing when that loader or the matching
 * sub-loader is null. Sound results are gated: the success callback runs only when
 * toonSetting.errorState holds true and isPause is false at the moment the sound arrives. Because
 * isPause is mutable, it is read at callback time rather than at create time. The preload loader
 * is passed through as is, or replaced by an empty one when the wrapped loader is null or has
 * none.
 */
package com.naver.webtoon.toonviewer.internal.resource

import android.graphics.drawable.BitmapDrawable
import com.naver.webtoon.toonviewer.internal.ToonSetting
import com.naver.webtoon.toonviewer.model.ContentsInfo
import com.naver.webtoon.toonviewer.model.RegionImage
import com.naver.webtoon.toonviewer.model.RelativeRegion
import com.naver.webtoon.toonviewer.resource.ResourceLoader
import com.naver.webtoon.toonviewer.resource.image.ImageInfo
import com.naver.webtoon.toonviewer.resource.image.ImageLoader
import com.naver.webtoon.toonviewer.resource.image.RegionImageLoader
import com.naver.webtoon.toonviewer.resource.preload.EmptyPreloadImageLoader
import com.naver.webtoon.toonviewer.resource.sound.SoundInfo
import com.naver.webtoon.toonviewer.resource.sound.SoundLoader
import com.naver.webtoon.toonviewer.util.Size

internal class ResourceWrapper(
    var isPause: Boolean,
    val toonSetting: ToonSetting
) {
    /**
     * Each call builds new forwarding objects that capture loader, so a later create with a
     * different loader does not change earlier results.
     */
    fun create(loader: ResourceLoader?): ResourceLoader {
        val imageLoader = object : ImageLoader<ImageInfo> {
            override fun cancel(imageInfo: ImageInfo) {
                loader?.imageLoader?.cancel(imageInfo)
            }

            override fun load(
                imageInfo: ImageInfo,
                targetViewSize: Size,
                contentsInfo: ContentsInfo?,
                success: (BitmapDrawable, ImageInfo) -> Unit,
                fail: (Exception, ImageInfo) -> Unit,
                clear: () -> Unit
            ) {
                // With no loader, none of success, fail or clear is ever called, so a caller
                // waiting on a result gets none.
                loader?.imageLoader?.load(
                    imageInfo,
                    targetViewSize,
                    contentsInfo,
                    success,
                    fail,
                    clear
                )
            }
        }

        val soundLoader = object : SoundLoader<SoundInfo> {
            override fun play(soundInfo: SoundInfo, success: (String?, SoundInfo) -> Unit) {
                loader?.soundLoader?.run {
                    play(soundInfo) { path: String?, info: SoundInfo ->
                        val condition = toonSetting.errorState.value?.takeIf { it } ?: return@play
                        // isPause is read when the sound loader answers, not when play was called,
                        // so pausing in between drops the result.
                        val condition2 = isPause.takeIf { !it } ?: return@play
                        success.invoke(path, info)
                    }
                }
            }
        }

        val regionImageLoader = object : RegionImageLoader<ImageInfo> {
            override fun cancel(imageInfo: ImageInfo) {
                loader?.regionImageLoader?.cancel(imageInfo)
            }

            override fun load(
                imageInfo: ImageInfo,
                targetViewSize: Size,
                relativeRegion: RelativeRegion,
                contentsInfo: ContentsInfo?,
                success: (RegionImage, ImageInfo) -> Unit,
                fail: (Exception, ImageInfo) -> Unit
            ) {
                loader?.regionImageLoader?.load(
                    imageInfo,
                    targetViewSize,
                    relativeRegion,
                    contentsInfo,
                    success,
                    fail
                )
            }
        }

        val preloadImageLoader = loader?.preloadImageLoader ?: EmptyPreloadImageLoader()

        return ResourceLoader(imageLoader, soundLoader, regionImageLoader, preloadImageLoader)
    }
}
