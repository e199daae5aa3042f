/*
 * Installs a window insets listener that passes a view's combined system bar, display cutout and
 * keyboard insets to a callback. It then either consumes the insets or hands them on to child
 * views.
 */
package co.vellezo.offerwall.utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.setWindowInsetsListener(
    isConsumed: Boolean = false,
    actions: (Insets) -> Unit,
) = ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
    applyInsetsActions(
        actions,
        isConsumed,
        v,
        insets,
    )
}

private fun applyInsetsActions(
    actions: (Insets) -> Unit,
    isConsumed: Boolean,
    v: View,
    insets: WindowInsetsCompat,
): WindowInsetsCompat {
    // When the type masks are combined, each side takes the largest inset among the three types.
    val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
    actions(statusBars)
    return if (isConsumed) {
        WindowInsetsCompat.CONSUMED
    } else {
        insets
    }
}
