/*
 * Moves the renderer forward once per index in startIndex..indexOfEndView inclusive, so 2..4 gives
 * three moves, and waits 100 ms after each move.
 */
package com.cymenix.android.epubreader.internal.delegate

import kotlinx.coroutines.delay

internal suspend fun EPubReaderContentSettingDelegateImpl.moveEndViewAfterProgressSet(
    startIndex: Int,
    indexOfEndView: Int,
) {
    for (index in startIndex..indexOfEndView) {
        rendererRepository.moveNextPage()
        delay(100)
    }
}
