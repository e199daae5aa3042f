/*
 * Runs the edit mode of one work's reading-notes list inside a fragment. The view model owns both
 * the paged notes and the set of selected keys. The adapter asks it per row whether a key is
 * selected and flips that key on tap, while the Compose bottom bar follows the selected count.
 * Parameters come once through newInstance's arguments and are pushed into the view model only on
 * first creation. A delete outcome comes back as an event that either closes the activity with a
 * result or shows a toast.
 */
package com.naver.series.feature.locker.scrap.detail.edit

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonBottomBar
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapType
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.databinding.LockerReadingNotesEditFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Selects reading notes of one work and deletes them together. The list is the detail list in edit
 * mode: a tap toggles the item's selection, and the bottom button deletes every selected note.
 */
@AndroidEntryPoint
class LockerReadingNotesEditFragment : Hilt_LockerReadingNotesEditFragment() {

    private val viewModel: LockerReadingNotesEditFragmentViewModel by viewModels()

    /**
     * Nulled in onDestroyView so the fragment, which outlives its view, does not hold the
     * destroyed view tree.
     */
    private var binding: LockerReadingNotesEditFragmentBinding? = null

    /**
     * Created once per fragment and reused when the view is recreated. The adapter keeps no
     * selection of its own and queries the view model through isCheckedItem.
     */
    private val adapter by lazy {
        // A tap flips the key: it is removed when already selected and added otherwise.
        LockerReadingNotesEditAdapter(
            onClickItem = { key ->
                if (viewModel.isSelected(key)) viewModel.removeSelectedKey(key) else viewModel.addSelectedKey(key)
            },
            isCheckedItem = viewModel::isSelected,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LockerReadingNotesEditFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early only if onCreateView did not set the binding.
        val binding = binding ?: return
        // Data binding needs a lifecycle owner to observe what the layout binds, and the view's
        // lifecycle makes that observation stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Without an item animator, a row rebound for a selection change is redrawn in place with
        // no change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter

        // Runs only on first creation. After a configuration change the view model still has its
        // params and sort, so they are not pushed again.
        if (savedInstanceState == null) {
            val args = requireArguments()
            // Unknown type names in the arguments are skipped.
            val filterOptions = args.getStringArray(KEY_FILTER_OPTION).orEmpty()
                .mapNotNull { name -> ViewerScrapType.entries.firstOrNull { it.name == name } }
            viewModel.updateParams(
                contentsNo = args.getInt(KEY_CONTENTS_NO),
                editMode = true,
                filterOptions = filterOptions,
            )
            // The sort arrives as an enum name. A null or unmatched name leaves the view model's
            // sort as it is.
            args.getString(KEY_SORT_TYPE)
                ?.let { name -> ListOptions.SortTypeUiState.entries.firstOrNull { it.name == name } }
                ?.let(viewModel::updateSortOption)
        }

        binding.composeViewDelete.setContent {
            // Starts from the current count so the label is correct on the first frame, before the
            // flow emits.
            val selectedCount by viewModel.getSelectedCountFlow().collectAsState(initial = viewModel.getSelectedCount())
            SeriesTheme {
                SeriesButtonBottomBar {
                    val colors = SeriesButtonDefaults.solid()
                    // With nothing selected, the button is both disabled and drawn with disabled
                    // colors. With 3 selected, the label carries 3 and the button deletes.
                    SeriesButton(
                        content = SeriesButtonContent.TextOnly(getString(R.string.locker_scrap_edit_delete, selectedCount)),
                        colors = if (selectedCount > 0) colors else SeriesButtonDefaults.disabled(colors),
                        modifier = Modifier.weight(1f),
                        width = SeriesButtonWidth.Fill,
                        enabled = selectedCount > 0,
                        onClick = {
                            NdsEventLogger.eventOnCurrentScreen("delete")
                            viewModel.executeDelete()
                        },
                    )
                }
            }
        }

        // flowWithLifecycle collects only while the view is at least STARTED and restarts on the
        // next start. The scope is the view's, so collection ends with the view.
        viewModel.pagingData
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { adapter.submitData(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A Success closes the screen with a result. A Failure only shows a toast and leaves the
        // screen open.
        viewModel.deleteFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    // The detail screen reloads its list when this screen closes with RESULT_OK.
                    LockerReadingNotesEditFragmentViewModel.DeleteEvent.Success -> {
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    }

                    is LockerReadingNotesEditFragmentViewModel.DeleteEvent.Failure ->
                        Toast.makeText(requireContext(), R.string.network_error_message, Toast.LENGTH_SHORT).show()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not keep the destroyed view; the next
        // onCreateView sets it again.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_CONTENTS_NO = "contentsNo"
        private const val KEY_SORT_TYPE = "sortType"
        private const val KEY_FILTER_OPTION = "filterOption"

        /**
         * Sort type may be null, and filters are passed as enum names. Both are matched against
         * their enums in onViewCreated.
         */
        fun newInstance(contentsNo: Int, sortType: String?, filterOptions: Array<String>): LockerReadingNotesEditFragment =
            LockerReadingNotesEditFragment().apply {
                arguments = bundleOf(
                    KEY_CONTENTS_NO to contentsNo,
                    KEY_SORT_TYPE to sortType,
                    KEY_FILTER_OPTION to filterOptions,
                )
            }
    }
}
