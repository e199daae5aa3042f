/*
 * Groups a list of notices with a last revision number and a timestamp.
 */
package com.telribex.notice.model

import java.util.Collections

data class NotificationList (
    var notifications: List<NotificationData> = Collections.emptyList(),
    var lastRv: Long = 0,
    var timestamp: Long = 0
) {
}
