/*
 * Routes an incoming view intent by its data Uri's host. Links with the host "cookieOven" open a
 * CookieOven list or detail screen, optionally with a back stack that starts at the main screen.
 * Links with the host "onlineStore" open a fixed recommendation Uri. onCreate finishes the
 * activity once dispatch is done, or after it logs an unsupported host, so the activity never
 * shows a screen of its own.
 */
package com.naver.series.scheme

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import co.vellezo.cookieoven.series.CookieOven
import com.naver.series.R
import com.naver.series.common.ui.extension.invokeOrShowError
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.buildViewIntent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SchemeProxyActivity : Hilt_SchemeProxyActivity() {

    @Inject
    lateinit var navigator: Navigator

    private fun handleCookieOvenUrl(url: Uri) {
        // Only a value of "true" in any letter case, such as new_stack=TRUE, builds a back stack;
        // a missing value or any other value passes no builder.
        val newTaskTag = url.getQueryParameter("new_stack")?.lowercase()
        if (newTaskTag == "true") {
            // The builder starts with the main screen's intent and is handed to CookieOven, which
            // places its own screen on top of it.
            val taskStackBuilder = TaskStackBuilder.create(this)
                .addNextIntent(navigator.getIntent(this, IntentProvider.UniqueName.MAIN))
            handleCookieOvenPath(url, taskStackBuilder = taskStackBuilder)
        } else {
            handleCookieOvenPath(url)
        }
    }

    private fun openOnlineStore() {
        val uri = Uri.Builder()
            .scheme(getString(R.string.scheme_naverbooks))
            .authority("homes")
            .appendPath("recommendation")
            .build()

        val intent = buildViewIntent(uri)

        // CLEAR_TOP together with SINGLE_TOP reuses an instance of the target that is already in
        // the task, instead of stacking a new copy.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP

        intent.setFlags(flags)

        invokeOrShowError {
            startActivity(intent)
        }
    }

    private fun handleCookieOvenPath(url: Uri, taskStackBuilder: TaskStackBuilder? = null) {
        when (url.path) {
            "/list" -> try {
                // A missing tabSlug throws into the catch below, which opens the default
                // CookieOven screen; a missing tagSlug stays null.
                val tabName = url.getQueryParameter("tabSlug") ?: throw IllegalArgumentException("invalid tab name")
                val cookieName = url.getQueryParameter("tagSlug")
                taskStackBuilder?.let {
                    CookieOven.showCookieOven(tabName, cookieName, it)
                } ?: CookieOven.showCookieOven(tabName, cookieName)
            } catch (e: Exception) {
                Timber.tag("COOKIE_OVEN").w(e)
                CookieOven.showCookieOven(taskStackBuilder)
            }

            "/detail" -> try {
                // A missing adId becomes 0, but a non-numeric value such as "abc" throws
                // NumberFormatException and falls back to the default screen.
                val adId = url.getQueryParameter("adId")?.toInt() ?: 0
                taskStackBuilder?.let {
                    CookieOven.showCookieOvenDetail(adId, true, it)
                } ?: CookieOven.showCookieOvenDetail(adId, true)
            } catch (e: Exception) {
                Timber.tag("COOKIE_OVEN").w(e, "unexpected adId")
                CookieOven.showCookieOven(taskStackBuilder)
            }

            else -> taskStackBuilder?.let {
                CookieOven.showCookieOven(it)
            } ?: CookieOven.showCookieOven()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent with no data Uri skips dispatch and reaches the trailing finish.
        intent?.data?.let { uri ->
            when (uri.host) {
                "cookieOven" -> {
                    handleCookieOvenUrl(uri)
                    finish()
                    // Returning here skips the trailing finish, so finish runs only once.
                    return
                }

                "onlineStore" -> {
                    openOnlineStore()
                    finish()
                    return
                }

                else -> {
                    Timber.tag("SCHEME_URL").w("unsupported host(${uri.host})")
                }
            }
        }
        finish()
    }
}
