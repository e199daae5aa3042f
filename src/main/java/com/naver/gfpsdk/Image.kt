package com.naver.gfpsdk

import android.graphics.drawable.Drawable

/**
 * An image asset of an ad; drawable is null until the image is loaded.
 */
interface Image {
    val drawable: Drawable?
}
