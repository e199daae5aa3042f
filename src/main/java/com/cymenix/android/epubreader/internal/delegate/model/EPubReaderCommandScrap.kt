/*
 * Carries one scrap command with its scraps and optional callbacks for the resulting scrap list or
 * a failure message.
 */
package com.cymenix.android.epubreader.internal.delegate.model

import com.cymenix.android.epubreader.external.model.EPubReaderScrap

internal data class EPubReaderCommandScrap(
    val command: Command,
    val scraps: List<EPubReaderScrap>,
    val onSuccess: ((List<EPubReaderScrap>) -> Unit)? = null,
    val onFail: ((String) -> Unit)? = null
) {
    enum class Command {
        SET,
        ADD,
        REMOVE
    }
}
