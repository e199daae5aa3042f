/*
 * Holds the latest reader position and selection status reported by bridge events. Move events
 * update the position fields, and selection-change events update the active and moving flags.
 */
package com.cymenix.android.compose.epubreader.core.bridge

import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSpeechNode

internal class EPubBridgeState {
    var cfi: String? = null
        private set
    var nbooksUri: String? = null
        private set
    var speechNode: WebtoonEPubSpeechNode? = null
        private set
    var bookmarkCfis: List<String>? = null
        private set
    var bookmarks: List<List<EPubBridgeEvent.TypedCfi>>? = null
    var progress: Float? = null
        private set
    var page: Int? = null
        private set
    var totalPages: Int? = null
        private set
    /**
     * Neither update method touches enabled or annotations, so they change only through their
     * public setters.
     */
    var enabled: Boolean = false
    var lastPage: Boolean = false
        private set
    var active: Boolean = false
        private set
    var moving: Boolean = false
        private set
    var annotations: List<WebtoonEPubScrap> = emptyList()

    /**
     * Every position field is replaced at once. A null in the event clears the previous value
     * instead of keeping it, except isLastPage, which falls back to false.
     */
    fun updateFromMove(data: EPubBridgeEvent.Move.Data) {
        cfi = data.cfi
        nbooksUri = data.nbooksUri
        bookmarkCfis = data.bookmarkCfis
        bookmarks = data.bookmarks
        progress = data.progress
        page = data.page
        totalPages = data.totalPages
        lastPage = data.isLastPage ?: false
    }

    fun updateSelection(data: EPubBridgeEvent.SelectionChange.Data) {
        active = data.isActive
        moving = data.isMoving
    }
}
