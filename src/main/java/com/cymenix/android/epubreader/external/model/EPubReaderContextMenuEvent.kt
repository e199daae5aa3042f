/*
 * Defines the actions a reader context menu can raise, each carrying only the data it needs: cfi,
 * an optional nbooksUri and text for highlight and memo, scraps for deletion, and text or cfi for
 * the others.
 */
package com.cymenix.android.epubreader.external.model

sealed class EPubReaderContextMenuEvent {
    data class SetHighlight(
        val cfi: String,
        val nbooksUri: String?,
        val text: String
    ) : EPubReaderContextMenuEvent()

    data class SetMemo(val cfi: String, val nbooksUri: String?, val text: String) :
        EPubReaderContextMenuEvent()

    data class DeleteScrap(val scraps: List<EPubReaderScrap>) : EPubReaderContextMenuEvent()
    data class Share(val text: String) : EPubReaderContextMenuEvent()
    data class Search(val text: String) : EPubReaderContextMenuEvent()
    data class Dictionary(val text: String) : EPubReaderContextMenuEvent()
    data class TTS(val cfi: String): EPubReaderContextMenuEvent()
}
