package com.naver.gfpsdk.internal.mediation.nda.nativead.template

import androidx.annotation.LayoutRes

/**
 * A template that draws a native ad of a given visual key with a layout.
 */
interface NativeTemplate {
    val visualKey: String

    @get:LayoutRes
    val layoutId: Int
}
