package com.naver.gfpsdk.internal.provider

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.NativeSimpleAdOptions
import com.naver.gfpsdk.UserShowInterestListener

data class NativeSimpleAdMutableParam @JvmOverloads constructor(
    val nativeSimpleAdOptions: NativeSimpleAdOptions,
    val clickHandler: ClickHandler? = null,
    val userShowInterestListener: UserShowInterestListener? = null,
)
