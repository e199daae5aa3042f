/*
 * Shows the novel viewer's episode list and lets the reader switch volumes. Episode data comes
 * from the activity-scoped NovelViewerSettingsViewModel. The current volume and volume selection
 * go through an activity-scoped ViewerViewModel, built from the injected factory for
 * ServiceType.NOVEL. Both are observed with the view lifecycle, so updates stop once the view is
 * destroyed.
 */
package com.naver.series.viewer.ui.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.naver.series.databinding.LayoutViewerEpisodeListBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.autoCleared
import com.naver.series.viewer.EpisodeListAdapter
import com.naver.series.viewer.ViewerViewModel
import com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ViewerSettingsEpisodeListFragment : Hilt_ViewerSettingsEpisodeListFragment() {

    companion object {

        fun newInstance() = ViewerSettingsEpisodeListFragment()
    }

    private val novelViewModel: NovelViewerSettingsViewModel by activityViewModels()

    private var binding by autoCleared<LayoutViewerEpisodeListBinding>()

    @Inject
    lateinit var viewerViewModelFactory: ViewerViewModel.ViewerViewModelFactory

    /**
     * This is assigned in onViewCreated, and reading it before then throws.
     */
    lateinit var viewerViewModel: ViewerViewModel

    private val episodeListAdapter: EpisodeListAdapter by lazy {
        EpisodeListAdapter(0, onClickVolume = { selectedVolume ->
            requireActivity().intent.removeExtra("location")
            viewerViewModel.selectVolume(selectedVolume)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutViewerEpisodeListBinding.inflate(inflater, container, false)
        binding.recyclerviewerEpisodeList.adapter = episodeListAdapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using the activity as the store owner shares one ViewerViewModel instance with the
        // activity and its other fragments.
        val viewerViewModelProvider = ViewModelProvider(
            requireActivity(),
            ViewerViewModel.provideFactory(viewerViewModelFactory, ServiceType.NOVEL)
        )
        viewerViewModel = viewerViewModelProvider[ViewerViewModel::class.java]

        viewerViewModel.currentVolumeNo.observe(viewLifecycleOwner, Observer { volumeNo ->
            episodeListAdapter.volumeNo = volumeNo
            episodeListAdapter.notifyDataSetChanged()
        })

        novelViewModel.episodeListLiveData.observe(viewLifecycleOwner, Observer { metaVolume ->
            episodeListAdapter.submitList(requireNotNull(metaVolume.volumes))
        })
    }
}
