/*
 * Stateless helpers that write diagnostic key/value pairs to NeloLog through NeloLog.V, some also
 * to Firebase Crashlytics. Several value methods have key-only partners that pass the same fixed
 * key names to NeloLog.W: logContentAndVolume pairs with logContentAndVolumeKeys, logDrmSize with
 * logDrmAndDownloadKeys, logTtsVersions with logTtsVersionKeys, and logSuspiciousServices with
 * logSuspiciousAccessibility. Crashlytics values are set only by the content/volume, external
 * token and WebView methods, and nothing here clears them.
 */
package com.naver.series.core.log

import android.app.Activity
import android.content.Context
import androidx.webkit.WebViewCompat
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.nhncorp.nelo2.android.NeloLog

/**
 * Logging Helper
 *
 * [com.nhncorp.nelo2.android.NeloLog] 로깅에 쓰이는 helper
 */
object LoggingHelper {

    fun logField(key: String, value: String) {
        NeloLog.V(key, value)
    }

    fun logContentAndVolume(contentNo: Int, volumeNo: Int) {
        NeloLog.V("ContentNo", contentNo.toString())
        NeloLog.V("VolumeNo", volumeNo.toString())

        // The Crashlytics keys share the Nelo field names, but logContentAndVolumeKeys leaves them
        // untouched.
        Firebase.crashlytics.setCustomKey("ContentNo", contentNo.toString())
        Firebase.crashlytics.setCustomKey("VolumeNo", volumeNo.toString())
    }

    fun logContentAndVolumeKeys() {
        NeloLog.W("ContentNo")
        NeloLog.W("VolumeNo")
    }

    fun logDrmSize(downloadPath: String, drmSize: Long) {
        NeloLog.V("DrmSize", drmSize.toString())
        NeloLog.V("DownloadPath", downloadPath)
    }

    fun logDrmAndDownloadKeys() {
        NeloLog.W("DrmSize")
        NeloLog.W("DownloadPath")
    }

    fun logDownloadStorage(storage: String) {
        NeloLog.V("DownloadStorage", storage)
    }

    fun logWarningKey(key: String) {
        NeloLog.W(key)
    }

    fun logEpubReaderKey() {
        NeloLog.W("EpubReaderVersion")
    }

    fun logSuspiciousAccessibility() {
        logWarningKey("SuspiciousAccessibility")
    }

    fun logTtsVersionKeys() {
        logWarningKey("GoogleTTSVersion")
        logWarningKey("SamsungTTSVersion")
    }

    fun logExternalUserToken(token: String) {
        NeloLog.V("ExternalUserToken", token)

        // The token also becomes the Crashlytics user ID, replacing any earlier one.
        Firebase.crashlytics.setUserId(token)
    }

    fun logLastLoginId(lastLoginId: String) {
        NeloLog.V("LastLoginId", lastLoginId)
    }

    /**
     * This writes the same key that logSuspiciousAccessibility passes to NeloLog.W.
     */
    fun logSuspiciousServices(serviceNames: String) {
        logField("SuspiciousAccessibility", serviceNames)
    }

    fun logTtsVersions(context: Context) {
        logPackageVersion(context, "GoogleTTSVersion", "com.google.android.tts")
        logPackageVersion(context, "SamsungTTSVersion", "com.samsung.SMT")
    }

    fun logVisibleActivity(activity: Activity) {
        NeloLog.V("VisibleActivity", activity.javaClass.simpleName)
    }

    fun logWebViewInfo(context: Context) {
        // getCurrentWebViewPackage can return null, for example with no WebView provider, so both
        // fields fall back to UNKNOWN.
        val webViewInfo = WebViewCompat.getCurrentWebViewPackage(context)
        val webViewVersion = webViewInfo?.versionName ?: "UNKNOWN"
        NeloLog.V("WebViewVersion", webViewVersion)

        val webViewPackage = webViewInfo?.packageName ?: "UNKNOWN"
        NeloLog.V("WebViewPackage", webViewPackage)

        // Only the version is mirrored to Crashlytics, not the package name.
        Firebase.crashlytics.setCustomKey(
            "WebViewVersion",
            webViewInfo?.versionName ?: "UNKNOWN"
        )
    }

    private fun logPackageVersion(context: Context, key: String, packageName: String) {
        // runCatching swallows failures such as NameNotFoundException for an absent package, so no
        // field is written for an uninstalled TTS engine.
        runCatching {
            context.packageManager.getPackageInfo(packageName, 0)?.let { packageInfo ->
                NeloLog.V(key, packageInfo.versionName)
            }
        }
    }
}
