/*
 * Shows the contents intro by collecting contentsIntroUiState from the activity-scoped
 * ContentsDetailViewModel and writing each emitted state into the view binding. onCreateView must
 * run first because it stores the binding. onViewCreated then starts the collection, and each
 * emission rewrites the title, author, publisher, age restriction, synopsis and hashtag views.
 */
package com.naver.series.contentsdetail.contentsintro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.naver.series.R
import com.naver.series.common.model.TagItem
import com.naver.series.contentsdetail.ContentsDetailViewModel
import com.naver.series.contentsdetail.authorothers.ContentsIntroUiState
import com.naver.series.databinding.FragmentContentsDetailIntroBinding
import com.naver.series.end.adapter.TagItemAdapter
import com.naver.series.extension.autoCleared
import com.naver.series.extension.flowWithStarted
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ContentsIntroFragment : Hilt_ContentsIntroFragment() {

    /**
     * Set in onCreateView, so reads in bindUiState and bindHashTags rely on onCreateView having
     * already run for the current view.
     */
    private var binding: FragmentContentsDetailIntroBinding by autoCleared()
    private val viewModel: ContentsDetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentContentsDetailIntroBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Launched in the view lifecycle scope, so this collection is cancelled when the view is
        // destroyed.
        viewModel.contentsIntroUiState
            .flowWithStarted(lifecycle)
            .onEach { uiState ->
                bindUiState(uiState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun bindUiState(uiState: ContentsIntroUiState) {
        binding.textviewIntroTitle.text = uiState.contentsTitle
        binding.textviewIntroAuthor.text = uiState.displayAuthorName
        binding.textviewIntroPublisher.text = uiState.displayPublisherName
        binding.textviewIntroAgeRestriction.text = uiState.ageRestrictionDescription
        // A null synopsis becomes an empty string, so the format string still receives two
        // arguments.
        binding.textviewIntroSynopsis.text = getString(
            R.string.contents_detail_synopsis_format,
            uiState.synopsisTitle,
            uiState.synopsis.orEmpty(),
        )
        // Visibility depends only on synopsisTitle, so a state with a synopsis but no title hides
        // the whole text.
        binding.textviewIntroSynopsis.visibility =
            if (uiState.synopsisTitle == null) View.GONE else View.VISIBLE
        bindHashTags(uiState.hashTag, uiState.genreNo)
    }

    private fun bindHashTags(tagList: List<TagItem>?, genreNo: Int) {
        // A null list leaves the earlier adapter in place, so tags from a previous state stay
        // visible; each non-null list gets a new adapter.
        tagList?.let {
            val adapter = TagItemAdapter(binding.root.context, it, genreNo)
            binding.hashtagIntro.setAdapter(adapter)
            adapter.notifyDataSetChanged()
        }
    }
}
