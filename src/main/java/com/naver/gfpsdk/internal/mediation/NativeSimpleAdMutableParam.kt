/*
 * Groups simple native ad options with an optional click handler and user-interest listener, and
 * Java callers can omit the trailing nulls.
 */
package com.naver.gfpsdk.internal.mediation

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.UserShowInterestListener

data class NativeSimpleAdMutableParam @JvmOverloads constructor(
    val nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    val clickHandler: ClickHandler? = null,
    val userShowInterestListener: UserShowInterestListener? = null,
)
