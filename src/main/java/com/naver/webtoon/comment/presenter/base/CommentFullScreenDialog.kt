/*
 * Full-screen dialog that hosts Compose content above an activity. The constructor sets up an
 * untitled, undimmed, transparent window that draws behind the system bars. It installs its own
 * ComposeView as content and copies the lifecycle, ViewModel store and saved-state owners from the
 * given composeView so Compose can run inside. Callers then supply content with setDialogContent,
 * call updateLayout when the direction changes, and call disposeComposition to release the
 * composition.
 */
package com.naver.webtoon.comment.presenter.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

@Suppress("FunctionNaming", "ForbiddenComment")
internal class CommentFullScreenDialog(
    private val composeView: View,
    activity: Activity,
    context: Context,
    layoutDirection: LayoutDirection,
    isAppearanceLightStatusBars: Boolean,
    isAppearanceLightNavigationBars: Boolean,
) : Dialog(
    context,
    android.R.style.Theme_DeviceDefault_NoActionBar, // theme
) {

    /**
     * Created in init and used as the dialog's only content view; every public method acts on it.
     */
    private val dialogComposeView: ComposeView

    init {
        // Throws IllegalStateException if the dialog has no window.
        val window = checkNotNull(window) { "Dialog has no window" }

        window.let {
            // Must run before setContentView below, because window features can't be requested
            // once content is added.
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setBackgroundDrawableResource(android.R.color.transparent)

            WindowCompat.setDecorFitsSystemWindows(it, false)
        }

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)

        val activityWindow = activity.window
        // Copies the activity's status bar appearance, but the explicit parameters applied at the
        // end of init are written last and take effect.
        if (activityWindow != null) {
            val activityInsetsController = WindowCompat.getInsetsController(
                activityWindow,
                activityWindow.decorView,
            )
            insetsController.isAppearanceLightStatusBars =
                activityInsetsController.isAppearanceLightStatusBars
        }

        dialogComposeView = ComposeView(context)
        setContentView(dialogComposeView)

        // Set the view tree owners to comply with ViewTreeLifecycleOwner, ViewTreeViewModelStoreOwner, and ViewTreeSavedStateRegistryOwner
        dialogComposeView.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        // Each owner is looked up from composeView's tree; if composeView has none, null is set on
        // the dialog's view.
        dialogComposeView.setViewTreeViewModelStoreOwner(
            composeView.findViewTreeViewModelStoreOwner(),
        )
        dialogComposeView.setViewTreeSavedStateRegistryOwner(
            composeView.findViewTreeSavedStateRegistryOwner(),
        )

        // Sets direction, full-screen size and soft-input mode before the dialog is first shown;
        // callers repeat this through updateLayout.
        updateLayout(layoutDirection)

        WindowCompat.getInsetsController(window, window.decorView).run {
            this.isAppearanceLightStatusBars = isAppearanceLightStatusBars
            this.isAppearanceLightNavigationBars = isAppearanceLightNavigationBars
        }
    }

    /**
     * Maps the Compose direction onto the matching View constant for the dialog's content view.
     */
    private fun applyViewLayoutDirection(layoutDirection: LayoutDirection) {
        dialogComposeView.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        }
    }

    /**
     * Releases the composition held by the dialog's view; call it when the dialog is no longer
     * used.
     */
    fun disposeComposition() {
        dialogComposeView.disposeComposition()
    }

    /**
     * The parent context links this content to the caller's composition, and it is set before
     * setContent creates the composition.
     */
    fun setDialogContent(
        parentComposition: CompositionContext,
        children: @Composable () -> Unit,
    ) {
        dialogComposeView.run {
            setParentCompositionContext(parentComposition)
            setContent(children)
        }
    }

    /**
     * 다이얼로그의 레이아웃 방향을 업데이트한다.
     * 전달된 레이아웃 방향에 따라 뷰의 레이아웃 방향을 조정하고, 창 크기와 소프트 입력 모드를 설정한다.
     */
    fun updateLayout(
        layoutDirection: LayoutDirection,
    ) {
        applyViewLayoutDirection(layoutDirection)
        // MATCH_PARENT in both dimensions makes the dialog window cover the screen.
        window?.setLayout(
            /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
            /* height = */ ViewGroup.LayoutParams.MATCH_PARENT,
        )

        // From R the window is neither resized nor panned for the keyboard; below R it is resized
        // to the area above the keyboard.
        window?.setSoftInputMode(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or
                    WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION
            },
        )
    }

    /**
     * super is not called, so the back key never dismisses the dialog.
     */
    override fun onBackPressed() {
        // 뒤로 가기 입력을 무시한다.
    }
}
