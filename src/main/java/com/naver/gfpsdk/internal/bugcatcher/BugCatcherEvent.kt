/*
 * Parcelable record of one reported crash: user id, time in epoch milliseconds, stack trace, cause
 * and message.
 */
package com.naver.gfpsdk.internal.bugcatcher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BugCatcherEvent(
    val gfpUserId: String,
    val timestamp: Long,
    val stackTrace: String,
    val cause: String?,
    val message: String?
) : Parcelable
