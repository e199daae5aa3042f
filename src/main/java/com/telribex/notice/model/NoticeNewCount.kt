/*
 * Mutable holder for a count of new notices, starting at zero.
 */
package com.telribex.notice.model

data class NoticeNewCount(
    var newCount: Int = 0
)
