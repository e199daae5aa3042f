/*
 * A parcelable name-value HTTP header whose value is mutable and nullable.
 */
package com.naver.ads.network.raw

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HttpHeader(
    val name: String,
    var value: String?
) : Parcelable
