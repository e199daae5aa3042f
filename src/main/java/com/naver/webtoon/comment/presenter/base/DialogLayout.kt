/*
 * Compose view used as the root of a dialog window, exposing that window through the provider
 * interface. Content sits in snapshot state, so replacing it recomposes the existing composition
 * rather than creating a new one.
 */
package com.naver.webtoon.comment.presenter.base

import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

internal class DialogLayout(
    context: Context,
    private val window: Window,
) : AbstractComposeView(context),
    CustomDialogWindowProvider {

    // Set once content has been provided, so the composition is created on attach.
    private var canCreateComposition: Boolean = false
    /**
     * Starts as an empty lambda, so Content draws nothing until setComposeContent supplies real
     * content.
     */
    private var content: @Composable () -> Unit by mutableStateOf({})

    override val dialogWindow: Window
        get() = window

    @Composable
    override fun Content() {
        content()
    }

    /**
     * Holds back the automatic composition on attach until setComposeContent has supplied both
     * content and a parent.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = canCreateComposition

    fun setComposeContent(
        parentComposition: CompositionContext,
        content: @Composable () -> Unit,
    ) {
        // The parent is set before createComposition, so the composition links to the caller and
        // can be created before the view is attached to a window.
        setParentCompositionContext(parentComposition)
        this.content = content
        canCreateComposition = true
        createComposition()
    }
}
