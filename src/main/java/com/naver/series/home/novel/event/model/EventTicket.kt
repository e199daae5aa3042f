/*
 * Ticket state that data-binding layouts observe; setting isIssued updates the backing flag and
 * notifies bound views of the change.
 */
package com.naver.series.home.novel.event.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class EventTicket(
    val ticketSequence: Long,
    val issueCount: Int,
    internal var issued: Boolean
) : BaseObservable() {

    var isIssued: Boolean
        @Bindable get() = issued
        set(value) {
            issued = value
            // generated binding id of this property
            notifyPropertyChanged(140)
        }
}
