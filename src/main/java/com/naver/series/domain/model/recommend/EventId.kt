/*
 * Serializable mutable key pairing an event number with an optional chat sequence, compared and
 * hashed by both values.
 */
package com.naver.series.domain.model.recommend

import java.io.Serializable

class EventId : Serializable {

    var eventNo: Long = 0L
    var chatSequence: Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventId) return false

        if (eventNo != other.eventNo) return false
        if (chatSequence != other.chatSequence) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash reads the current vars, so reassigning either while the object is a hash key
        // changes where it would be looked up.
        var result = eventNo.hashCode()
        result = 31 * result + (chatSequence?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventId(eventNo=$eventNo, chatSequence=$chatSequence)"
    }
}
