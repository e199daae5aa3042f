/*
 * Hands the TTS adapter to a single listener in either order: registering calls the current
 * listener, and setting a listener later replays the last registered adapter to it.
 */
package com.naver.series.feature.viewer.novel.tts.service

import com.cymenix.android.epubreader.external.adapter.EPubReaderTTSAdapter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NovelViewerTTSBinder @Inject constructor() {
    private var listener: ((EPubReaderTTSAdapter) -> Unit)? = null
    private var adapter: EPubReaderTTSAdapter? = null

    fun registerAdapter(adapter: EPubReaderTTSAdapter) {
        listener?.invoke(adapter)
        this.adapter = adapter
    }

    fun release() {
        // Only the listener is cleared; the adapter is kept, so the next setOnListener receives it
        // at once.
        listener = null
    }

    fun setOnListener(onRegisterAdapter: (EPubReaderTTSAdapter) -> Unit) {
        listener = onRegisterAdapter

        adapter?.let {
            registerAdapter(it)
        }
    }
}
