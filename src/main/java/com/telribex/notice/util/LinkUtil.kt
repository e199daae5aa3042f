package com.telribex.notice.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telribex.notice.main.NoticeConfigHolder
import java.net.URISyntaxException

/**
 * Decides where a link from a notice goes: board pages stay in the web view, other web pages and
 * app links open outside, intent: links start their app (or their fallback), and anything else is
 * handed to the app through the config's onLaunchLink.
 */
internal object LinkUtil {

    fun isWebLink(uri: Uri): Boolean = uri.scheme == "http" || uri.scheme == "https"

    /** A web link to another host than the board's leaves the web view. */
    fun shouldOpenExternally(uri: Uri): Boolean {
        val boardHost = Uri.parse(NoticeConfigHolder.requireConfig().networkConfig.linkHost).host
        return boardHost == null || !boardHost.equals(uri.host, ignoreCase = true)
    }

    fun isExternalAppLink(uri: Uri): Boolean = uri.scheme in setOf("market", "tel", "mailto", "sms")

    fun isIntentLink(uri: Uri): Boolean = uri.scheme == "intent"

    fun isIgnoredLink(uri: Uri): Boolean = uri.scheme == null || uri.scheme in setOf("about", "javascript", "data", "blob")

    /** Starts a VIEW intent for url; false when it is empty or no app takes it. */
    fun tryOpenApp(context: Context, url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        if (isIntentLink(Uri.parse(url))) return openIntentLink(context, url)
        return start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openBrowser(context: Context, url: String) {
        if (url.isBlank()) return
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE))
    }

    fun openExternal(context: Context, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Hands url to the app, which decides how to open it. */
    fun openExternal(url: String?) {
        if (url != null) NoticeConfigHolder.requireConfig().onLaunchLink(url)
    }

    /** Starts the intent an intent: link describes, else its fallback URL, else its package in the store. */
    fun openIntentLink(context: Context, url: String): Boolean {
        val intent = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            NoticeLog.e(e, "parseUri $url")
            return false
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        if (start(context, intent)) return true
        val fallback = intent.getStringExtra("browser_fallback_url")
        if (!fallback.isNullOrBlank()) return start(context, Intent(Intent.ACTION_VIEW, Uri.parse(fallback)))
        val pkg = intent.`package` ?: return false
        return start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
    }

    private fun start(context: Context, intent: Intent): Boolean = try {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        NoticeLog.e(e, "no activity for ${intent.data}")
        false
    }
}
