/*
 * Collects a scrap command, the scraps it acts on and optional success and failure callbacks, then
 * build maps them into the internal command object. Unset values fall back to ADD, an empty list
 * and null callbacks, and a repeated setter call overwrites the earlier value.
 */
package com.cymenix.android.epubreader.external.model.builder

import com.cymenix.android.epubreader.external.model.EPubReaderScrap
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderCommandScrap

class EPubReaderCommandScrapBuilder {
    private var command: Command = Command.ADD
    private var scraps: List<EPubReaderScrap> = listOf()
    private var onSuccess: ((List<EPubReaderScrap>) -> Unit)? = null
    private var onFail: ((String) -> Unit)? = null

    enum class Command {
        SET,
        ADD,
        REMOVE,
    }

    internal fun build() =
        EPubReaderCommandScrap(
            command = when (command) {
                Command.ADD -> EPubReaderCommandScrap.Command.ADD
                Command.REMOVE -> EPubReaderCommandScrap.Command.REMOVE
                Command.SET -> EPubReaderCommandScrap.Command.SET
            },
            scraps = scraps,
            onSuccess = onSuccess,
            onFail = onFail,
        )

    /**
     * The block runs at once and only its result is kept, unlike onFail and onSuccess, which store
     * their blocks.
     */
    fun command(block: () -> Command) {
        command = block()
    }

    fun getCommand() = command

    fun onFail(block: (reason: String) -> Unit) {
        onFail = block
    }

    fun onSuccess(block: (scraps: List<EPubReaderScrap>) -> Unit) {
        onSuccess = block
    }

    fun scraps(block: () -> List<EPubReaderScrap>) {
        scraps = block()
    }
}
