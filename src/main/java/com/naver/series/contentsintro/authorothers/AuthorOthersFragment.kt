/*
 * Shows a list of other contents by the same author as a given contents number, which is read from
 * the fragment arguments. onViewCreated builds the ViewModel through an assisted factory keyed by
 * that number. It then wires an adapter with the server time, a thumbnail loader and a click
 * handler, and observes the ViewModel's LiveData to submit items and toggle an empty-state layout.
 * Clicking an item opens the contents home screen with that item's number as an extra.
 */
package com.naver.series.contentsintro.authorothers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.naver.series.common.databinding.setThumbnailWithRestriction
import com.naver.series.core.ui.home.VerticalListWithSmallPortraitThumbnailParams
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.databinding.FragmentContentsDetailAuthorOthersBinding
import com.naver.series.domain.model.contents.Contents
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.home.common.VerticalListWithSmallPortraitThumbnailAdapter
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AuthorOthersFragment : Hilt_AuthorOthersFragment() {
    @Inject
    lateinit var viewModelFactory: AuthorOthersViewModel.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var serviceClock: ServiceClock

    private var binding by autoCleared<FragmentContentsDetailAuthorOthersBinding>()

    private lateinit var adapter: VerticalListWithSmallPortraitThumbnailAdapter

    private var contentsNo = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or key yields 0, and the ViewModel then makes no request, so
        // the observer may never fire.
        contentsNo = arguments?.getInt("contentsNo") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContentsDetailAuthorOthersBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to this fragment, so a ViewModel that survives a configuration
        // change is reused with the contentsNo it was first built with.
        val viewModel = ViewModelProvider(
            this,
            AuthorOthersViewModel.provideFactory(viewModelFactory, contentsNo),
        )[AuthorOthersViewModel::class.java]

        // The adapter receives this single snapshot, which is not refreshed while this view lives.
        val serverTimeMillis = serviceClock.getCurrentTimeMillis()

        adapter = VerticalListWithSmallPortraitThumbnailAdapter(
            VerticalListWithSmallPortraitThumbnailParams(
                currentTime = serverTimeMillis,
                loadThumbnail = ::bindThumbnail,
                onClickItem = { onContentsClicked(binding.root, it) },
            ),
        )
        binding.authorOthersRecyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, before the
        // auto-cleared binding would be touched in updateList.
        viewModel.contentsLiveData.observe(viewLifecycleOwner) { list ->
            updateList(list)
        }
    }

    private fun bindThumbnail(view: ImageView, url: String, nameof: Boolean) {
        view.setThumbnailWithRestriction(url, nameof, ThumbnailType.SMALL)
    }

    private fun onContentsClicked(view: View, contentsNo: Int) {
        navigator.getIntent(view.context, IntentProvider.UniqueName.CONTENTS_HOME)
            .putExtra("contentsNo", contentsNo)
            .startActivity(view.context)
    }

    private fun updateList(list: List<Contents>?) {
        adapter.submitList(list)
        // Only the empty-state layout is toggled; the RecyclerView stays visible. For example,
        // null or an empty list gives VISIBLE, and a list of 3 gives GONE.
        binding.layoutEmptyContents.root.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
