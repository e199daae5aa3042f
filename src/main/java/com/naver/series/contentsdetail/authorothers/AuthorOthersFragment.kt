/*
 * Shows the other works listed for one contents number and opens a work's home screen when an item
 * is tapped. onCreate reads the number from the arguments. onViewCreated builds the view model
 * with a factory keyed by that number, attaches the list adapter and observes the view model's
 * list. Each list it receives is handed to the adapter, and the empty-contents cover is shown or
 * hidden to match.
 */
package com.naver.series.contentsdetail.authorothers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.naver.series.R
import com.naver.series.common.databinding.setThumbnailWithRestriction
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.core.ui.home.VerticalListWithSmallPortraitThumbnailParams
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.databinding.FragmentContentsDetailAuthorOthersBinding
import com.naver.series.feature.contents.home.ContentsHomeActivity
import com.naver.series.extension.autoCleared
import com.naver.series.home.common.VerticalListWithSmallPortraitThumbnailAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AuthorOthersFragment : Hilt_AuthorOthersFragment() {

    @Inject
    lateinit var viewModelFactory: AuthorOthersViewModel.Factory

    /**
     * Set in onCreateView and read in onViewCreated, so it must not be read before onCreateView
     * has assigned it.
     */
    private var binding: FragmentContentsDetailAuthorOthersBinding by autoCleared()

    private lateinit var adapter: VerticalListWithSmallPortraitThumbnailAdapter

    /**
     * Stays 0 when the argument is missing. The view model only sends a request for numbers above
     * 0, so with 0 the observer never receives a list.
     */
    private var contentsNo: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so the number is already set when the view model
        // factory is built below.
        contentsNo = this.arguments?.getInt("contentsNo") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContentsDetailAuthorOthersBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to this fragment. An existing AuthorOthersViewModel is reused
        // across view recreation, so the factory and its network request run only once per view
        // model.
        val viewModel = ViewModelProvider(
            this,
            AuthorOthersViewModel.provideFactory(viewModelFactory, contentsNo)
        ).get(AuthorOthersViewModel::class.java)

        adapter = VerticalListWithSmallPortraitThumbnailAdapter(
            VerticalListWithSmallPortraitThumbnailParams(
                currentTime = ServerTimeManager.getCurrentTimeMillis(),
                loadThumbnail = { image, url, adult ->
                    image.setThumbnailWithRestriction(url, adult, ThumbnailType.SMALL)
                },
                onClickItem = {
                    startActivity(Intent(requireContext(), ContentsHomeActivity::class.java).putExtra("contentsNo", it))
                }
            )
        )
        binding.authorOthersRecyclerView.adapter = adapter

        viewModel.authorOthersLiveData.observe(viewLifecycleOwner) {
            // A null or empty list shows the cover (true). A non-empty list, such as three items,
            // hides it (false).
            adapter.submitList(it)
            if (it == null || it.isEmpty()) {
                InstantCoverView.handleView(
                    view as ViewGroup,
                    R.layout.cover_empty_contents,
                    R.id.cover_empty_contents,
                    true
                )
            } else {
                InstantCoverView.handleView(
                    view as ViewGroup,
                    R.layout.cover_empty_contents,
                    R.id.cover_empty_contents,
                    false
                )
            }
        }
    }
}
