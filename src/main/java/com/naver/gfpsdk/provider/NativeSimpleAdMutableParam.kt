/*
 * Holds the native simple ad options, with an optional S2S click handler that defaults to null.
 */
package com.naver.gfpsdk.provider

import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.S2SClickHandler

data class NativeSimpleAdMutableParam @JvmOverloads constructor(
    val nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    val s2SClickHandler: S2SClickHandler? = null
)
