/*
 * Loads a cropped region of a comic page image for the toon viewer. load starts a coroutine on the
 * given scope, fetchRegionImage reads the file named by the URI's path through the resource
 * provider on the IO dispatcher, and the outcome goes to the success or fail callback.
 * Cancellation is rethrown so the scope can stop the coroutine, while any other exception, or a
 * null image, is passed to fail.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.loader

import android.content.Context
import android.net.Uri

import com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.resource.ResourceProvider
import com.naver.webtoon.toonviewer.image.RegionImageCreator
import com.naver.webtoon.toonviewer.model.ContentsInfo
import com.naver.webtoon.toonviewer.model.RegionImage
import com.naver.webtoon.toonviewer.model.RelativeRegion
import com.naver.webtoon.toonviewer.resource.image.ImageInfo
import com.naver.webtoon.toonviewer.resource.image.RegionImageLoader
import com.naver.webtoon.toonviewer.util.Size

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ComicRegionImageLoader(
    private val context: Context,
    private val lifecycleScope: CoroutineScope,
    private val resourceProvider: ResourceProvider
) : RegionImageLoader<ImageInfo> {

    /**
     * Returns null without opening any stream when the URI has no path; otherwise the stream is
     * opened and decoded on the IO dispatcher.
     */
    private suspend fun fetchRegionImage(
        imageUri: Uri,
        relativeRegion: RelativeRegion
    ) = imageUri.path?.let { imageFile ->
        withContext(Dispatchers.IO) {
            RegionImageCreator(context).getImage(
                resourceProvider.openStream(imageFile),
                relativeRegion
            )
        }
    }

    /**
     * Loads are not tracked per image, so a running load ends only with lifecycleScope.
     */
    override fun cancel(imageInfo: ImageInfo) {
        // No operation(NoOP)
    }

    override fun load(
        imageInfo: ImageInfo,
        targetViewSize: Size,
        relativeRegion: RelativeRegion,
        contentsInfo: ContentsInfo?,
        success: (RegionImage, ImageInfo) -> Unit,
        fail: (Exception, ImageInfo) -> Unit
    ) {
        lifecycleScope.launch {
            try {
                val regionImage = fetchRegionImage(
                    imageUri = imageInfo.uri,
                    relativeRegion = relativeRegion
                )
                if (regionImage != null) {
                    success(regionImage, imageInfo)
                } else {
                    fail(Exception("RegionImage loading failed: null image"), imageInfo)
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                fail(exception, imageInfo)
            }
        }
    }
}
