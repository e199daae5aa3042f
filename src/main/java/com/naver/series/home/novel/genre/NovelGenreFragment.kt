/*
 * Shows one novel genre's home list in a RecyclerView, fed by an activity-scoped
 * NovelGenreViewModel that is kept apart per section type. onCreate reads the arguments and
 * obtains that view model. onViewCreated builds the adapter with footer and menu-selection
 * callbacks, observes novel data and network state, and binds a scroll-to-top button. The list's
 * layout state and scroll offset are saved in onSaveInstanceState, then restored after the first
 * data change and through TopScroller.
 */
package com.naver.series.home.novel.genre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ndsapp.ScreenNameAware
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.databinding.FragmentWithSubMenuBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.autoCleared
import com.naver.series.extension.putArgs
import com.naver.series.extension.toastNetworkError
import com.naver.series.footer.FooterViewModel
import com.naver.series.home.common.TopScroller
import com.naver.series.home.common.lnb.viewmodel.LNBViewModel
import com.naver.series.home.common.lnb.viewmodel.LNBViewModelFactory
import com.naver.series.repository.remote.model.Status
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NovelGenreFragment : Hilt_NovelGenreFragment(), ScreenNameAware {

    @Inject
    lateinit var lnbViewModelFactory: LNBViewModelFactory
    /**
     * Scoped to the activity, so this LNB view model is shared with the host activity; its factory
     * is fixed to the NOVEL service type.
     */
    private val lnbViewModel by activityViewModels<LNBViewModel> { LNBViewModel.provideFactory(lnbViewModelFactory, ServiceType.NOVEL) }

    private var title: String = ""
    private var sectionType : String = "GENRE_ROMANCE"
    private lateinit var viewModel: NovelGenreViewModel
    /**
     * Arrives as a string argument; stays 0 when it is missing or unparsable.
     */
    private var genreNo = 0
    /**
     * Guards the layout-state restore so it runs on the first adapter change only, not on later
     * refreshes.
     */
    private var listStateRestored = false
    private var binding by autoCleared<FragmentWithSubMenuBinding>()
    private var adapter by autoCleared<NovelGenreHomeAdapter>()

    override val screenName: String?
        get() = arguments?.getString("screenName")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            title = bundle.getString("title", "")
            // newInstance stores genreNo as a string; a value such as "abc" throws
            // NumberFormatException and falls back to 0.
            genreNo = runCatching { bundle.getString(ARG_GENRE_NO, "0").toInt() }.getOrElse { 0 }
            sectionType = bundle.getString(ARG_SECTION_TYPE, "GENRE_ROMANCE")
        }
        // The view model is stored in the activity under the sectionType key, so each section
        // keeps its own instance across fragment recreation. The factory's arguments only take
        // effect when that key is first created.
        viewModel = ViewModelProvider(
            requireActivity(),
            NovelGenreViewModel.NovelGenreViewModelFactory(genreNo, sectionType)
        ).get(sectionType, NovelGenreViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentWithSubMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        NdsApp.site(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // binding exists only while the view does, so nothing is saved once the view is gone.
        if (view == null) return
        outState.putParcelable(LIST_STATE, binding.homeRecyclerView.layoutManager?.onSaveInstanceState())
        // Kept apart from the layout state because TopScroller takes a pixel offset.
        outState.putInt(LIST_SCROLL_Y, binding.homeRecyclerView.computeVerticalScrollOffset())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val footerViewModel = ViewModelProvider(this).get(FooterViewModel::class.java)

        adapter = NovelGenreHomeAdapter(
            title = title,
            appBarPosition = genreNo,
            onClickCollection = lnbViewModel::setMenuSelectionEvent,
            footerUrl = footerViewModel.footerUrls,
            companyName = footerViewModel::getCompanyName,
            businessInfo = footerViewModel::getBusinessInfo,
            isExpanded = footerViewModel::isExpanded,
            setExpandedState = footerViewModel::updateExpansionState
        )

        // Restore the saved list position once, after the first data load
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // onChanged fires on full data replacement, so the saved position is applied once real
            // items exist to scroll to.
            override fun onChanged() {
                super.onChanged()
                if (!listStateRestored) {
                    savedInstanceState?.let {
                        binding.homeRecyclerView.layoutManager?.onRestoreInstanceState(it.getParcelable(LIST_STATE))
                    }
                    listStateRestored = true
                }
            }
        })
        viewModel.run {
            genreNovelLiveData.observe(viewLifecycleOwner) {
                it?.let { items ->
                    adapter.setGenreNovelData(items)
                }
            }
            networkState.observe(viewLifecycleOwner) {
                // If items are already shown, a failure only toasts. Otherwise the error cover
                // follows the status, e.g. a failed first load with an empty list shows the cover.
                if (!adapter.genreNovelData.isNullOrEmpty() && it.status == Status.FAILED) {
                    this@NovelGenreFragment.toastNetworkError()
                } else {
                    showErrorCover(it.status == Status.FAILED)
                }
            }
        }

        binding.homeRecyclerView.adapter = adapter

        // Passes the saved offset, or 0 on a fresh start.
        TopScroller(binding.btnScrollTop, binding.homeRecyclerView).bind(savedInstanceState?.getInt(LIST_SCROLL_Y) ?: 0)
    }

    private fun showErrorCover(isError: Boolean) {
        // The cover is attached to the fragment's root view; its retry action reloads through the
        // view model.
        InstantCoverView.handleView(view as ViewGroup, isError = isError) {
            viewModel.refresh()
        }
    }

    companion object {
        const val ARG_SECTION_TYPE = "sectionType"
        const val ARG_GENRE_NO = "genreNo"

        /**
         * Keys match the ARG_ constants read in onCreate; title is not set here, so it stays an
         * empty string.
         */
        fun newInstance(sectionType: String, genreNo: String, screenName: String) = NovelGenreFragment().putArgs(
            "sectionType" to sectionType,
            "genreNo" to genreNo,
            "screenName" to screenName
        )
    }
}
