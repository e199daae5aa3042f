/*
 * Parcelable event tracker for a uri and one-time flag; fired starts false unless given.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NonProgressEventTracker(
    override val uri: String,
    override val oneTime: Boolean,
    override var fired: Boolean = false,
    override var postfixPath: String = "",
) : EventTracker(), Parcelable
