/*
 * Wraps a NotificationList in a nullable result field that defaults to null.
 */
package com.telribex.notice.model

data class Notifications (
    var result: NotificationList? = null
)
