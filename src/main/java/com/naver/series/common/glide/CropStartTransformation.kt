/*
 * Glide transformation that scales the source uniformly until it covers the requested size and
 * draws it from the top-left corner, so anything past the right or bottom edge is cut off.
 * transform stores the output size, and the cache key, equals and toString read that stored size.
 */
package com.naver.series.common.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class CropStartTransformation : BitmapTransformation() {

	companion object {
		const val MAX_CROP_SIZE = 8
	}

	private var width = 0
	private var height = 0

	override fun updateDiskCacheKey(messageDigest: MessageDigest) {
		messageDigest.update("jp.wasabeef.glide.transformations.CropTransformation.$width$height".toByteArray(Key.CHARSET))
	}

	override fun transform(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
		width = outWidth
		height = outHeight
		// The source config can be null, and ARGB_8888 is the fallback.
		val config = source.config ?: Bitmap.Config.ARGB_8888

		val bitmap = pool.get(outWidth, outHeight, config)
		bitmap.setHasAlpha(true)

		// Scale to cover the target and anchor at the top-left corner
		val scaling = maxOf(outWidth.toFloat() / source.width, outHeight.toFloat() / source.height)
		// The scaling above takes the larger ratio so that both sides reach at least the target.
		// For example, a 100x200 source into 50x50 gives max(0.5, 0.25) = 0.5, which draws 50x100,
		// so the bottom 50 rows are clipped.
		val scaledWidth = scaling * source.width
		val scaledHeight = scaling * source.height
		val targetRect = RectF(0f, 0f, scaledWidth, scaledHeight)

		val canvas = Canvas(bitmap)
		canvas.drawBitmap(source, null, targetRect, null)

		return bitmap
	}

	override fun equals(other: Any?): Boolean {
		return other is CropStartTransformation && other.width == width && other.height == height
	}

	override fun toString(): String {
		return "CropStartTransformation(width=$width, height=$height)"
	}
}
