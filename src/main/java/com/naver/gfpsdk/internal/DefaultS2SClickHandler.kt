/*
 * Opens the first click-through URL that starts an activity, as a view intent, and returns true.
 * Each URL whose launch throws is logged and skipped. False means no URL was opened.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.naver.gfpsdk.S2SClickHandler

class DefaultS2SClickHandler : S2SClickHandler {

    override fun handleClick(context: Context, vararg clickThroughs: String?): Boolean {
        for (trackingUrl in clickThroughs) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(trackingUrl)).apply {
                    // A new-task flag lets the intent be started from a context that is not an
                    // activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                GfpLogger.w(LOG_TAG, e.message)
            }
        }
        return false
    }

    companion object {
        private val LOG_TAG = DefaultS2SClickHandler::class.java.simpleName
    }
}
