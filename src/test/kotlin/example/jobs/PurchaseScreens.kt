package example.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.naver.series.feature.main.MainActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.NavigatorEntryPoint
import dagger.hilt.android.EntryPointAccessors
import example.apiserver.ApiServerStandIn
import example.start.AppStarter

/** Taps a user makes on the purchase screens (Compose semantics and Views), for the purchase jobs' tests. */
object PurchaseScreens {

    /** From the launcher, signed in as the stand-in's user: the main screen. */
    fun signedIn(): AppStarter.Screen {
        val api = ApiServerStandIn.start()
        val screen = AppStarter.start()
        return if (screen.activity is MainActivity) screen else AppStarter.signIn(screen, api.store.userId, api.store.password)
    }

    /** Opens a screen the way the app's code opens it: the app's navigator with the extras the caller passes. */
    fun open(screen: AppStarter.Screen, name: IntentProvider.UniqueName, vararg extras: Pair<String, Int>): AppStarter.Screen {
        val navigator = EntryPointAccessors.fromApplication(screen.activity.application, NavigatorEntryPoint::class.java).navigator()
        return AppStarter.after(screen) { activity ->
            activity.startActivity(navigator.getIntent(activity, name).apply { extras.forEach { (key, value) -> putExtra(key, value) } })
        }
    }

    private fun plain(text: String) = text.replace(Regex("[\\s\\u00A0\\u200B]+"), "").lowercase()

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    private fun label(node: SemanticsNode) = plain((node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString("|"))

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Taps the Compose element or View that shows [text] (spaces and case ignored), then follows the app. */
    fun tap(screen: AppStarter.Screen, text: String): AppStarter.Screen = AppStarter.after(screen) { activity ->
        val node = nodes(activity).firstOrNull { label(it).contains(plain(text)) }
            ?.let { found -> generateSequence(found) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        if (node != null) {
            node.config[SemanticsActions.OnClick].action!!.invoke()
        } else {
            val view = views(activity.window.decorView).firstOrNull { it.isShown && it is TextView && plain(it.text.toString()).contains(plain(text)) }
                ?: throw AssertionError("nothing shows \"$text\" on ${activity.javaClass.name}: ${screen.texts}")
            generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
    }

    /** Whether the screen shows [text] (spaces and case ignored). */
    fun shows(screen: AppStarter.Screen, text: String) = screen.texts.any { plain(it).contains(plain(text)) }
}
