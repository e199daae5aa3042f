/*
 * Parcelable holder for an unparsed response body, so it can go into a Bundle.
 */
package com.naver.ads.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultResponse internal constructor(
    @JvmField
    val rawBody: String,
) : Parcelable
