/*
 * Decodes a rectangle of an image, given as fractions of its width and height, into a drawable
 * paired with the full image size. getImage works on the default dispatcher: it builds a region
 * decoder, maps the fractions to clamped pixel edges, decodes the region, then recycles the
 * decoder. getImageFromFile opens the file on the IO dispatcher, passes its stream to getImage and
 * closes it afterward.
 */
package com.naver.webtoon.toonviewer.image

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import com.naver.webtoon.toonviewer.model.RegionImage
import com.naver.webtoon.toonviewer.model.RelativeRegion
import com.naver.webtoon.toonviewer.util.Size

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

internal class RegionImageCreator(private val context: Context) {

    suspend fun getImage(inputStream: InputStream, relativeRegion: RelativeRegion): RegionImage? {
        return withContext(Dispatchers.Default) {
            // API 31 and later use the overload without the shareable flag, while older versions
            // pass false.
            val decoder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                BitmapRegionDecoder.newInstance(inputStream)
            } else {
                BitmapRegionDecoder.newInstance(inputStream, false)
            }

            val bitmap = decoder?.run {
                // Start edges are floored and end edges ceiled so the whole region is covered
                val absoluteRect = Rect(
                    floor(width * relativeRegion.left).roundToInt().coerceIn(0, width),
                    floor(height * relativeRegion.top).roundToInt().coerceIn(0, height),
                    ceil(width * relativeRegion.right).roundToInt().coerceIn(0, width),
                    ceil(height * relativeRegion.bottom).roundToInt().coerceIn(0, height),
                )

                // An empty rectangle returns null without decoding; for example, left 0.5 and
                // right 0.5 on a 1000-wide image both give 500. Fractions outside 0 to 1 are
                // clamped first, and decode failures also become null.
                if (absoluteRect.width() == 0 || absoluteRect.height() == 0) {
                    null
                } else {
                    runCatching {
                        decodeRegion(absoluteRect, BitmapFactory.Options())
                    }.getOrElse {
                        null
                    }
                }
            }

            val regionImage = bitmap?.let {
                RegionImage(
                    regionImageDrawable = BitmapDrawable(context.resources, bitmap),
                    originImageSize = Size(decoder.width, decoder.height)
                )
            }
            // Recycling happens only after the result is built, because originImageSize reads the
            // decoder's width and height.
            decoder?.recycle()
            regionImage
        }
    }

    private suspend fun getImageFromFile(
        file: File,
        region: RelativeRegion
    ): RegionImage? {
        return withContext(Dispatchers.IO) {
            FileInputStream(file).use { fileInputStream ->
                getImage(fileInputStream, region)
            }
        }
    }
}
