/*
 * Edits the memo attached to a highlighted passage in the novel viewer, through a view model
 * shared with the host activity. onViewCreated binds the layout, then setupViews wires the editor
 * and the delete button, then subscribeData starts collecting the view model's flows. Typing flows
 * out through a text watcher into the view model, and state flows back into renderState. A delete
 * goes through a confirm dialog whose buttons run a paired action and then dismiss it. A success
 * signal finishes the host activity.
 */
package com.naver.series.feature.viewer.novel.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.databinding.CommonConfirmCancelDialogBinding
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.extension.android.showSnackbar
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.dismissIfShowing
import com.naver.series.extension.android.ui.setOnThrottleClickListener
import com.naver.series.extension.android.ui.setViewContent
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.databinding.FragmentMemoEditorBinding
import com.naver.series.feature.viewer.novel.viewmodel.MemoEditorViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.MemoEditorUiState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class MemoEditorFragment : Hilt_MemoEditorFragment(R.layout.fragment_memo_editor) {
    companion object {
        /**
         * Hides the delete dialog's title, which this confirmation does not use.
         */
        private const val VISIBILITY_GONE = View.GONE
    }

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Assigned in onViewCreated, so it must not be read before the view exists.
     */
    private var binding: FragmentMemoEditorBinding by autoCleared()
    /**
     * Scoped to the host activity, so every fragment of that activity that asks for this view
     * model gets the same instance.
     */
    private val viewModel: MemoEditorViewModel by activityViewModels()

    private fun renderState(uiState: MemoEditorUiState) {
        with(binding) {
            highlightText.text = uiState.highlightText
            memoLength.text = getString(R.string.comment_list_comments_length_format, uiState.memoLength)
            // The editor is seeded only while empty. The first state fills in the stored memo, and
            // later emissions, which echo the user's own typing back from setMemoText, do not
            // overwrite the text or move the cursor.
            if (memoEditor.text.isNullOrEmpty()) {
                memoEditor.setText(uiState.memoText)
                // Puts the cursor after the last character. For a memo "abc", the selection is 3.
                memoEditor.setSelection(memoEditor.text.length)
            }
            progressPercentage.text = getString(R.string.percentage_with_value, uiState.viewerPagePercentage)
            dateTime.text = uiState.dateTime
            // isInvisible keeps the group's layout space, so the editor does not shift when the
            // info appears or hides.
            bottomInfoGroup.isInvisible = !uiState.bottomInfoViewVisibility
        }
    }

    private fun setupViews(savedInstanceState: Bundle?) {
        // Focus and the keyboard are requested only on first creation, not when the fragment is
        // restored from saved state.
        if (savedInstanceState == null) {
            with(binding.memoEditor) {
                requestFocus()
                activity?.window?.let { window ->
                    WindowCompat.getInsetsController(window, this).show(WindowInsetsCompat.Type.ime())
                }
            }
        }
        binding.memoEditor.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit sends the whole current text to the view model, which derives
                    // values such as memoLength for the next render.
                    viewModel.setMemoText(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no-op
                }
            }
        )
        // Closes the keyboard whenever the editor loses focus.
        binding.memoEditor.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                inputMethodManager.hideSoftInputFromWindow(binding.memoEditor.windowToken, 0)
            }
        }
        binding.memoDelete.setOnThrottleClickListener(viewLifecycleOwner.lifecycleScope) { view ->
            showDeleteDialog(view)
        }
    }

    private fun showDeleteDialog(view: View) {
        val message = getString(R.string.memo_delete_dialog_message)
        // Each button is a label paired with an action. Confirm deletes the memo, and the other
        // button only closes the dialog.
        val positiveAction = getString(R.string.novel_viewer_delete_confirm_button_text) to { deleteMemo() }
        val negativeAction = getString(R.string.no) to { onCancelClicked() }

        // Uses the shared confirm/cancel layout inside a dialog built on the clicked view's
        // context.
        val dialog = Dialog(view.context, R.style.Theme_Series_Dialog_Transparent)
        CommonConfirmCancelDialogBinding.inflate(dialog.layoutInflater).apply {
            dialog.setViewContent(root)
            textviewTitle.visibility = VISIBILITY_GONE
            textviewTitle.text = null
            messageText.text = message
            positiveButton.text = positiveAction.first
            negativeButton.text = negativeAction.first
            positiveButton.setOnClickListener { onPositiveClicked(positiveAction, dialog, it) }
            negativeButton.setOnClickListener { onNegativeClicked(negativeAction, dialog, it) }
        }
        dialog.showDialogSafely()
    }

    /**
     * The log runs after the delete request. If viewerScrap has no value, both ids are logged as
     * the string "null".
     */
    private fun deleteMemo() {
        viewModel.deleteMemo()
        clientLogger.onClick(
            "MEMO_EDITOR",
            "CONTENTS",
            "DELETE",
            mapOf(
                "title_no" to viewModel.viewerScrap.value?.contentsNo.toString(),
                "episode_no" to viewModel.viewerScrap.value?.volumeNo.toString()
            )
        )
    }

    private fun onCancelClicked() {
        // no-op
    }

    private fun onPositiveClicked(
        positiveAction: Pair<String, () -> Unit>,
        dialog: Dialog,
        view: View
    ) {
        // The action runs before the dialog is dismissed.
        positiveAction.second.invoke()
        dialog.dismissIfShowing()
    }

    private fun onNegativeClicked(
        negativeAction: Pair<String, () -> Unit>,
        dialog: Dialog,
        view: View
    ) {
        negativeAction.second.invoke()
        dialog.dismissIfShowing()
    }

    private fun subscribeData() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // collection restarts when the view returns to that state.
        viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::renderState)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.successState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { success ->
                if (success) {
                    // Success closes the whole host activity, not just this fragment.
                    activity?.finish()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.errorEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { e ->
                val message = if (e is SeriesApiException) {
                    e.apiError.message
                } else {
                    getString(R.string.network_error_message)
                }
                activity?.let {
                    it.showSnackbar(message)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMemoEditorBinding.bind(view)
        setupViews(savedInstanceState)
        subscribeData()
    }
}
