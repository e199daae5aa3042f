/*
 * Carries one last-volume flag back as a result Intent: createIntent stores it under a private
 * extra key, and fromIntent reads it back from that same key.
 */
package com.naver.series.common.ui.viewer

import android.content.Intent

data class ViewerResult(
    val isLastVolume: Boolean
) {
    companion object {
        fun createIntent(isLastVolume: Boolean): Intent {
            return Intent()
                .putExtra(KEY_IS_LAST_VOLUME, isLastVolume)
        }

        fun fromIntent(intent: Intent): ViewerResult {
            // If the extra is missing, the flag comes back as false.
            return ViewerResult(
                isLastVolume = intent.getBooleanExtra(KEY_IS_LAST_VOLUME, false)
            )
        }

        private const val KEY_IS_LAST_VOLUME = "is_last_volume"
    }
}
