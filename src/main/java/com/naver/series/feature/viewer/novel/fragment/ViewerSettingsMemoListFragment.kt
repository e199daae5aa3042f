/*
 * Turns the viewer's highlight and memo notes into a list and sends each row action back to
 * NovelViewerViewModel, which is scoped to the activity and so shared with the viewer itself.
 * observeViewModel reads highlightNoteState from the view model's ui state, shows the syncing,
 * list or empty container, and submits loaded notes to the adapter. Row taps hand the scrap back
 * through emitScrap. The menu opens the memo editor, the system share sheet or a removal request.
 * onCreateView must set up the adapter and binding before onViewCreated starts observing, because
 * the collector writes to both.
 */
package com.naver.series.feature.viewer.novel.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.viewer.toViewerScrapParcelable
import com.naver.series.core.ui.menu.PopupMenuHelper
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.adapter.MemoListAdapter
import com.naver.series.feature.viewer.novel.databinding.LayoutViewerMemoListBinding
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerMemoMenuAction
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerReadingNoteUiState
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Highlight and memo tab of the viewer's reading notes: selecting a note moves the viewer there,
 * its menu adds/edits the memo, shares the text or deletes the note.
 */
@AndroidEntryPoint
class ViewerSettingsMemoListFragment : Hilt_ViewerSettingsMemoListFragment() {
    /**
     * Takes no arguments, because the fragment reads all of its data from the activity-scoped view
     * model.
     */
    companion object {
        fun newInstance(): ViewerSettingsMemoListFragment {
            return ViewerSettingsMemoListFragment()
        }
    }

    /**
     * Shared with the host activity, so emitScrap and removal requests reach the same state that
     * drives the viewer and this list.
     */
    private val viewModel by activityViewModels<NovelViewerViewModel>()
    private var binding by autoCleared<LayoutViewerMemoListBinding>()

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var navigator: Navigator

    private var listAdapter by autoCleared<MemoListAdapter>()

    /**
     * Logs the click first, then leaves the viewer's reaction to the view model through emitScrap.
     */
    private fun selectMemo(scrap: ViewerScrap) {
        clientLogger.onClick("VIEWER", "MEMO_LIST", "ITEM", emptyList())
        viewModel.emitScrap(scrap)
    }

    /**
     * Adding and editing both go through here; the editor gets the scrap as a parcelable under
     * "KEY_VIEWER_SCRAP_PARCELABLE" and must read that same key.
     */
    private fun editMemo(scrap: ViewerScrap) {
        navigator.getIntent(requireContext(), IntentProvider.UniqueName.MEMO_EDITOR)
            .apply { putExtra("KEY_VIEWER_SCRAP_PARCELABLE", scrap.toViewerScrapParcelable()) }
            .startActivity(requireContext())
    }

    private fun showMemoMenu(view: View, scrap: ViewerScrap) {
        // The list always has three entries, and only the first one varies. A null or empty
        // memoText gives ADD_MEMO, and any other memo gives EDIT_MEMO; for example, memoText ""
        // gives Add memo, Share, Delete.
        val actions = listOf(
            if (scrap.memoText.isNullOrEmpty()) NovelViewerMemoMenuAction.ADD_MEMO else NovelViewerMemoMenuAction.EDIT_MEMO,
            NovelViewerMemoMenuAction.SHARE,
            NovelViewerMemoMenuAction.DELETE,
        )
        // The labels are built from actions in the same order, so the index the popup returns maps
        // back through actions[index]. Reordering one list without the other would run the wrong
        // action.
        PopupMenuHelper.show(view, actions.map { getString(it.textResId) }, Gravity.END) { index ->
            when (actions[index]) {
                NovelViewerMemoMenuAction.ADD_MEMO, NovelViewerMemoMenuAction.EDIT_MEMO -> editMemo(scrap)
                NovelViewerMemoMenuAction.SHARE -> shareMemo(scrap)
                NovelViewerMemoMenuAction.DELETE -> deleteMemo(scrap)
            }
        }
    }

    private fun shareMemo(scrap: ViewerScrap) {
        // listOfNotNull drops only nulls. Selected text "abc" with a null memo shares "abc", and a
        // memo "note" gives "abc\nnote". An empty memo is not null, so it still adds a trailing
        // newline.
        val text = listOfNotNull(scrap.selectedText, scrap.memoText).joinToString("\n")
        // The chooser gets a null title, so the system picker shows its default heading.
        startActivity(
            android.content.Intent.createChooser(
                android.content.Intent(android.content.Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(android.content.Intent.EXTRA_TEXT, text),
                null,
            )
        )
    }

    private fun deleteMemo(scrap: ViewerScrap) {
        // As in the scrap list: no deletion while the notes are still syncing.
        when (viewModel.uiState.value.highlightNoteState) {
            // While notes are Loading, a snackbar is shown on the activity instead, and nothing is
            // shown if the fragment is detached. Every other state, including Loaded, sends the
            // removal request.
            NovelViewerReadingNoteUiState.Loading -> activity?.showSnackbarRes(R.string.viewer_reading_notes_uncompleted_sync)
            else -> viewModel.requestRemoveScrapFromList(scrap)
        }
    }

    /**
     * flowWithLifecycle collects only while the view is at least STARTED. launchIn on the view's
     * lifecycleScope ends the collection when the view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.uiState
            .map { it.highlightNoteState }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                val items = (state as? NovelViewerReadingNoteUiState.Loaded)?.items
                // Exactly one container is visible at a time. Loading shows syncing, Loaded with
                // notes shows the list, and Loaded with an empty list shows the empty container.
                binding.syncingContainer.visibility = if (items == null) View.VISIBLE else View.GONE
                binding.recyclerView.visibility = if (!items.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.emptyListContainer.visibility = if (items != null && items.isEmpty()) View.VISIBLE else View.GONE
                // The adapter is updated only on Loaded, so during Loading it keeps its previous
                // list while that list is hidden.
                if (items != null) listAdapter.submitList(items)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter gets the view's lifecycle scope and three callbacks. selectMemo handles a
        // row tap, editMemo opens the editor, and showMemoMenu receives the anchor view for the
        // popup.
        listAdapter = MemoListAdapter(
            viewLifecycleOwner.lifecycleScope,
            ::selectMemo,
            ::editMemo,
            ::showMemoMenu,
        )
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = LayoutViewerMemoListBinding.inflate(inflater, container, false)
            .apply {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = listAdapter
                // The same memo-list label is inserted as the format argument of both empty-state
                // strings.
                val memoList = getString(R.string.viewer_memo_list)
                emptyListTitle.text = getString(R.string.viewer_reading_notes_empty_title, memoList)
                emptyListDescription.text = getString(R.string.viewer_reading_notes_empty_description, memoList)
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts only here, after onCreateView has assigned binding and listAdapter,
        // which the collector uses.
        observeViewModel()
    }
}
