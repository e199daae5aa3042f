/*
 * Parcelable pair of an event number and an optional chat sequence.
 */
package com.naver.series.common.ui.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventIdParcelable(
    val eventNo: Long,
    val chatSequence: Long? = null
) : Parcelable
