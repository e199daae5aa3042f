// The host's part of starting the app, as Android does it: it starts the server stand-ins, then the app
// under Robolectric from the launcher intent (or from a tapped link), follows the activities that the app
// starts until it is idle, and tells the screen it reached: the activity and its visible texts.
package example.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.naver.series.R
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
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
        // the device is online: its active network reaches the internet (the login SDK checks that first)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        NidLoginServerStandIn.install(mapOf(api.store.userId to api.store.password))
        // the offerwall's Test server is its service stand-in (OfwServiceStandIn)
        CookieOven.setServer(CookieOven.Server.Test)
        val intent = if (uri == null) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.packageName)
        }
        stack.clear()
        return follow(launch(intent), timeoutMillis)
    }

    /** Does [action] on the screen a user sees (a tap, a typed text), then follows the app as [start] does. */
    fun after(screen: Screen, timeoutMillis: Long = 20_000, action: (Activity) -> Unit): Screen {
        action(screen.activity)
        return follow(stack.last(), timeoutMillis)
    }

    /**
     * Signs in from the login prompt as a user does: the login button, the social privacy agreement
     * (shown until a first sign-in), then the id and password in the login SDK's form.
     */
    fun signIn(screen: Screen, id: String, password: String): Screen {
        var reached = after(screen) { it.findViewById<View>(R.id.layout_login)!!.performClick() }
        val agreement = (reached.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("SOCIAL_PRIVACY") as DialogFragment?
        if (agreement != null) reached = after(reached) { agreement.requireDialog().findViewById<View>(R.id.btn_agreement)!!.performClick() }
        return after(reached) {
            it.findViewById<TextView>(R.id.idText)!!.text = id
            it.findViewById<TextView>(R.id.passwordText)!!.text = password
            it.findViewById<View>(R.id.loginButton)!!.performClick()
        }
    }

    // Network answers come on other threads: idle the main looper until no screen is started for a while.
    // As Android does, a screen started on top pauses and stops the one below; one that finishes is
    // destroyed and gives its result to the one below, which is resumed.
    private fun follow(first: ActivityController<out Activity>, timeoutMillis: Long): Screen {
        val app = RuntimeEnvironment.getApplication()
        if (stack.lastOrNull() !== first) stack += first
        val deadline = System.currentTimeMillis() + timeoutMillis
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < QUIET_MILLIS) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            val top = stack.last()
            if (next?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                // the system's permission prompt: the user does not allow it
                shadowOf(top.get()).lastRequestedPermission?.let { request ->
                    top.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
                }
            } else if (next != null) {
                if (!top.get().isFinishing) top.pause().stop()
                stack += launch(next)
                quietSince = System.currentTimeMillis()
            } else if (top.get().isFinishing) {
                if (stack.size == 1) break
                stack.removeAt(stack.lastIndex)
                val finished = top.get()
                val below = stack.last()
                runCatching { shadowOf(below.get()).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent) }
                top.pause().stop().destroy()
                below.restart().start().resume().visible()
                quietSince = System.currentTimeMillis()
            }
            Thread.sleep(50)
        }
        val top = stack.last().get()
        return Screen(top, visibleTexts(top.window.decorView))
    }

    private val stack = mutableListOf<ActivityController<out Activity>>()

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        val name = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: intent.component?.className
            ?: error("no activity handles $intent")
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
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
