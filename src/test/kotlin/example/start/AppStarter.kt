// The host's part of starting the app, as Android does it: it starts the server stand-ins, then the app
// under Robolectric from the launcher intent (or from a tapped link), follows the activities that the app
// starts until it is idle, and tells the screen it reached: the activity and its visible texts.
package example.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import co.vellezo.cookieoven.series.CookieOven
import com.naver.gfpsdk.standin.AdServerStandIn
import example.apiserver.ApiServerStandIn
import example.nidserver.NidLoginServerStandIn
import example.ofwservice.OfwServiceStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

object AppStarter {

    data class Screen(val activity: Activity, val texts: List<String>) {
        override fun toString() = "${activity.javaClass.name}\n" + texts.joinToString("\n") { "  $it" }
    }

    /** Starts the stand-ins and the app, from [uri] when given, else from the launcher. */
    fun start(uri: String? = null, timeoutMillis: Long = 20_000): Screen {
        val api = ApiServerStandIn.start()
        AdServerStandIn.start()
        OfwServiceStandIn.start()
        // a device has a WebView provider, which the login SDK looks for when it starts (without one it stays
        // uninitialized and the app's login repository fails)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.google.android.webview" })
        // the application is created here (the tests load it lazily), after the stand-ins set the hosts its
        // clients read; its App Startup initializers run first (AppStartRunner installs the manifest's providers)
        val app = RuntimeEnvironment.getApplication()
        NidLoginServerStandIn.install(mapOf(api.store.userId to api.store.password))
        // the offerwall's Test server is its service stand-in (OfwServiceStandIn)
        CookieOven.setServer(CookieOven.Server.Test)
        val intent = if (uri == null) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.packageName)
        }
        var top = launch(intent)
        // Network answers come on other threads: idle the main looper until no screen is started for a while.
        val deadline = System.currentTimeMillis() + timeoutMillis
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < QUIET_MILLIS) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                top = launch(next)
                quietSince = System.currentTimeMillis()
            } else if (top.isFinishing) {
                break
            }
            Thread.sleep(50)
        }
        return Screen(top, visibleTexts(top.window.decorView))
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity {
        val app = RuntimeEnvironment.getApplication()
        val name = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: intent.component?.className
            ?: error("no activity handles $intent")
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private const val QUIET_MILLIS = 2_000L
}
