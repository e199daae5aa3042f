/*
 * Attaches context to NELO reports as custom key/value messages, such as the login id, the open
 * content, WebView details, the visible screen, storage and device ids. Each setter overwrites its
 * own key, and the remove functions drop keys so that later reports no longer carry them.
 */
package com.naver.series.common.log

import android.app.Activity
import android.content.Context
import androidx.webkit.WebViewCompat
import com.nhncorp.nelo2.android.NeloLog

class Nelo2Helper {
    companion object {
        fun setLastLoginId(lastLoginId: String) {
            NeloLog.putCustomMessage("lastLoginId", lastLoginId)
        }

        fun setContentId(contentsNo: Int, volumeNo: Int) {
            // Content and volume numbers are joined with a colon; for example, 123 and 4 give
            // "123:4".
            NeloLog.putCustomMessage("ContentID", "$contentsNo:$volumeNo")
        }

        fun removeContentId() {
            NeloLog.removeCustomMessage("ContentID")
        }

        fun setWebViewVersion(context: Context) {
            // When no WebView package is found, both keys are set to "UNKNOWN".
            val packageInfo = WebViewCompat.getCurrentWebViewPackage(context)
            NeloLog.putCustomMessage("WebViewVersion", packageInfo?.versionName ?: "UNKNOWN")
            NeloLog.putCustomMessage("WebViewPackage", packageInfo?.packageName ?: "UNKNOWN")
        }

        fun setVisibleActivity(activity: Activity) {
            // Only the simple class name is sent, not the package.
            NeloLog.putCustomMessage("VisibleActivity", activity::class.java.simpleName)
        }

        fun setDownloadStorage(storageName: String) {
            NeloLog.putCustomMessage("DownloadStorage", storageName)
        }

        fun setDeviceId(deviceId: String) {
            NeloLog.putCustomMessage("deviceId", deviceId)
        }

        fun setAndroidId(androidId: String) {
            NeloLog.putCustomMessage("androidId", androidId)
        }

        fun setDRMSize(path: String, drmSize: Long) {
            NeloLog.putCustomMessage("drmSize", drmSize.toString())
            NeloLog.putCustomMessage("downloadPath", path)
        }

        fun removeDRMSize() {
            NeloLog.removeCustomMessage("drmSize")
            NeloLog.removeCustomMessage("downloadPath")
        }
    }
}
