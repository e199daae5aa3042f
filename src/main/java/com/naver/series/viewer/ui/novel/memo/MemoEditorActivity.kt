/*
 * Lets the user edit a memo for a scrap passed in through the intent extra written by
 * createIntent. onCreate hands the scrap to RecentReadViewModel before wiring the save button, and
 * closes at once when the extra is missing. Back and Up ask for confirmation only while the view
 * model reports unsaved changes. The injected ClientLogger records screen entry on each start and
 * each save tap, tagged with the scrap's contents and volume numbers.
 */
package com.naver.series.viewer.ui.novel.memo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.naver.series.extension.throttleClick
import com.naver.series.feature.viewer.novel.scrap.ViewerScrapParcelable
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.naver.series.analytics.external.core.ClientLogger
import ss.MemoEditorBinding
import com.naver.series.dialog.DialogHelper

@AndroidEntryPoint
class MemoEditorActivity : Hilt_MemoEditorActivity() {

    private val binding by lazy {
        MemoEditorBinding.inflate(layoutInflater)
    }

    private val viewModel: RecentReadViewModel by viewModels()

    /**
     * Null when the intent has no extras or nothing is stored under KEY_VIEWER_SCRAP_PARCELABLE.
     */
    private val viewerScrap by lazy {
        intent.extras?.getParcelable<ViewerScrapParcelable>(KEY_VIEWER_SCRAP_PARCELABLE)
    }

    override fun onBackPressed() {
        // With nothing unsaved, back behaves as usual and no dialog is shown.
        if (!viewModel.hasChanges) {
            super.onBackPressed()
            return
        }

        DialogHelper.showConfirmDialog(
            this,
            message = getString(R.string.memo_finish_dialog_message),
            positive = getString(R.string.memo_finish_dialog_positive_text) to { super.onBackPressed() },
            negative = getString(R.string.no) to {}
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied into a local so the null check below can smart-cast it, which a lazy delegated
        // property does not allow.
        val viewerScrap = this.viewerScrap
        if (viewerScrap == null) {
            // Returns before the view model, the save listener and the content view are set up.
            finish()
            return
        }
        viewModel.setViewerScrap(viewerScrap)
        // The click handler is bound to lifecycleScope, so it is tied to this activity's
        // lifecycle; each tap saves and then logs the click.
        binding.memoSave.throttleClick(lifecycleScope) {
            viewModel.save()
            clientLogger.logClick(
                SCREEN_NAME,
                LOCATION_TOPBAR,
                ACTION_TYPE_SAVE,
                mapOf(
                    KEY_TITLE_NO to viewerScrap?.contentsNo.toString(),
                    KEY_EPISODE_NO to viewerScrap?.volumeNo.toString()
                )
            )
        }
        setContentView(binding.root)
        setupToolbar(binding.toolbar, true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button follows the same confirm rule as back, but leaves through
        // navigateUp.
        if (item.itemId == android.R.id.home) {
            if (viewModel.hasChanges) {
                DialogHelper.showConfirmDialog(
                    this,
                    message = getString(R.string.memo_finish_dialog_message),
                    positive = getString(R.string.memo_finish_dialog_positive_text) to { navigateUp() },
                    negative = getString(R.string.no) to {}
                )
            } else {
                navigateUp()
            }
            // The Up press is marked as handled so it is not passed on to the default handling.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen logs another entry.
        logScreenEntry()
    }

    private fun logScreenEntry() {
        clientLogger.logScreen(
            SCREEN_NAME, mapOf(
                KEY_TITLE_NO to viewerScrap?.contentsNo.toString(),
                KEY_EPISODE_NO to viewerScrap?.volumeNo.toString()
            )
        )
    }

    /**
     * Filled in by Hilt before it is used in onStart and in the save handler.
     */
    @Inject
    lateinit var clientLogger: ClientLogger

    companion object {
        private const val KEY_VIEWER_SCRAP_PARCELABLE = "KEY_VIEWER_SCRAP_PARCELABLE"

        private const val SCREEN_NAME = "MEMO_EDITOR"

        private const val LOCATION_TOPBAR = "TOPBAR"

        private const val ACTION_TYPE_SAVE = "SAVE"

        private const val KEY_TITLE_NO = "title_no"

        private const val KEY_EPISODE_NO = "episode_no"

        /**
         * Stores the scrap under the same key that viewerScrap reads back.
         */
        public fun createIntent(context: Context, viewerScrapParcelable: ViewerScrapParcelable) =
            Intent(context, MemoEditorActivity::class.java).putExtra(
                KEY_VIEWER_SCRAP_PARCELABLE,
                viewerScrapParcelable
            )
    }
}
