/*
 * Holds one notice's content, status, time window, targets, type and timing as a single
 * serializable record.
 */
package com.telribex.notice.model

import java.io.Serializable

/**
 * Unset fields keep their defaults: UNDEFINED enum constants, empty strings, zero, null targets
 * and an Int.MIN_VALUE interval.
 */
data class NotificationData (
    var id: Long = 0,
    var revision: Long = 0,
    var status: Status = Status.UNDEFINED_STATUS,
    var title: String = "",
    var body: String = "",
    var contentUrl: String = "",
    var open: Long = 0,
    var close: Long = 0,
    var targets: List<Target>? = null,
    var type: Type = Type.UNDEFINED_TYPE,
    var timing: Timing = Timing.UNDEFINED_TIMING,
    var linkUrl: String = "",
    var browserLink: String = "",
    var interval: Int = Int.MIN_VALUE
): Serializable {

}
