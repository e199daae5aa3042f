/*
 * Parcelable wrapper holding a response body as an unparsed string.
 */
package com.naver.gfpsdk.internal.services

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
internal data class DefaultResponse(
    val rawBody: String
) : Parcelable
