// The host's part of starting the app, as Android does it: it starts the server stand-ins, then the app
// under Robolectric from the launcher intent (or from a tapped link), follows the activities that the app
// starts until it is idle, and tells the screen it reached: the activity and its visible texts.
package example.start

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.naver.series.R
import com.google.android.material.tabs.TabLayout
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import co.vellezo.cookieoven.series.CookieOven
import com.naver.series.feature.main.MainActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.NavigatorEntryPoint
import dagger.hilt.android.EntryPointAccessors
import com.naver.gfpsdk.standin.AdServerStandIn
import example.apiserver.ApiServerStandIn
import example.nidserver.NidLoginServerStandIn
import example.ofwservice.OfwServiceStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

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
        // a device has an ANDROID_ID, which the log SDK hashes into its client id when it starts (Robolectric has none;
        // its settings store takes no resolver, and the application is not created yet)
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e7a1c0d9b3f4a26")
        // an activity has a display (Robolectric gives it the application's context, which has none, unless told)
        System.setProperty("robolectric.createActivityContexts", "true")
        // the application is created here (the tests load it lazily), after the stand-ins set the hosts its
        // clients read; its App Startup initializers run first (AppStartRunner installs the manifest's providers)
        val app = RuntimeEnvironment.getApplication()
        // as on a device, the app runs in its package's process (Robolectric leaves the name out, and WorkManager
        // took the app for a secondary process and ran no work), and its storage has free space (Robolectric's
        // file system statistics report none)
        app.applicationInfo.processName = app.packageName
        WorkManagerImpl.getInstance(app).schedulers.filterIsInstance<GreedyScheduler>()
            .forEach { it.javaClass.getDeclaredField("mInDefaultProcess").apply { isAccessible = true }.set(it, null) }
        ShadowStatFs.registerStats(app.dataDir, 1 shl 20, 1 shl 19, 1 shl 19)
        sharedStorageMounted(app)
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
        openedOutside.clear()
        return follow(launch(intent), timeoutMillis)
    }

    /** The device's shared storage, emulated on the internal memory, is mounted and has free space; the app keeps its downloads there. */
    private fun sharedStorageMounted(app: Context) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.setIsExternalStorageEmulated(true)
        val appDirectory = app.getExternalFilesDir(null)!!.parentFile!!
        ShadowEnvironment.setExternalStorageEmulated(appDirectory, true)
        for (directory in listOf(Environment.getExternalStorageDirectory(), appDirectory)) {
            ShadowEnvironment.setExternalStorageState(directory, Environment.MEDIA_MOUNTED)
            ShadowStatFs.registerStats(directory, 1 shl 20, 1 shl 19, 1 shl 19)
        }
    }

    /** Does [action] on the screen a user sees (a tap, a typed text), then follows the app as [start] does. */
    fun after(screen: Screen, timeoutMillis: Long = 20_000, action: (Activity) -> Unit): Screen {
        action(screen.activity)
        return follow(stack.last(), timeoutMillis)
    }

    /** The screen is made anew, as after a change of the device's configuration (a rotation, a dark theme). */
    fun recreate(screen: Screen): Screen = after(screen) { stack.last().recreate() }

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

    /** From the launcher, signed in as the API stand-in's user: the main screen. */
    fun signedIn(): Screen {
        val api = ApiServerStandIn.start()
        val screen = start()
        return if (screen.activity is MainActivity) screen else signIn(screen, api.store.userId, api.store.password)
    }

    /** Opens a screen the way the app's code opens it: the app's navigator with the extras the caller passes. */
    fun open(screen: Screen, name: IntentProvider.UniqueName, vararg extras: Pair<String, Int>): Screen {
        val navigator = EntryPointAccessors.fromApplication(screen.activity.application, NavigatorEntryPoint::class.java).navigator()
        return after(screen) { activity ->
            activity.startActivity(navigator.getIntent(activity, name).apply { extras.forEach { (key, value) -> putExtra(key, value) } })
        }
    }

    /**
     * Taps the Compose element or View that shows [text] (the whole text first, else a part of it; spaces and case
     * ignored) on the screen on top (its activity, dialogs, sheets), a while after the last tap (the app throttles
     * taps by the uptime clock), then follows the app.
     */
    fun tap(screen: Screen, text: String): Screen = after(screen) { activity ->
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val labelled = nodes().filter { plain(label(it)).contains(plain(text)) }
        val node = (labelled.filter { plain(label(it)) == plain(text) } + labelled).firstNotNullOfOrNull { found ->
            generateSequence(found) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        if (node != null) {
            node.config[SemanticsActions.OnClick].action!!.invoke()
        } else {
            val view = views(activity.window.decorView).firstOrNull { it.isShown && it is TextView && plain(it.text.toString()).contains(plain(text)) }
                ?: throw AssertionError("nothing shows \"$text\" on ${activity.javaClass.name}: ${screen.texts}")
            // a tab of a TabLayout selects itself when clicked, with no click listener
            generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() || it is TabLayout.TabView }.performClick()
        }
    }

    /** The dialog of the screen's fragments (or theirs) shown under [tag]. */
    fun popup(activity: Activity, tag: String): DialogFragment? {
        fun find(fragments: FragmentManager): DialogFragment? =
            fragments.findFragmentByTag(tag) as? DialogFragment ?: fragments.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        return find((activity as FragmentActivity).supportFragmentManager)
    }

    /** The main screen's tab that shows: the tag of its last visible tagged fragment. */
    fun tab(screen: Screen): String? {
        check(screen.activity is MainActivity) { screen.toString() }
        return (screen.activity as FragmentActivity).supportFragmentManager.fragments.lastOrNull { it.isVisible && it.tag != null }?.tag
    }

    /** Whether the screen shows [text] (spaces and case ignored). */
    fun shows(screen: Screen, text: String) = screen.texts.any { plain(it).contains(plain(text)) }

    /** The Compose nodes of the windows of the screen on top (its activity, dialogs, sheets), laid out as a drawn frame lays them out. */
    fun nodes(): List<SemanticsNode> = windows().flatMap { roots(it) }.filter { (it as View).isShown }.flatMap { root ->
        root.measureAndLayoutForTest()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    /** The shown windows of the screen on top: its activity's, then its dialogs' and sheets'. */
    fun windows(): List<View> {
        @Suppress("UNCHECKED_CAST")
        val windows = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        val top = stack.map { it.get() }.lastOrNull { !it.isFinishing }
        // a stopped screen's window stays shown, and its decor view's context is no activity
        val below = stack.map { it.get() }.filter { it !== top }.map { it.window.decorView }
        return windows.filter { it.isShown && it !in below && activityOf(it).let { activity -> activity == null || activity === top } }
    }

    private fun plain(text: String) = text.replace(Regex("[\\s\\u00A0\\u200B]+"), "").lowercase()

    private fun label(node: SemanticsNode) = (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString("|")

    private fun roots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())

    /** [view] and all the views under it, in drawing order. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun activityOf(view: View): Activity? {
        var context: Context? = view.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return context as? Activity
    }

    // Network answers come on other threads: idle the main looper until no screen is started for a while.
    // As Android does, a screen started on top pauses and stops the one below; one that finishes is
    // destroyed, with the windows it left open, and gives its result to the one below, which is resumed.
    private fun follow(first: ActivityController<out Activity>, timeoutMillis: Long): Screen {
        val app = RuntimeEnvironment.getApplication()
        if (stack.lastOrNull() !== first) stack += first
        val deadline = System.currentTimeMillis() + timeoutMillis
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < QUIET_MILLIS) {
            // the main thread's clock goes on as the real one does
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // the screens started since the last look, in the order they were started (Robolectric hands out the last first)
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            for (next in started) {
                val top = stack.last()
                if (next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                    // the system's permission prompt: the user does not allow it
                    shadowOf(top.get()).lastRequestedPermission?.let { request ->
                        top.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
                    }
                } else if (next.action == Intent.ACTION_VIEW && next.scheme in listOf("http", "https") &&
                    app.packageManager.resolveActivity(next, 0) == null) {
                    // a web link that no screen of the app takes: the device's browser opens it, outside the app
                    openedOutside += next
                } else {
                    if (!top.get().isFinishing) top.pause().stop()
                    stack += launch(next)
                    // one that finished as it started this one goes too
                    if (top.get().isFinishing) destroy(top)
                    quietSince = System.currentTimeMillis()
                }
            }
            val top = stack.last()
            if (started.isEmpty() && top.get().isFinishing) {
                if (stack.size == 1) break
                destroy(top)
                stack.last().restart().start().resume().visible()
                quietSince = System.currentTimeMillis()
            }
            Thread.sleep(50)
        }
        val top = stack.last().get()
        return Screen(top, visibleTexts(top.window.decorView))
    }

    /** Takes a finished screen off the stack: its result goes to the one below it, and it is destroyed. */
    private fun destroy(top: ActivityController<out Activity>) {
        val index = stack.indexOf(top)
        stack.removeAt(index)
        val finished = top.get()
        stack.getOrNull(index - 1)?.let { below ->
            runCatching { shadowOf(below.get()).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent) }
        }
        top.pause().stop().destroy()
        // as Android does (ActivityThread.handleDestroyActivity), the windows it left open (a dialog it did not
        // dismiss) close with it
        WindowManagerGlobal.getInstance().closeAll(finished.activityToken, finished.javaClass.name, "Activity")
    }

    private val stack = mutableListOf<ActivityController<out Activity>>()

    /** The web links the app opened outside itself (in the device's browser), in order. */
    val openedOutside = mutableListOf<Intent>()

    /**
     * Runs the services the app started (Robolectric only records them) until [done], for 120 s at most (a failed
     * volume's download waits 2 s of the main thread's clock for the signal strength, so ten take about 30 s).
     */
    fun runServicesUntil(done: () -> Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline && !done()) {
            // the main thread's clock goes on as the real one does (a service may wait on it)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val intent: Intent? = shadowOf(app).nextStartedService
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Service>
                val service = services.getOrPut(type.name) { Robolectric.buildService(type, intent).create().get() }
                service.onStartCommand(intent, 0, ++serviceStartId)
            }
            Thread.sleep(50)
        }
    }

    private val services = mutableMapOf<String, Service>()
    private var serviceStartId = 0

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
