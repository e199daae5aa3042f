/*
 * Exposes, read-only, the adapter that carries the reader's text-to-speech operations.
 */
package com.cymenix.android.epubreader.external.delegate

import com.cymenix.android.epubreader.external.adapter.EPubReaderTTSAdapter

interface EPubReaderTTSDelegate {
    val adapter: EPubReaderTTSAdapter
}
