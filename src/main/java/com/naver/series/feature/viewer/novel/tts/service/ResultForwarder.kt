/*
 * Builds a callback that forwards each result to engine, reading it per call and dropping results
 * while it is null.
 */
package com.naver.series.feature.viewer.novel.tts.service

import ttsresult.TtsResult

internal fun NovelViewerTTSService.ResultForwarder(): (TtsResult) -> Unit = { result ->
    engine?.handle(result)
}
