// What a user sees and taps on the Compose screens of the library jobs (comments, locker, my page): the
// semantics nodes of every window the app shows (activities, dialogs, bottom sheets).
package example.jobs

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

internal object LibrarySemantics {

    private fun roots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())

    private fun activityOf(view: View): Activity? {
        var context: Context? = view.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return context as? Activity
    }

    /** The nodes of the windows of the screen on top (its activity, dialogs, sheets), laid out as a drawn frame would lay them out. */
    fun nodes(): List<SemanticsNode> {
        @Suppress("UNCHECKED_CAST")
        val windows = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        val top = windows.mapNotNull(::activityOf).lastOrNull { !it.isFinishing }
        return windows.filter { it.isShown && activityOf(it).let { activity -> activity == null || activity === top } }.flatMap { roots(it) }.flatMap { root ->
            root.measureAndLayoutForTest()
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        }
    }

    /** The text a node shows, without the zero-width and no-break spaces the app puts between letters and words (for line breaks). */
    fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }.replace("\u200B", "").replace('\u00A0', ' ')

    fun description(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString()

    fun disabled(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Disabled) != null

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun type(node: SemanticsNode, text: String) {
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
