/*
 * Hands URLs from the in-app browser to other apps. handleUrl first tries launchIntentUri, which
 * parses the URL as an intent and starts a matching activity, or the store page of the intent's
 * package. Only if that fails does openUrlOrShowDialog try a plain view or mail intent. For a
 * telephone URL on a device without telephony, it shows an info dialog instead. isAllowedUrl is a
 * separate check built on isSpecialScheme and isAllowedScheme.
 */
package com.navercorp.nid.browser.plugin

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.KeyEvent
import java.util.Locale

internal class NidMarketPlugin(
    private val context: Context,
) {

    private fun launchIntentUri(url: String): Boolean {
        return try {
            // The category is added and the component and selector are cleared, so the URI cannot
            // name an explicit target. Resolution is left to action, data and category.
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.setComponent(null)
            intent.setSelector(null)
            val activityInfo = context.packageManager.resolveActivity(intent, 0)

            if (activityInfo != null) {
                context.startActivity(intent)
                return true
            }

            //No app under Custom Schme.
            val packageName = intent.getPackage() ?: return false
            val marketUrl = "market://details?id=$packageName"
            val mI = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl))
            // NO_HISTORY keeps the store activity out of the back stack.
            mI.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            context.startActivity(mI)
            true
        } catch (e: Throwable) {
            false
        }
    }

    private fun openUrlOrShowDialog(url: String): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW)

            // The mail test uses the lowercased URL, but the original URL is still set as the
            // data.
            if (url.lowercase(Locale.ROOT).isMailUrl()) {
                intent.setAction(Intent.ACTION_SENDTO)
            }

            intent.setData(Uri.parse(url))
            context.startActivity(intent)
            return true
        } catch (e2: Throwable) {
            // Reached when startActivity or intent setup throws, for example when no app accepts
            // the intent.
            if (url.lowercase(Locale.ROOT).isTelUrl()) {
                val packageManager = context.packageManager
                val support3G =
                    packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                val telephonyManager = context
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val isTelephony = telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE

                // The dialog appears only when the device lacks the telephony feature and reports
                // no phone type, and then the URL counts as handled. Every other failure returns
                // false.
                if (!support3G && !isTelephony) {
                    AlertDialog.Builder(context).setTitle("3G 미 지원 알림")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setMessage("3G가 지원되지 않는 기기 입니다.통화나 메시지와 같은 기능은 이용할 수 없습니다.")
                        .setPositiveButton("확인", null)
                        .setOnKeyListener { di: DialogInterface, i: Int, event: KeyEvent ->
                            isMenuKey(
                                di,
                                i,
                                event
                            )
                        }
                        .show()
                    return true
                }
            }
            return false
        }
    }

    fun isAllowedUrl(url: String?): Boolean {
        if (url == null) return false

        // Only URLs with a special scheme are restricted, and for those isAllowedScheme decides;
        // every other non-null URL is allowed.
        if (url.lowercase(Locale.ROOT).isSpecialScheme()) {
            return url.lowercase(Locale.ROOT).isAllowedScheme()
        }

        return true
    }


    fun handleUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }

        if (launchIntentUri(url)) {
            return true
        }

        if (openUrlOrShowDialog(url)) {
            return true
        }

        return false
    }

    companion object {
        /**
         * Consumes only the search key while the dialog is shown; other keys, including back, keep
         * their default handling.
         */
        private fun isMenuKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_SEARCH) return true
            return false
        }
    }
}
