/*
 * Turns a URI into an Intent to launch, or returns null when nothing matches. URIs with the
 * vellezo scheme map to SDK screens by host and path. All other schemes go to buildExternalIntent,
 * which picks a system action or builds a view intent with rewritten query values. startIntent
 * then launches the result and, when no activity can handle it, can fall back to the store page of
 * the intent's package.
 */
package co.vellezo.offerwall

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import co.vellezo.offerwall.core.VellezoGlobalCore
import co.vellezo.offerwall.networks.UriHandler
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.multireward.DefaultOfwMultiRewardActivity
import co.vellezo.offerwall.ui.videodetail.AOVideoDetailActivity
import co.vellezo.offerwall.utils.VellezoLogger

import java.net.URISyntaxException
import java.util.regex.Pattern

object VellezoUriParser {

    @JvmStatic
    fun process(context: Context, uri: Uri): Intent? {
        return process(context, uri, null)
    }

    @JvmStatic
    fun process(
        context: Context,
        uri: Uri,
        titleBar: String?,
        extraParams: Map<String, String>? = null
    ): Intent? {
        // The scheme compare ignores case, and a URI without a scheme goes to the external branch.
        return if ("vellezo".equals(uri.scheme, ignoreCase = true)) {
            resolveInternalIntent(context, uri, titleBar)
        } else {
            buildExternalIntent(uri, extraParams)
        }
    }

    /**
     * vellezo:// 스킴의 URI 를 SDK 내부 화면 Intent 로 변환
     */
    private fun resolveInternalIntent(context: Context, uri: Uri, titleBar: String?): Intent? {
        if ("offerwall".equals(uri.host, ignoreCase = true)) {
            uri.path?.let { path ->
                when {
                    // Must stay before the next branch. It matches the whole path, so "/ads/42"
                    // yields ad ID 42 from group 1.
                    path.matches("/ads/(\\w+)".toRegex()) -> {
                        val adId =
                            (findRegexGroups(path, "/ads/(\\w+)")[1]).toInt()
                        // The presence of video_orientation alone, whatever its value, picks the
                        // video detail screen.
                        return uri.getQueryParameter("video_orientation")?.let {
                            AOVideoDetailActivity.createIntent(context, adId)
                        } ?: run {
                            Intent(context, OfwDetailActivity::class.java).apply {
                                putExtra("AD_ID", adId)
                            }
                        }
                    }
                    // The optional s lets "/ads" match, because \w+ then takes the "s"; paths such
                    // as "/ads/42" are already handled by the branch above.
                    path.matches("/ads?(\\w+)".toRegex()) -> {
                        return Intent(context, OfwListActivity::class.java).apply {
                            putExtra("EXTRA_TAB_SLUG", uri.getQueryParameter("tab_slug") ?: "all")
                            putExtra("EXTRA_TAG_SLUG", uri.getQueryParameter("tag_slug") ?: "all")
                            putExtra("IS_SPLASH_SHOWN", true)
                            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    }
                    path.matches("/pub_ads/(\\w+)".toRegex()) -> {
                        // Parsed as Long, unlike the Int ad ID of the /ads/ branch.
                        val adId = (findRegexGroups(path, "/pub_ads/(\\w+)")[1]).toLong()
                        return DefaultOfwMultiRewardActivity.createIntent(context, adId)
                    }
                }
            }
        } else if ("inappbrowser".equals(uri.host, ignoreCase = true)) {
            // A missing url parameter is resolved from an empty string before it is made absolute.
            val url = UriHandler.resolveUrl(uri.getQueryParameter("url") ?: "")
            val absoluteUrl = VellezoGlobalCore.buildUrl(url)
            when {
                // A prefix match on the environment's contact URL routes to the support screen,
                // which takes its title from the URI. Every other page opens in the detail web
                // view, titled by titleBar.
                absoluteUrl.startsWith(VellezoInternal.urlInfo.contactUrl) -> {
                    return Intent(
                        context,
                        VellezoInternal.supportActivityClass
                    ).apply {
                        putExtra("url", absoluteUrl)
                        putExtra("title", uri.getQueryParameter("title"))
                    }
                }
                else -> {
                    return Intent(
                        context,
                        VellezoInternal.detailWebViewClass
                    ).apply {
                        putExtra("url", absoluteUrl)
                        putExtra("title", titleBar)
                    }
                }
            }
        }
        // Reached for unknown hosts, for paths that match no pattern and for a null path.
        return null
    }

    fun buildExternalIntent(
        uri: Uri,
        extraParams: Map<String, String>? = null
    ): Intent {
        when (uri.scheme) {
            "mailto" -> return Intent(Intent.ACTION_SENDTO, uri)
            "tel" -> return Intent(Intent.ACTION_DIAL, uri)
            "market" -> return Intent(Intent.ACTION_VIEW, uri)
            "intent" -> return Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).apply { component = null; selector = null }
        }
        val uriBuilder = uri.buildUpon()
        // The query is rebuilt in the URI's own parameter order. Keys found in extraParams get the
        // new value, other keys keep their first original value, and keys in extraParams that are
        // not in the URI are not added. For example, ?a=1&b=2 with {b=9, c=3} becomes ?a=1&b=9.
        // Repeated parameters collapse to one.
        extraParams?.let { params ->
            uriBuilder.clearQuery()
            uri.queryParameterNames.map { paramName ->
                if (params.containsKey(paramName)) {
                    uriBuilder.appendQueryParameter(
                        paramName, params[paramName]
                    )
                } else {
                    uriBuilder.appendQueryParameter(
                        paramName, uri.getQueryParameter(paramName)
                    )
                }
            }
        }
        val goIntent = Intent(Intent.ACTION_VIEW, uriBuilder.build())
        // When the URI's scheme has an entry in the configured map, the view intent is pinned to
        // that package.
        VellezoInternal.config.schemePackageMap?.forEach { (k, v) ->
            if (uri.scheme == k) {
                goIntent.setPackage(v)
            }
        }
        return goIntent
    }

    /**
     * Index 0 holds the whole match, so the first capture group sits at index 1; with no match the
     * list is empty.
     */
    private fun findRegexGroups(input: String, regex: String): MutableList<String> {
        val matcher = Pattern.compile(regex).matcher(input)
        val result: MutableList<String> = ArrayList<String>()
        if (matcher.find()) {
            for (i in 0..matcher.groupCount()) {
                matcher.group(i)?.let { result.add(it) }
            }
        }
        return result
    }

    private fun openPlayStore(context: Context, packageName: String): Boolean {
        try {
            val uri = "market://details?id=$packageName"
            val goPlayStoreMarketIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // NEW_TASK lets the store page start from a context that is not an activity.
            goPlayStoreMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(goPlayStoreMarketIntent)
            return true
        } catch (e: Exception) {
            VellezoLogger.logError("goPlayStoreMarket Exception : " + e.message)
            return false
        }
    }

    /**
     * Returns true only when an activity was started; a null intent returns false.
     */
    fun startIntent(context: Context, intent: Intent?, isMarket: Boolean = true): Boolean {
        intent?.let {
            try {
                context.startActivity(it)
                return true
            } catch (e: URISyntaxException) {
                VellezoLogger.logError("runProcess URISyntaxException : " + e.message)
            } catch (e: ActivityNotFoundException) {
                // When no handler is found, and only if isMarket is set and the intent names a
                // package, the result is whether the store page opened.
                if (isMarket) {
                    it.getPackage()?.let { packageName ->
                        return openPlayStore(context, packageName)
                    }
                }
            }
        }
        return false
    }
}
