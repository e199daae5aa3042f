/*
 * Shows a content's detail info from the view model it shares with its host activity: title,
 * author, publisher, age restriction, synopsis and tags. onViewCreated collects detailInfoState
 * against the view lifecycle, and each emitted state rebinds every text view and builds a new tag
 * adapter. Tapping a tag logs an event, then opens the tag contents screen with that tag and the
 * state's genre number.
 */
package com.naver.series.contentsintro.contentsinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.contentsintro.ContentsIntroductionViewModel
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.FragmentContentsDetailInfoBinding
import com.naver.series.domain.model.contents.genre.Tag
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ContentsDetailInfoFragment : Hilt_ContentsDetailInfoFragment() {

    /**
     * Set in onCreateView; every bind method reads it, so binding must run only after the view
     * exists.
     */
    private var binding: FragmentContentsDetailInfoBinding by autoCleared()

    @Inject
    lateinit var navigator: Navigator

    /**
     * activityViewModels gives this fragment the same ViewModel instance as its activity and
     * sibling fragments.
     */
    private val viewModel by activityViewModels<ContentsIntroductionViewModel>()

    /**
     * Null tags leave the grid's current adapter in place, while an empty list installs an adapter
     * with zero items.
     */
    private fun bindTags(tags: List<Tag>?, genreNo: Int) {
        tags?.let {
            // The lambda's genreNo shadows the parameter; the adapter hands back the value it was
            // built with.
            TagItemAdapter(tags, genreNo) { view, tag, genreNo ->
                openTagContentsListActivity(view, tag, genreNo)
            }.also { adapter ->
                // The grid adds its children on the change notice, so it is sent after setAdapter.
                binding.hashtagIntro.setAdapter(adapter)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun bindUiState(uiState: ContentsDetailInfoUiState) {
        with(binding) {
            textviewIntroTitle.text = uiState.contentsTitle
            textviewIntroAuthor.text = uiState.displayAuthorName
            textviewIntroPublisher.text = uiState.displayPublisherName
            // A null description leaves the text view empty rather than hiding it.
            textviewIntroAgeRestriction.text = uiState.ageRestrictionDescription
            textviewIntroSynopsis.text = uiState.synopsis
            // Only null hides the synopsis; an empty string keeps the view visible but blank.
            textviewIntroSynopsis.isVisible = uiState.synopsis != null
            bindTags(uiState.hashTag, uiState.genreNo)
        }
    }

    private fun openTagContentsListActivity(view: View, tag: Tag, genreNo: Int) {
        // The event is logged before the intent is built, so it is recorded even if starting the
        // activity fails.
        NdsEventLogger.eventOnCurrentScreen("tag")
        navigator.getIntent(view.context, IntentProvider.UniqueName.TAG_CONTENTS)
            .putExtra("tagSeq", tag.tagSequence)
            .putExtra("tagName", tag.tagName)
            .putExtra("genreNo", genreNo)
            .startActivity(view.context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentContentsDetailInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection pauses below STARTED and restarts when the view returns, and it ends with the
        // view rather than the fragment.
        viewModel.detailInfoState.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { uiState ->
            bindUiState(uiState)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
