/*
 * Parcelable event tracker that also keeps a private offset; fired and postfixPath must be given
 * explicitly.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgressEventTracker(
    override val uri: String,
    override val oneTime: Boolean,
    private val offset: Long,
    override var fired: Boolean,
    override var postfixPath: String,
) : EventTracker(), Parcelable
