/*
 * A free box notice: a title plus its list of messages.
 */
package com.naver.series.domain.model.freebox

data class FreeBoxNotice(
    val title: String,
    val messages: List<Any>
)
