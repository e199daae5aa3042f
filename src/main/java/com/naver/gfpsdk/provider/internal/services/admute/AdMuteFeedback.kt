/*
 * One parcelable mute feedback option: a code and a description, plus a mutable theme that
 * defaults to SYSTEM.
 */
package com.naver.gfpsdk.provider.internal.services.admute

import android.os.Parcelable
import com.naver.gfpsdk.GfpTheme
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdMuteFeedback(
    val code: String,

    val desc: String,

    var theme: GfpTheme = GfpTheme.SYSTEM
) : Parcelable
