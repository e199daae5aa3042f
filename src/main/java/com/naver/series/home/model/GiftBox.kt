/*
 * A gift box entry whose local issuedLocal flag is kept apart from the server's issued value and
 * notifies data-binding observers when set.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import androidx.databinding.BaseObservable

@Keep
data class GiftBox(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnailUrl: String,
    val useType: String,
    val contentsFreeTicketSequence: Int,
    val issueCount: Int,
    val issued: Boolean
) : BaseObservable() {

    var issuedLocal: Boolean = false
        set(value) {
            field = value
            // Notifies binding field id 45 so bound views refresh.
            notifyPropertyChanged(45)
        }
}
