package com.naver.gfpsdk.internal.provider

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.UserShowInterestListener

data class NativeAdMutableParam @JvmOverloads constructor(
    val nativeAdOptions: NativeAdOptions,
    val clickHandler: ClickHandler? = null,
    val userShowInterestListener: UserShowInterestListener? = null,
)
