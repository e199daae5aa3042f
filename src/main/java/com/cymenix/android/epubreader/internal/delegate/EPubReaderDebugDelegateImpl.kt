/*
 * Passes each debug request straight to one collaborator and keeps no state of its own. Text
 * extraction goes to the bridge repository, with the caller's callback passed through unchanged.
 * External file or URL sources go to the file provider repository, and the log listener goes to
 * the logger.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.external.delegate.EPubReaderDebugDelegate
import com.cymenix.android.epubreader.internal.core.EPubReaderLogger
import com.cymenix.android.epubreader.internal.data.repository.BridgeRepository
import com.cymenix.android.epubreader.internal.data.repository.FileProvideRepository

internal class EPubReaderDebugDelegateImpl(
    private val logger: EPubReaderLogger,
    private val fileProvideRepository: FileProvideRepository,
    private val bridgeRepository: BridgeRepository,
) : EPubReaderDebugDelegate {
    /**
     * The text comes back through onSuccess, not as a return value; the bridge repository decides
     * when that callback runs.
     */
    override fun getAllContentString(onSuccess: (String) -> Unit) {
        bridgeRepository.getWholeText(onSuccess)
    }

    override fun getCurrentPageContentString(onSuccess: (String) -> Unit) {
        bridgeRepository.getTextInViewport(onSuccess)
    }

    override fun setExternalReaderFile(fileDir: String) {
        fileProvideRepository.setExternalReaderFile(fileDir)
    }

    override fun setExternalReaderUrl(url: String) {
        fileProvideRepository.setExternalReaderUrl(url)
    }

    override fun setLogListener(logListener: EPubReaderDebugDelegate.LogListener) {
        logger.setOnLogListener(logListener)
    }
}
