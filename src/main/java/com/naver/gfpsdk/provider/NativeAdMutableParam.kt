/*
 * Pairs native ad options with an optional S2S click handler, which defaults to null, with
 * constructor overloads for Java.
 */
package com.naver.gfpsdk.provider

import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.S2SClickHandler

internal data class NativeAdMutableParam @JvmOverloads constructor(val nativeAdOptions: GfpNativeAdOptions,
                                                                   val s2SClickHandler: S2SClickHandler? = null)
