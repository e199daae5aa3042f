/*
 * Edits a memo attached to a viewer scrap that arrives in the launching intent, built by
 * createIntent. onCreate hands the scrap to MemoEditorViewModel and builds the screen only when
 * the extra is present; otherwise the activity finishes at once. Save clicks ask the view model to
 * save and then log a click, and onStart logs a page view. Back and the toolbar home button both
 * ask the view model for unsaved changes before leaving, and show a confirm dialog when there are
 * any.
 */
package com.naver.series.feature.viewer.novel.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.databinding.CommonConfirmCancelDialogBinding
import com.naver.series.common.ui.viewer.ViewerScrapParcelable
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.extension.android.ui.dismissIfShowing
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.extension.android.ui.setViewContent
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.databinding.ActivityMemoEditorBinding
import com.naver.series.feature.viewer.novel.viewmodel.MemoEditorViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.naver.series.common.analytics.integration.onClick

@AndroidEntryPoint
class MemoEditorActivity : Hilt_MemoEditorActivity() {

    /**
     * Inflated on first access, which is the save-listener setup in onCreate, so it is never
     * inflated when the scrap extra is missing.
     */
    private val binding : ActivityMemoEditorBinding by lazy { ActivityMemoEditorBinding.inflate(layoutInflater) }

    private val viewModel: MemoEditorViewModel by viewModels()

    /**
     * Read once from the intent extras and shared by onCreate and logPageView; null when the extra
     * is absent.
     */
    private val scrapParcelable by lazy { intent.extras?.getParcelable<ViewerScrapParcelable>(KEY_VIEWER_SCRAP_PARCELABLE) }

    @Inject
    lateinit var clientLogger: ClientLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The scrap is set on the view model before the save listener exists, so saveMemo always
        // has a scrap to work with.
        scrapParcelable?.let { scrapParcelable ->
            viewModel.setViewerScrap(scrapParcelable)

            // The listener is throttled through lifecycleScope, and saveMemo is requested before
            // the click is logged.
            binding.memoSave.setThrottledClickListener(lifecycleScope) {
                viewModel.saveMemo()
                // contentsNo is logged as title_no and volumeNo as episode_no, both as strings.
                val extra = mapOf(
                    "title_no" to scrapParcelable.contentsNo.toString(),
                    "episode_no" to scrapParcelable.volumeNo.toString()
                )
                clientLogger.onClick(MEMO_EDITOR, "TOPBAR", "SAVE", properties = extra)
            }

            enableEdgeToEdgeWithStyle()
            setContentView(binding.root)
            // Runs after setContentView, with the toolbar passed as a fixed top bar, so insets
            // apply to the content now shown.
            setupEdgeToEdgeInsets(
                binding.root,
                topInsetOwner = TopInsetOwner.FixedTopBar(binding.toolbar),
            )

            setupToolbar(binding.toolbar, true)
        } ?: run {
            // With no scrap, no content view is set and the activity closes, but onStart can still
            // run and log the page view.
            finish()
        }
    }

    override fun onStart() {
        super.onStart()

        // Logged on every start, so a return from the background counts as another view.
        logPageView()
    }

    /**
     * With nothing unsaved the activity finishes directly; otherwise the confirm dialog decides,
     * where positive finishes and negative only dismisses.
     */
    override fun handleBack() {
        if (viewModel.hasUnsavedChanges().not()) {
            finish()
            return
        }

        val dialog = Dialog(
            this, R.style.Theme_Series_Dialog_Transparent
        )
        val dialogBinding = CommonConfirmCancelDialogBinding.inflate(dialog.layoutInflater)

        dialog.setViewContent(dialogBinding.root)
        // Only the message is shown, and the negative button uses the shared "no" string.
        dialogBinding.textviewTitle.visibility = View.GONE
        dialogBinding.messageText.text = this.getString(R.string.memo_finish_dialog_message)
        dialogBinding.positiveButton.text = this.getString(R.string.memo_finish_dialog_positive_text)

        dialogBinding.negativeButton.text = this.getString(R.string.no)
        dialogBinding.positiveButton.setOnClickListener {
            // finish is requested before the dialog is dismissed; dismissIfShowing keeps a
            // repeated dismiss harmless.
            finish()
            dialog.dismissIfShowing()
        }
        dialogBinding.negativeButton.setOnClickListener {
            dialog.dismissIfShowing()
        }
        dialog.showDialogSafely()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home is routed through the unsaved-changes check instead of the default up handling,
            // and true marks the event as consumed.
            android.R.id.home -> {
                showLeaveConfirmDialog()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Same check and dialog as handleBack, but leaving goes through navigateUp instead of finish.
     */
    private fun showLeaveConfirmDialog() {
        if (viewModel.hasUnsavedChanges().not()) {
            navigateUp()
            return
        }

        val dialog = Dialog(
            this, R.style.Theme_Series_Dialog_Transparent
        )
        val dialogBinding = CommonConfirmCancelDialogBinding.inflate(dialog.layoutInflater)

        dialog.setViewContent(dialogBinding.root)
        dialogBinding.textviewTitle.visibility = View.GONE
        dialogBinding.messageText.text = this.getString(R.string.memo_finish_dialog_message)
        dialogBinding.positiveButton.text = this.getString(R.string.memo_finish_dialog_positive_text)
        dialogBinding.negativeButton.text = this.getString(R.string.no)
        dialogBinding.positiveButton.setOnClickListener {
            navigateUp()
            dialog.dismissIfShowing()
        }
        dialogBinding.negativeButton.setOnClickListener {
            dialog.dismissIfShowing()
        }
        dialog.showDialogSafely()
    }

    private fun logPageView() {
        // With a null scrap the safe call yields null, and toString turns it into the string
        // "null" for both properties.
        val extra = mapOf(
            "title_no" to scrapParcelable?.contentsNo.toString(),
            "episode_no" to scrapParcelable?.volumeNo.toString()
        )
        clientLogger.onPageView(MEMO_EDITOR, properties = extra)
    }

    companion object {

        private const val KEY_VIEWER_SCRAP_PARCELABLE = "KEY_VIEWER_SCRAP_PARCELABLE"
        private const val MEMO_EDITOR = "MEMO_EDITOR"

        /**
         * Only entry point shown for the extra; the key is private, so callers must build the
         * intent here.
         */
        fun createIntent(
            context: Context,
            viewerScrapParcelable: ViewerScrapParcelable
        ) = Intent(context, MemoEditorActivity::class.java).apply {
            putExtra(KEY_VIEWER_SCRAP_PARCELABLE, viewerScrapParcelable)
        }
    }
}
