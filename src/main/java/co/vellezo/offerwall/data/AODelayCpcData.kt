/*
 * Parcelable delayed-click record whose participateTime defaults to creation time in epoch
 * milliseconds.
 */
package co.vellezo.offerwall.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AODelayCpcData(
    val clickKey: String,
    val delayCompletedTime: Int,
    val participateTime: Long = System.currentTimeMillis()
) : Parcelable
