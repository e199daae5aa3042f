// What a user sees and taps on the Compose screens of the library jobs (comments, locker, my page), on the
// semantics nodes of every window the app shows (AppStarter.nodes).
package example.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

internal object LibrarySemantics {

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
