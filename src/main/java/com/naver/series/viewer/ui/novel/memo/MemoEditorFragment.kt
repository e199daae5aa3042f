/*
 * Shows a memo editor backed by a view model shared with the host activity. On view creation it
 * binds the layout, sets up the editor's listeners, then collects three view-model flows while the
 * view lifecycle is at least started. Each text edit is pushed to the view model, and its UI state
 * is drawn back into the header labels and, while the editor is empty, into the editor itself.
 * Delete asks for confirmation, then deletes and logs the event. A close event finishes the
 * activity, and error events become toasts.
 */
package com.naver.series.viewer.ui.novel.memo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.feature.viewer.novel.databinding.FragmentMemoEditorBinding
import com.naver.series.common.ui.compose.component.button.onThrottledClick
import com.naver.series.extension.showToast
import com.naver.series.extension.viewBinding
import com.naver.series.analytics.external.core.ClientLogger
import purchase.PurchaseException
import com.naver.series.dialog.DialogHelper
import com.naver.series.feature.viewer.novel.viewmodel.uistate.MemoEditorUiState
import com.nhn.android.nbooks.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MemoEditorFragment : BaseFragment(R.layout.fragment_memo_editor) {

    private var binding: FragmentMemoEditorBinding by viewBinding()
    /**
     * activityViewModels returns the host activity's instance, so the memo state outlives this
     * fragment's view.
     */
    private val viewModel: RecentReadViewModel by activityViewModels()

    /**
     * Must be assigned before the focus listener or the delete confirmation first runs, or the
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var inputMethodManager: InputMethodManager
    lateinit var clientLogger: ClientLogger

    private fun setupEditor(savedInstanceState: Bundle?) {
        binding.apply {
            // Focus and the keyboard are forced only on first creation. When savedInstanceState is
            // non-null, as after a restore, this step is skipped.
            if (savedInstanceState == null) {
                memoEditor.requestFocus()
                activity?.window?.let { window ->
                    WindowCompat.getInsetsController(window, memoEditor)?.show(WindowInsetsCompat.Type.ime())
                }
            }

            memoEditor.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Both user typing and the programmatic setText in renderUiState reach
                    // updateMemo.
                    viewModel.updateMemo(editable.toString())
                }
            })

            memoEditor.setOnFocusChangeListener { _, focused ->
                if (!focused) {
                    inputMethodManager.hideSoftInputFromWindow(memoEditor.windowToken, 0)
                }
            }

            memoDelete.onThrottledClick(viewLifecycleOwner.lifecycleScope) {
                DialogHelper.showConfirmDialog(
                    context = it.context,
                    message = getString(R.string.memo_delete_dialog_message),
                    positivePair = getString(R.string.novel_viewer_delete_confirm_button_text) to {
                        viewModel.deleteMemo()
                        // The scrap is read after deleteMemo returns. If its value is null, the
                        // string templates log the text "null" for both ids.
                        val scrap = viewModel.scrapEntity().value
                        clientLogger.logEvent("MEMO_EDITOR", "CONTENTS", "DELETE",
                            mapOf(
                                "title_no" to "${scrap?.titleNo}",
                                "episode_no" to "${scrap?.episodeNo}"
                            )
                        )
                    },
                    negativePair = getString(R.string.no) to {}
                )
            }
        }
    }

    private fun observeViewModel() {
        viewModel.uiState()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                renderUiState(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.closeEvent()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { close ->
                if (close) {
                    activity?.finish()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.errorEvent().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // A PurchaseException shows its own error message; any other error falls back to
                // the generic network message.
                val errorMessage = if (it is PurchaseException) it.error.message
                else getString(R.string.network_error_message)
                activity?.showToast(errorMessage)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderUiState(uiState: MemoEditorUiState) {
        binding.apply {
            titleView.text = uiState.title
            commentCountView.text = getString(R.string.comment_list_comments_length_format, uiState.commentCount)
            // The editor is seeded only while empty, so later state emissions never overwrite
            // typing. If the user clears the field, the next emission refills it from memoContent.
            // The cursor then goes to the end, so a 12-character memo gets selection 12.
            if (memoEditor.text.isNullOrEmpty()){
                memoEditor.setText(uiState.memoContent)
                memoEditor.setSelection(memoEditor.text.length)
            }
            percentageView.text = getString(R.string.percentage_with_value, uiState.percentage)
            labelView.text = uiState.label
            // INVISIBLE keeps the group's layout space, so hiding the bottom info does not shift
            // neighbouring views.
            bottomInfoGroup.visibility = uiState.run { if (isBottomInfoVisible) View.VISIBLE else View.INVISIBLE }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is set here first because setupEditor and observeViewModel both read it.
        binding = FragmentMemoEditorBinding.bind(view)
        setupEditor(savedInstanceState)
        observeViewModel()
    }

}
