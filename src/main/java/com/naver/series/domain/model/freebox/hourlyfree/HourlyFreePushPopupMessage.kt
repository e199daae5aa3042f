/*
 * Popup title and message, Serializable so it can be carried inside serialized state.
 */
package com.naver.series.domain.model.freebox.hourlyfree

import java.io.Serializable

data class HourlyFreePushPopupMessage(
    val title: String,
    val message: String
) : Serializable
