package com.naver.gfpsdk.internal.mediation.nda

import android.graphics.drawable.Drawable

/**
 * A media view of an NDA ad that can show a blurred copy of the media behind it.
 */
interface NdaMedia {
    fun enableBackgroundBlur(blurDrawable: Drawable)

    fun disableBackgroundBlur()
}
