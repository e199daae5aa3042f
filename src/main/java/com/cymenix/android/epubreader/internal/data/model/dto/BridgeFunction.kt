/*
 * Maps each bridge operation to the function name string it uses.
 */
package com.cymenix.android.epubreader.internal.data.model.dto

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes enum constants by their constant name, such as "NEXT_PAGE", and
 * not by functionName.
 */
@Serializable
internal enum class BridgeFunction(val functionName: String) {
    LOAD(functionName = "load"),
    STYLE(functionName = "setStyle"),
    CFI(functionName = "setCfi"),
    PROGRESS(functionName = "setProgress"),
    NEXT_PAGE(functionName = "goNextPage"),
    /**
     * Constant names and function names do not always match; for example PREVIOUS_PAGE maps to
     * "goPrevPage", so code must use functionName and not name.
     */
    PREVIOUS_PAGE(functionName = "goPrevPage"),
    SET_SCRAPS(functionName = "setScraps"),
    ADD_SCRAPS(functionName = "addScraps"),
    REMOVE_SCRAPS(functionName = "removeScraps"),
    GET_SCRAPS(functionName = "getScraps"),
    SEARCH(functionName = "search"),
    SELECTION_ENABLED(functionName = "setSelectionEnabled"),
    PAUSE_ALL_VIDEO (functionName = "pauseAllVideos"),
    PAUSE_ALL_AUDIO (functionName = "pauseAllAudios"),
    CLEAR_SELECTION(functionName = "clearSelection"),
    GET_TEXT_IN_VIEWPORT(functionName = "getTextInViewport"),
    GET_WHOLE_TEXT(functionName = "getWholeText"),
    GET_STATUS(functionName = "getStatus"),
    GET_SPEECH_TEXT_NODES(functionName = "getSpeechTextNodes"),
    SET_SPEECH_HIGHLIGHT(functionName = "setSpeechHighlight"),
}
