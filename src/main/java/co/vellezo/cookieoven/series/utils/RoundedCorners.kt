/*
 * A Glide transformation that center-crops a bitmap, then paints it through a shader into a
 * rounded rectangle. A second rectangle drawn from the radius to the right edge squares off the
 * right-hand corners, so only the left corners stay round. The class name and radius feed the disk
 * cache key, equality and hash. Intermediate bitmaps are taken from and returned to the Glide
 * pool.
 */
package co.vellezo.cookieoven.series.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.util.Preconditions
import com.bumptech.glide.util.Util

import java.nio.ByteBuffer
import java.security.MessageDigest

class RoundedCorners : CenterCrop() {
    private var cacheKey: String = RoundedCorners::class.java.name
    private var cacheKeyBytes: ByteArray = cacheKey.toByteArray(Charsets.UTF_8)
    private var roundingRadius = 0

    private fun getAlphaSafeBitmap(pool: BitmapPool, maybeAlphaSafe: Bitmap): Bitmap {
        val safeConfig: Bitmap.Config = getAlphaSafeConfig(maybeAlphaSafe)
        // Bitmaps already in ARGB_8888 or RGBA_F16 are used as they are; others are copied into a
        // pooled bitmap of the safe config.
        if (safeConfig == maybeAlphaSafe.config) {
            return maybeAlphaSafe
        }
        val argbBitmap: Bitmap = pool.get(maybeAlphaSafe.width, maybeAlphaSafe.height, safeConfig)
        Canvas(argbBitmap).drawBitmap(maybeAlphaSafe, 0f, 0f, null)
        return argbBitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
        // The radius is appended as four big-endian bytes, so different radii give different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array())
    }

    override fun transform(
        pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int
    ): Bitmap {
        val bitmap: Bitmap = super.transform(pool, toTransform, outWidth, outHeight)
        return roundCorners(pool, bitmap, roundingRadius)
    }

    fun getAlphaSafeConfig(inBitmap: Bitmap): Bitmap.Config {
        return if (Bitmap.Config.RGBA_F16 == inBitmap.config) {
            Bitmap.Config.RGBA_F16
        } else {
            Bitmap.Config.ARGB_8888
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedCorners && roundingRadius == other.roundingRadius
    }

    fun roundCorners(pool: BitmapPool, inBitmap: Bitmap, roundingRadius: Int): Bitmap {
        // A radius of 0 or less throws here, before any bitmap is taken from the pool.
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.")
        val safeConfig: Bitmap.Config = getAlphaSafeConfig(inBitmap)
        val toTransform: Bitmap = getAlphaSafeBitmap(pool, inBitmap)
        val result: Bitmap = pool.get(toTransform.width, toTransform.height, safeConfig)
        result.setHasAlpha(true)
        val shader = BitmapShader(
            toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
        )
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = shader
        val canvas = Canvas(result)
        // Clearing to transparent is needed because a reused pooled bitmap can still hold earlier
        // pixels.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val rect = RectF(
            0f,
            0f,
            result.width.toFloat(),
            result.height.toFloat()
        )
        canvas.drawRoundRect(rect, roundingRadius.toFloat(), roundingRadius.toFloat(), paint)

        /** 오른쪽 모서리 사각형으로 만들기 */
        val left = roundingRadius.toFloat()
        val top = 0f
        val right = result.width.toFloat()
        val bottom = result.height.toFloat()
        // This covers from x = radius to the full width and height; with radius 20 on a 100×100
        // bitmap, the right corners are filled in square.
        canvas.drawRect(left, top, right, bottom, paint)
        canvas.setBitmap(null)
        // Only the intermediate copy goes back to the pool; the caller's input bitmap is left
        // untouched.
        if (toTransform != inBitmap) {
            pool.put(toTransform)
        }
        return result
    }

    override fun hashCode(): Int {
        return Util.hashCode(cacheKey.hashCode(), Util.hashCode(roundingRadius))
    }
}
