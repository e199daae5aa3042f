/*
 * Shows the novel viewer's volume list in the settings panel and passes a tapped volume to the
 * viewer. Both view models are scoped to the activity, so the list and the current volume come
 * from state shared with the viewer activity. onCreateView builds the binding and adapter.
 * onViewCreated then feeds that adapter from two flows: the settings episode list, and the
 * end-view popup state, whose volume number goes to the adapter. Collection follows the view
 * lifecycle, so it stops before the auto-cleared fields are released.
 */
package com.naver.series.feature.viewer.novel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.data.mapper.viewer.end.ViewerEndMetaVolumeMapper
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.feature.viewer.novel.adapter.EpisodeListAdapter
import com.naver.series.feature.viewer.novel.databinding.LayoutViewerEpisodeListBinding
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
internal class ViewerSettingsEpisodeListFragment : Hilt_ViewerSettingsEpisodeListFragment() {

    @Inject
    lateinit var viewerEndMetaVolumeMapper: ViewerEndMetaVolumeMapper

    @Inject
    lateinit var clientLogger: ClientLogger

    private val settingsViewModel: NovelViewerSettingsViewModel by activityViewModels()
    private val viewerViewModel: NovelViewerViewModel by activityViewModels()

    private var binding: LayoutViewerEpisodeListBinding by autoCleared()
    /**
     * Built in onCreateView for each new view, when viewLifecycleOwner already exists, and cleared
     * with the view.
     */
    private var adapter: EpisodeListAdapter by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutViewerEpisodeListBinding.inflate(inflater, container, false)
        // The click callback sends each tapped MetaVolume to onVolumeClicked.
        adapter = EpisodeListAdapter(
            0,
            viewLifecycleOwner.lifecycleScope
        ) { onVolumeClicked(it) }
        binding.recyclerviewerEpisodeList.adapter = adapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewerViewModel.endViewPopupFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Every non-null emission is cast to NovelViewerUiState.Success, so any other
                // state type would throw ClassCastException here.
                adapter.setVolumeNo((it as NovelViewerUiState.Success).volumeNo)
                // All rows are redrawn because changing the volume number alone leaves the
                // submitted list the same, so submitList would not refresh them.
                adapter.notifyDataSetChanged()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        settingsViewModel.episodeList
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { adapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onVolumeClicked(metaVolumeItem: MetaVolume) {
        // A click event with fixed category values is logged before the selection takes effect.
        clientLogger.onClick(
                "VIEWER",
                "EPISODE_LIST",
                "ITEM",
                mapOf(
                        "content_type" to "NOVEL"
                )
        )
        // The activity intent loses its "location" extra, so later reads of that intent no longer
        // see it.
        requireActivity().intent.removeExtra("location")
        viewerViewModel.selectVolume(metaVolumeItem)
    }

    companion object {
        /**
         * Takes no arguments because all data comes from the activity-scoped view models.
         */
        fun newInstance() = ViewerSettingsEpisodeListFragment()
    }
}
