/*
 * Shows the comic genre menu list, loading genres for the COMIC service type and passing each
 * successful result to a GenreMenuAdapter. The view model's genre state and error flag are
 * collected on the view lifecycle, and the error flag toggles a cover whose retry reloads the
 * genres. The screen name travels in the fragment arguments and is reported to the event logger on
 * every resume, and a scroll-to-top button is bound to the list.
 */
package com.naver.series.home.comic.genres

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.ScreenNameAware
import com.naver.series.databinding.SectionComicHomeGenreListBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.autoCleared
import com.naver.series.extension.flowWithStarted
import com.naver.series.extension.putArgs
import com.naver.series.home.common.TopScroller
import com.naver.series.home.content.genre.GenreMenuAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ComicGenreFragment : Hilt_ComicGenreFragment(), ScreenNameAware {

    companion object {
        /**
         * Stores the screen name under the "screenName" argument key, which the screenName
         * property reads back.
         */
        fun newInstance(screenName: String) = ComicGenreFragment().putArgs("screenName" to screenName)
    }

    /**
     * Null when the fragment has no arguments or lacks the key.
     */
    override val screenName: String? get() = arguments?.getString("screenName")

    private var binding: SectionComicHomeGenreListBinding by autoCleared()

    internal val viewModel: GenreMenusViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SectionComicHomeGenreListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        NdsEventLogger.site(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.genreMenuUiState.flowWithStarted(viewLifecycleOwner.lifecycle).onEach {
            // Only Success updates the list; Loading and Failed leave the current menu items
            // unchanged.
            when (it) {
                is GenreMenuUiState.Success -> (binding.comicGenreMenuRecyclerView.adapter as GenreMenuAdapter).bindData(
                    it.menuList
                )
                else -> Unit
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.needToShowErrorView.flowWithStarted(viewLifecycleOwner.lifecycle).onEach {
            InstantCoverView.handleView(view as ViewGroup, show = it) {
                // Retry uses COMIC, the same service type as the first load.
                viewModel.loadGenres(ServiceType.COMIC)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        val serviceType = ServiceType.COMIC
        viewModel.loadGenres(serviceType)
        // The collector above casts this adapter to GenreMenuAdapter, so a Success handled while
        // the adapter is unset would fail the cast.
        binding.comicGenreMenuRecyclerView.adapter = GenreMenuAdapter(serviceType)
        TopScroller(binding.btnScrollTop, binding.comicGenreMenuRecyclerView).bind()
    }
}
