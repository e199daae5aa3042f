/*
 * Classifies URLs by host and query, and helps when the system WebView is missing. Most origin
 * checks parse the string with java.net.URL, return false for null or malformed input, and compare
 * the host through isHostInDomain, which accepts the domain itself or any subdomain.
 * hasWebViewPackage reports whether a WebView provider is present. When it is not,
 * showMarketDialog asks the user to install one, and on confirm callMarket opens the store page
 * before the callback runs.
 */
package com.navercorp.nid.webkit

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.webkit.WebViewCompat
import java.net.MalformedURLException
import java.net.URL
import kotlin.jvm.JvmStatic

object NidWebkitUtil {
    @JvmStatic
    fun callMarket(context: Context) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.google.android.webview")
        )
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // requires a new task. If no app handles the market scheme, nothing is opened.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    @JvmStatic
    fun hasWebViewPackage(context: Context): Boolean {
        // getCurrentWebViewPackage yields null when no current WebView package can be found, which
        // is the only case that returns false.
        val packageInfo: PackageInfo? = WebViewCompat.getCurrentWebViewPackage(context)
        return packageInfo != null
    }

    @JvmStatic
    fun isDidCardHome(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val uri: URL
        try {
            uri = URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        // isDidCardOrigin parses the URL again. The path test is a plain prefix, so ".../home" and
        // ".../homepage" on didcard.portal.example both pass, while ".../card/home" does not.
        return isDidCardOrigin(url) && uri.path.startsWith("/home")
    }

    @JvmStatic
    fun isDidCardOrigin(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val uri: URL
        try {
            uri = URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        return isHostInDomain(uri.host, "didcard.portal.example")
    }

    @JvmStatic
    fun isEkycOrigin(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val uri: URL
        try {
            uri = URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        return isHostInDomain(uri.host, "ekyc.portal.example")
    }

    @JvmStatic
    fun isFriendsOrigin(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val uri: URL
        try {
            uri = URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        return isHostInDomain(uri.host, "friends.portal.example")
    }

    @JvmStatic
    fun isModalView(url: String?): Boolean {
        if (url == null) {
            return false
        }
        // Uri.parse does not throw. An opaque URI such as "mailto:a@b" has no query and gives
        // false, and only a type value exactly equal to "modal" gives true.
        val uri = Uri.parse(url)
        val type = if (uri.isHierarchical) uri.getQueryParameter("type") else null
        return type == "modal"
    }

    @JvmStatic
    fun isNaverOrigin(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val uri: URL
        try {
            uri = URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        // The host must end with ".portal.example", so "m.portal.example" passes but the bare
        // "portal.example" fails, unlike isHostInDomain.
        return uri.host.contains(".portal.example") && uri.host.endsWith(".portal.example")
    }

    @JvmStatic
    fun isNaverSignOrigin(url: String?): Boolean {
        // Empty input is rejected up front; otherwise the result is that of isNaverOrigin.
        return !url.isNullOrEmpty() && isNaverOrigin(url)
    }

    @JvmStatic
    fun isNidOrigin(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val uri: URL
        try {
            uri = URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        return isHostInDomain(uri.host, "login.portal.example")
    }

    @JvmStatic
    fun isPayOrigin(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val uri: URL
        try {
            uri = URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        return isHostInDomain(uri.host, "pay.portal.example")
    }

    @JvmStatic
    fun showMarketDialog(context: Context, callback: WebkitPopupCallback) {
        // setCancelable(false) keeps back-press or an outside tap from closing the dialog, so the
        // user has to choose one of the two buttons.
        val dialog =
            AlertDialog.Builder(context).setTitle("WebView앱 동작 불가 안내").setMessage(
                "Android 기본앱이 정상 동작하지 않아 앱을 실행할 수 없습니다. " +
                        "앱 설치 후 재시도 해주세요."
            ).setCancelable(false).setPositiveButton(
                "확인"
            ) { dialogInterface: DialogInterface, i: Int ->
                onMarketDialogConfirm(
                    context,
                    callback,
                    dialogInterface,
                    i
                )
            }.setNegativeButton(
                "취소"
            ) { dialogInterface: DialogInterface, i: Int ->
                onMarketDialogCancel(
                    callback,
                    dialogInterface,
                    i
                )
            }
                .create()

        dialog.show()
    }

    /**
     * Requires a dot before the suffix. For "pay.portal.example", "a.pay.portal.example" matches
     * but "xpay.portal.example" does not, and a null host gives false.
     */
    private fun isHostInDomain(host: String?, domain: String): Boolean {
        return host != null && (host == domain || host.endsWith(".$domain"))
    }

    private fun onMarketDialogCancel(
        callback: WebkitPopupCallback,
        dialog: DialogInterface,
        which: Int
    ) {
        callback.onCancel()
    }

    private fun onMarketDialogConfirm(
        context: Context,
        callback: WebkitPopupCallback,
        dialog: DialogInterface,
        which: Int
    ) {
        // callMarket swallows ActivityNotFoundException, so onConfirm runs even when no store app
        // opened.
        callMarket(context)
        callback.onConfirm()
    }
}
