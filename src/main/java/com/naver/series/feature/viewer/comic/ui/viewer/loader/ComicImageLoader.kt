/*
 * Decodes comic page images from a resource stream into bitmaps scaled down toward the target view
 * size, optionally watermarks them, and hands them to the viewer's callbacks. load drops duplicate
 * requests and requests made when the context is no longer alive, then runs getImage in a
 * coroutine. getImage switches to the injected dispatcher, reads the image bounds first, and then
 * decodes into a pooled bitmap when one is available. Decoded bitmaps stay in loadedBitmaps until
 * cancel hands them to the pool, and clearCache empties the map, the pool and the pending set.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.naver.comicviewer.imageloader.markingdots.WatermarkPainter
import com.naver.series.common.coroutine.AppScope
import com.naver.series.extension.android.isContextAlive
import com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.resource.ResourceProvider
import com.naver.webtoon.toonviewer.model.ContentsInfo
import com.naver.webtoon.toonviewer.resource.image.ImageInfo
import com.naver.webtoon.toonviewer.resource.image.ImageLoader
import com.naver.webtoon.toonviewer.util.Size
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.io.use

class ComicImageLoader(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
    private val resourceProvider: ResourceProvider,
    private val provideWatermarkPainter: suspend () -> WatermarkPainter?,
) : ImageLoader<ImageInfo> {

    companion object {}

    /**
     * Holds the requests that are in flight, so a second load for the same ImageInfo is ignored
     * until the first one finishes; both collections are synchronized because the caller's thread
     * and the coroutines touch them.
     */
    private val pendingImages = Collections.synchronizedSet(mutableSetOf<ImageInfo>())
    private val loadedBitmaps = Collections.synchronizedMap(mutableMapOf<ImageInfo, Bitmap?>())

    // 20 MiB
    private val bitmapPool: BitmapPool = BitmapPool(20 * 1024 * 1024)

    /**
     * Picks the largest power of two that keeps both halved dimensions at or above the request.
     * For example, a 4000x3000 image requested at 1000x750 halves to 2000x1500, and the loop goes
     * 1 to 2 to 4, then stops at 8 because 250 is less than 750, giving a 1000x750 decode; it
     * needs outWidth and outHeight from a bounds-only pass.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height: Int, width: Int) = options.outHeight to options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    private suspend fun getImage(
        imageInfo: ImageInfo,
        targetViewSize: Size,
        contentsInfo: ContentsInfo?,
    ): Bitmap {
        return withContext(dispatcher) {
            val imagePath = checkNotNull(imageInfo.uri.path) {
                "Image path is null. uri: ${imageInfo.uri}"
            }

            //decoding the image to get the width and height
            val options = BitmapFactory.Options().apply {
                // This bounds-only pass allocates no pixels, but it consumes the stream, so the
                // real decode opens a new one.
                inJustDecodeBounds = true
                resourceProvider.openStream(imagePath).use {
                    BitmapFactory.decodeStream(it, null, this)
                }
            }

            var getImage = resourceProvider.openStream(imagePath).use { inputStream ->
                options.inSampleSize = calculateInSampleSize(options, targetViewSize.width, targetViewSize.height)
                options.inJustDecodeBounds = false
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                options.inMutable = true
                // Integer-divided size of the scaled decode, used to ask the pool for a reusable
                // bitmap of matching dimensions.
                val width = options.outWidth / options.inSampleSize
                val height = options.outHeight / options.inSampleSize
                options.inBitmap = bitmapPool.obtain(width, height, options.inPreferredConfig)
                try {
                    // Reusing inBitmap throws IllegalArgumentException when the pooled bitmap does
                    // not fit; the retry reopens the stream because the failed attempt may have
                    // partly read it.
                    BitmapFactory.decodeStream(inputStream, null, options)
                } catch (e: IllegalArgumentException) {
                    // the pooled bitmap could not be reused, decode into a fresh one
                    options.inBitmap = null
                    resourceProvider.openStream(imagePath).use {
                        BitmapFactory.decodeStream(it, null, options)
                    }
                }
            }

            // A null result means decoding failed; the exception reaches fail in load.
            if (getImage == null) {
                throw IllegalStateException("Failed to decode bitmap from ${imageInfo.uri}")
            }

            // Marking happens only when contentsInfo is given and a painter is supplied; inMutable
            // keeps the bitmap writable for it.
            contentsInfo?.let { contentsInfo ->
                provideWatermarkPainter()?.mark(contentsInfo.itemTypeIndex, getImage!!)
            }

            loadedBitmaps[imageInfo] = getImage
            getImage!!
        }
    }

    /**
     * Returns the tracked bitmap to the pool so a later decode can reuse its memory.
     */
    override fun cancel(imageInfo: ImageInfo) {
        val bitmap = loadedBitmaps.remove(imageInfo)
        if (null != bitmap) {
            bitmapPool.put(bitmap)
        }
    }

    override fun load(
        imageInfo: ImageInfo,
        targetViewSize: Size,
        contentsInfo: ContentsInfo?,
        success: (BitmapDrawable, ImageInfo) -> Unit,
        fail: (Exception, ImageInfo) -> Unit,
        clear: () -> Unit,
    ) {
        // An ignored request gets no callback at all.
        if (pendingImages.contains(imageInfo) || !context.isContextAlive()) {
            return
        }
        pendingImages.add(imageInfo)
        AppScope.launch {
            try {
                val image = getImage(
                    imageInfo = imageInfo,
                    targetViewSize = targetViewSize,
                    contentsInfo = contentsInfo,
                )
                // Four bytes per pixel; a 1080x2400 view is 10,368,000 bytes, far under the 100
                // MiB threshold, which only triggers a warning and still delivers the image.
                val targetViewByteCount = targetViewSize.width * targetViewSize.height * 4 /* ARGB_8888 */
                if (image.byteCount > 100 * 1024 * 1024
                    || targetViewByteCount > 100 * 1024 * 1024) {
                    Timber.w(
                        "Index: ${contentsInfo?.itemTypeIndex}, " +
                                "BitmapByteCount: ${image.byteCount}, " +
                                "BitmapWidth: ${image.width}, " +
                                "BitmapHeight: ${image.height}, " +
                                "TargetViewByteCount: $targetViewByteCount, " +
                                "TargetViewWidth: ${targetViewSize.width}, " +
                                "TargetViewHeight: ${targetViewSize.height}",
                    )
                }

                success(BitmapDrawable(context.resources, image), imageInfo)
            } catch (e: CancellationException) {
                // Cancellation and interruption are logged only, so neither success nor fail is
                // called.
                Timber.d(e)
            } catch (e: InterruptedException) {
                Timber.d(e)
            } catch (e: Exception) {
                fail(e, imageInfo)
                Timber.d(e)
            } finally {
                // Runs on every outcome, so the same image can be requested again after a failure.
                pendingImages.remove(imageInfo)
            }
        }
    }

    /**
     * A coroutine already running still finishes and calls back after this.
     */
    fun clearCache() {
        loadedBitmaps.clear()
        bitmapPool.clear()
        pendingImages.clear()
    }


}
