/*
 * Hosts caller-supplied Compose content in a full-screen dialog window tied to the enclosing
 * Activity. The composable finds the Activity through the context chain and builds the dialog once
 * for each view and density pair. The dialog's content runs as a child composition of the caller.
 * The dialog is shown while this composable stays in composition, and its layout direction is
 * pushed to it after each recomposition.
 */
package com.naver.webtoon.comment.presenter.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics

@Composable
fun CustomFullScreenDialog(
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val context = LocalContext.current
    val layoutDirection = LocalLayoutDirection.current
    val parentComposition = rememberCompositionContext()
    // The dialog captures its content lambda only once, so reading through this updated state lets
    // it always call the latest content without being rebuilt.
    val currentContent by rememberUpdatedState(content)

    // Remembered without keys, so the lookup runs once; if no Activity is found in the context
    // chain, checkNotNull fails composition immediately.
    val activity = remember { context.findActivity() }
    checkNotNull(activity) { "No activity found" }

    // Keyed only on view and density, so the dismiss flags and layout direction are read when the
    // dialog is built; later layout direction changes arrive through the SideEffect below instead.
    val dialog = remember(view, density) {
        CommentFullScreenDialog(
            view,
            activity,
            context,
            layoutDirection,
            dismissOnBackPress,
            dismissOnClickOutside,
            ).apply {
            // Passing the caller's composition context makes the dialog content a child of it, so
            // CompositionLocals and invalidations flow in from the caller.
            setDialogContent(parentComposition) {
                Box(
                    Modifier.semantics { dialog() },
                    contentAlignment = Alignment.Center,
                ) {
                    currentContent()
                }
            }
        }
    }

    // Shown on entering composition or when rebuilt; on leaving or being replaced, it is dismissed
    // and its composition released.
    DisposableEffect(dialog) {
        dialog.show()

        onDispose {
            dialog.dismiss()
            dialog.disposeComposition()
        }
    }

    // Runs after every successful composition, so a layout direction change reaches the existing
    // dialog without recreating it.
    SideEffect {
        dialog.updateLayout(layoutDirection)
    }
}

/**
 * Follows baseContext through nested ContextWrappers and stops at the first Activity; returns null
 * when the chain ends at a non-Activity context.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return context as? Activity
}
