/*
 * Displays the playlist for one contents number inside its host activity. onCreateView creates the
 * adapter and inflates the layout with the list and its dividers. onActivityCreated then connects
 * two view models. The activity-scoped AudiblePlayerViewModel supplies play data to the layout
 * binding. The fragment-scoped PlayListViewModel supplies the paged list to the adapter.
 */
package com.naver.series.audible.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.naver.series.R
import com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel
import com.naver.series.audible.player.viewmodel.PlayListViewModel
import com.naver.series.common.widget.DrawableTopDividerItemDecorator
import com.naver.series.databinding.AudiblePlaylistBinding

class PlayListFragment : Fragment() {
    private lateinit var binding: AudiblePlaylistBinding
    private lateinit var playListAdapter: PlayListAdapter
    /**
     * It is shared with the host activity because it is obtained from an activity-scoped
     * ViewModelProvider.
     */
    private lateinit var audiblePlayerViewModel: AudiblePlayerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        playListAdapter = PlayListAdapter(requireActivity())
        binding = DataBindingUtil.inflate<AudiblePlaylistBinding>(inflater, R.layout.audible_playlist, container, false).apply {
            playlistRecyclerview.addItemDecoration(DrawableTopDividerItemDecorator(
                    ActivityCompat.getDrawable(requireActivity(), R.drawable.divider_audible_item)))
            playlistRecyclerview.adapter = playListAdapter
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments, or no contentsNo key, the playlist is requested for contents number
        // 0.
        val contentsNo = arguments?.getInt("contentsNo") ?: 0
        ViewModelProvider(requireActivity(), AudiblePlayerViewModel.Factory()).get(AudiblePlayerViewModel::class.java).apply {
            audiblePlayerViewModel = this
            // Observing with viewLifecycleOwner ties these updates to the view's lifecycle, so
            // they stop once the view is destroyed.
            audiblePlayData.observe(viewLifecycleOwner, Observer { binding.audiblePlayData = it })
        }
        ViewModelProvider(this, PlayListViewModel.Factory(contentsNo)).get(PlayListViewModel::class.java).apply {
            pagedList.observe(viewLifecycleOwner, Observer {
                // The view model is handed to the adapter before each list is submitted, so rows
                // bound from that list can forward clicks.
                playListAdapter.audiblePlayerViewModel = audiblePlayerViewModel
                playListAdapter.submitList(it)
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
