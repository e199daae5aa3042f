/*
 * Registers a StartActivityForResult launcher for the comment screen when the observed lifecycle
 * is created. When that screen returns, it refreshes the viewer through contentsViewUiState. The
 * instance must observe a lifecycle that reaches onCreate before startCommentActivity is called.
 */
package com.naver.series.viewer.ui.observer

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.naver.series.viewer.ui.state.ContentsViewUiState

internal class ViewerCommentActivityLauncher(
    private val registry: ActivityResultRegistry
) : DefaultLifecycleObserver {

    /**
     * Set by the owner; while it is null, a returning comment screen triggers no refresh.
     */
    var contentsViewUiState: ContentsViewUiState? = null
    private lateinit var startActivity: ActivityResultLauncher<Intent>

    override fun onCreate(owner: LifecycleOwner) {
        startActivity = registry.register(
            "viewerComment",
            owner,
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Refresh the viewer whenever the comment screen returns, regardless of its result
            contentsViewUiState?.onRefresh?.invoke()
        }
    }

    fun startCommentActivity(intent: Intent) {
        // Throws UninitializedPropertyAccessException if onCreate has not run yet.
        startActivity.launch(intent)
    }
}
