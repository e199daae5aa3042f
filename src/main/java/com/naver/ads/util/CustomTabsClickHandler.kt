package com.naver.ads.util

import android.app.Activity
import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

import com.naver.ads.NasLogger
import com.naver.ads.internal.AdsRuntime

import kotlin.jvm.JvmStatic

/**
 * A class to open with a Custom tab
 * It falls back to `DefaultClickHandler` when no Custom Tab could be opened.
 *
 * `androidx.browser:browser` is required.
 */
internal class CustomTabsClickHandler : ClickHandler {

    companion object {
        private val LOG_TAG = CustomTabsClickHandler::class.java.simpleName
        /**
         * Chrome is the only package offered. getPackageName gives null when none of these can
         * serve Custom Tabs.
         */
        private val supportedPackages = listOf("com.android.chrome")

        /**
         * Checks whether `androidx.browser.customtabs.CustomTabsIntent` is available at runtime.
         */
        @JvmStatic
        fun isAvailableCustomTabs(): Boolean {
            // Checked by class name because androidx.browser is an optional dependency.
            return ReflectionUtils.isClassAvailable("androidx.browser.customtabs.CustomTabsIntent")
        }
    }

    override fun openClickThrough(context: Context, vararg clickThroughs: String): Boolean {
        // Custom Tabs are launched from an Activity. A non-activity context falls back to
        // AdsRuntime.getCurrentActivity(), which may be null.
        val activity = context as? Activity ?: AdsRuntime.getCurrentActivity()

        if (!isAvailableCustomTabs()) {
            NasLogger.e(
                LOG_TAG,
                "To use CustomTabsClickHandler, you need to add the `androidx.browser:browser` dependency."
            )
        } else if (activity == null) {
            // Do nothing
        } else {
            // Returns true at the first URL that launches. A URL that throws is logged and the
            // next one is tried.
            CustomTabsClient.getPackageName(activity, supportedPackages)?.let { packageName ->
                clickThroughs.forEach {
                    try {
                        val intent = CustomTabsIntent.Builder().build()
                        intent.intent.setPackage(packageName)
                        intent.launchUrl(activity, Uri.parse(it))
                        return true
                    } catch (ex: Exception) {
                        NasLogger.w(LOG_TAG, ex.message)
                    }
                }
            } ?: run {
                NasLogger.w(LOG_TAG, "Unable to find a supported Custom Tabs package name.")
            }
        }
        // Reached when Custom Tabs are unavailable, there is no activity, no package is found, or
        // every URL failed. The default handler then retries the same URLs with the original
        // context.
        return DefaultClickHandler().openClickThrough(context, *clickThroughs)
    }
}
