/*
 * Image with a drawable, source URI, scale and size, whose required width and height default to
 * the actual dimensions.
 */
package com.naver.gfpsdk

import android.graphics.drawable.Drawable
import android.net.Uri

open class ResolvedImage(
    override val drawable: Drawable?,
    val uri: Uri,
    val scale: Double,
    val width: Int,
    val height: Int,
    val requiredWidth: Int = width,
    val requiredHeight: Int = height,
) : Image
