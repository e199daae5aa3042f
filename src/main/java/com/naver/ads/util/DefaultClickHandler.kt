package com.naver.ads.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.naver.ads.NasLogger

/**
 * A default click handler that attempts to open a web browser to the given click-throughs.
 * It starts from the 0 index, so callers need to order the click-throughs by priority.
 *
 * It returns true if it was able to open at least one url in the list. In the current implementation
 * it returns after the first click-through that could be opened.
 */
internal class DefaultClickHandler constructor(): ClickHandler {

    companion object {
        private val LOG_TAG = DefaultClickHandler::class.java.simpleName
    }

    override fun openClickThrough(context: Context, vararg clickThroughs: String): Boolean {
        clickThroughs.forEach {
            try {
                var intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                // This extra is added to every click-through intent.
                intent.putExtra("serviceCode", "nas");
                // NEW_TASK is required when the context is not an Activity, for example an
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                // Exceptions such as ActivityNotFoundException are logged and the next URL is
                // tried. An empty or all-failing list returns false.
                return true
            } catch (ex: Exception) {
                NasLogger.w(LOG_TAG, ex.message)
            }
        }
        return false
    }

}
