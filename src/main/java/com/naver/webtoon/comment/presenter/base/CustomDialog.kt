/*
 * Shows Compose content in a platform Dialog window that fills the screen. CustomDialog builds one
 * CustomDialogWrapper per host view and hands it the caller's CompositionContext. It shows the
 * window on entering composition, and dismisses it and releases its composition on leaving. The
 * wrapper copies the host view's lifecycle, ViewModel-store and saved-state owners onto its
 * DialogLayout. It routes back presses to the newest onDismissRequest.
 */
package com.naver.webtoon.comment.presenter.base

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * The window a [CustomDialog]'s content is hosted in, for content that needs to change it.
 */
interface CustomDialogWindowProvider {
    val dialogWindow: Window
}

/**
 * Properties of a [CustomDialog]. With decorFitsSystemWindows false the content draws behind the
 * system bars and handles the insets itself.
 */
class CustomDialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val decorFitsSystemWindows: Boolean = true,
)

/**
 * A dialog window holding [content] in a [DialogLayout] linked to the caller's composition, so
 * the content shares its composition locals.
 */
@Composable
fun CustomDialog(
    onDismissRequest: () -> Unit,
    properties: CustomDialogProperties = CustomDialogProperties(),
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val parentComposition = rememberCompositionContext()
    /**
     * rememberUpdatedState lets the remembered dialog call the latest content and dismiss lambda
     * without being rebuilt when the caller passes new ones.
     */
    val currentContent by rememberUpdatedState(content)
    val currentOnDismissRequest by rememberUpdatedState(onDismissRequest)

    /**
     * Keyed only on view, so properties are read once when the wrapper is built; passing different
     * properties later changes neither the window setup nor the back-press rule.
     */
    val dialog = remember(view) {
        CustomDialogWrapper(view, properties) { currentOnDismissRequest() }.apply {
            setContent(parentComposition) { currentContent() }
        }
    }

    /**
     * Showing in the effect ties the window to this call's stay in composition; on dispose the
     * window is dismissed first, then its composition is released so the content stops
     * recomposing.
     */
    DisposableEffect(dialog) {
        dialog.show()
        onDispose {
            dialog.dismiss()
            dialog.disposeComposition()
        }
    }

    /**
     * Reassigned after every successful recomposition; the lambda reads the updated state, so it
     * always reaches the newest callback.
     */
    SideEffect {
        dialog.onDismissRequest = { currentOnDismissRequest() }
    }
}

private class CustomDialogWrapper(
    composeView: View,
    private val properties: CustomDialogProperties,
    var onDismissRequest: () -> Unit,
) : Dialog(composeView.context) {

    private val dialogLayout: DialogLayout

    init {
        // Features must be requested before setContentView installs the decor, so requestFeature
        // runs first.
        val window = checkNotNull(window) { "Dialog has no window" }
        window.requestFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves all drawing, including any scrim, to the content.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(window, properties.decorFitsSystemWindows)

        dialogLayout = DialogLayout(context, window)
        setContentView(dialogLayout)
        // Compose content and ViewModels inside the dialog look these owners up in the view tree,
        // and the dialog's window has none of its own, so they are copied from the host view.
        dialogLayout.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        dialogLayout.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        dialogLayout.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())

        // The window fills the screen, so outside taps reach the content; it decides on them.
        setCanceledOnTouchOutside(false)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (!properties.decorFitsSystemWindows) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }

    fun setContent(parentComposition: androidx.compose.runtime.CompositionContext, children: @Composable () -> Unit) {
        dialogLayout.setComposeContent(parentComposition, children)
    }

    fun disposeComposition() {
        dialogLayout.disposeComposition()
    }

    /**
     * The default would cancel the dialog. Here it only asks the caller to dismiss, and does
     * nothing when dismissOnBackPress is false.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (properties.dismissOnBackPress) {
            onDismissRequest()
        }
    }
}
