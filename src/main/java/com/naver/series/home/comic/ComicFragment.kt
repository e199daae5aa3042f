/*
 * Shows a paged list of comic content for one category taken from the fragment arguments, under a
 * floating genre tab sub-menu. onCreateView builds the binding, the category's view model and the
 * list adapter, which also gets the footer view model's callbacks. onViewCreated must run after
 * that, because its observers use those fields: the paged list feeds the adapter, network state
 * shows a cover or a toast, and sub-menu data builds the tabs once. Picking a tab writes its genre
 * number back into the view model's subGenreNo. onSaveInstanceState stores the tab, list state,
 * scroll offset and anchor, and onViewCreated reads them back.
 */
package com.naver.series.home.comic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ndsapp.ScreenNameAware
import com.naver.series.common.widget.FloatingSubMenu
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.databinding.FragmentWithSubMenuBinding
import com.naver.series.extension.autoCleared
import com.naver.series.extension.putArgs
import com.naver.series.extension.toastNetworkError
import com.naver.series.footer.FooterViewModel
import com.naver.series.home.common.TopScroller
import com.naver.series.home.model.Genre
import com.naver.series.home.novel.webnovel.ContentsPagedListAdapter
import com.naver.series.repository.remote.model.Status
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class ComicFragment : Hilt_ComicFragment(), ScreenNameAware {
    @Inject
    lateinit var comicContentsViewModelFactoryBuilder: ComicContentsViewModel.Factory.Builder

    /**
     * Resolved on first use from the enum name that createInstance stores under KEY_CATEGORY.
     */
    private val category by lazy { ComicCategory.getType(arguments?.getString(KEY_CATEGORY)) }
    private lateinit var viewModel: ComicContentsViewModel
    private var tabLayout: TabLayout? = null
    private var binding by autoCleared<FragmentWithSubMenuBinding>()
    private var subMenu by autoCleared<FloatingSubMenu>()
    private var adapter by autoCleared<ContentsPagedListAdapter>()
    /**
     * Set after the first list submission and never reset, so a later view recreated in the same
     * fragment instance does not restore the list state again.
     */
    private var scrollRestored = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWithSubMenuBinding.inflate(inflater, container, false)
        subMenu = FloatingSubMenu(binding.homeRecyclerView, binding.subMenu.root)

        // ViewModelProvider reuses an existing instance scoped to this fragment, so the factory
        // built for the category is only used when the view model is first created.
        viewModel = ViewModelProvider(
            this,
            comicContentsViewModelFactoryBuilder.create(category)
        )[ComicContentsViewModel::class.java]
        val footerViewModel = ViewModelProvider(this)[FooterViewModel::class.java]
        adapter = ContentsPagedListAdapter(
            requireActivity(),
            viewLifecycleOwner,
            viewModel,
            category,
            footerViewModel.footerUrls,
            footerViewModel::getCompanyName,
            footerViewModel::getBusinessInfo,
            footerViewModel::isExpanded,
            footerViewModel::updateExpansionState
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subMenuData observer only builds tabs while this is null, so clearing it lets the
        // next view build its own tabs.
        tabLayout = null
    }

    override fun onResume() {
        super.onResume()
        NdsApp.site(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved even when there is no view, falling back to the first tab.
        outState.putInt("TAB_POSITION", tabLayout?.selectedTabPosition ?: 0)
        // binding and subMenu are auto-cleared and only usable while a view exists, so the list
        // and anchor values are skipped without one.
        if (view == null) return
        outState.putParcelable("LIST_STATE", binding.homeRecyclerView.layoutManager?.onSaveInstanceState())
        outState.putInt("LIST_SCROLL_Y", binding.homeRecyclerView.computeVerticalScrollOffset())
        outState.putInt("submenu_anchor_position", subMenu.anchorPos)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.homeRecyclerView.itemAnimator = null
        binding.homeRecyclerView.adapter = adapter

        // -1 when there is no saved state or no stored anchor.
        subMenu.anchorPos = savedInstanceState?.getInt("submenu_anchor_position", -1) ?: -1

        viewModel.homePagedList.observe(viewLifecycleOwner, { pagedList ->
            adapter.submitList(pagedList) {
                // Restore the saved list position only once, after the first list is shown
                if (!scrollRestored) {
                    // Uses the bundle passed to onViewCreated, so this only restores when the
                    // fragment is being recreated.
                    savedInstanceState?.run {
                        binding.homeRecyclerView.layoutManager?.onRestoreInstanceState(
                            getParcelable("LIST_STATE")
                        )
                    }
                    scrollRestored = true
                }
            }
        })

        viewModel.networkState.observe(viewLifecycleOwner, { state ->
            if (!adapter.currentList.isNullOrEmpty() && state.status == Status.FAILED) {
                toastNetworkError()
            } else {
                setNetworkErrorVisible(state.status == Status.FAILED)
            }
        })


        viewModel.subMenuData.observe(viewLifecycleOwner, {
            if (tabLayout == null) {
                // A selected sub-genre wins over the saved tab. For genres 10, 20 and 30,
                // subGenreNo 20 gives index 1, and an unknown 40 gives -1, which coerceAtLeast
                // turns into the first tab.
                val tabPosition =
                    if (viewModel.subGenreNo.value != null) {
                        it.second.data.indexOfFirst { genre -> genre.genreNo == viewModel.subGenreNo.value }
                    } else {
                        savedInstanceState?.getInt("TAB_POSITION") ?: 0
                    }
                tabLayout = buildSubMenus(it.second.data, tabPosition.coerceAtLeast(0))
                // The pair's first value is the anchor position and the second holds the genre
                // list.
                subMenu.anchorPos = it.first
            }
        })

        // Starts the scroll-to-top button from the saved offset, or 0 on a fresh start.
        TopScroller(binding.btnScrollTop, binding.homeRecyclerView)
            .bind(savedInstanceState?.getInt("LIST_SCROLL_Y") ?: 0)
    }

    private fun buildSubMenus(subMenus: List<Genre>, tabPosition: Int): TabLayout {
        // The first lambda adds one tab per genre and selects only the one at tabPosition. The
        // second handles tab selection.
        return subMenu.build(subMenus, { tabLayout, pos, genre ->
            tabLayout.addTab(
                tabLayout.newTab().apply {
                    text = genre.genreName
                    tag = genre.genreNo
                },
                pos == tabPosition
            )
        }, { tab: TabLayout.Tab ->
            Timber.d("onSelected Tab Menu ${tab.tag}")
            // runCatching keeps a failed lookup or logging call from stopping the genre update
            // below.
            runCatching { NdsApp.eventOnCurrentScreen("cat" + subMenus[tab.position].genreType) }

            // The tag is the genreNo set at 139. Writing only when it differs keeps observers from
            // getting the same value again.
            if (viewModel.subGenreNo.value != tab.tag as Int) {
                viewModel.subGenreNo.value = tab.tag as Int
            }
        })
    }

    private fun setNetworkErrorVisible(show: Boolean) {
        // The retry action on the cover reloads the content through the view model.
        InstantCoverView.handleView(view as ViewGroup, show = show) { viewModel.refresh() }
    }

    /**
     * Read from the arguments set by createInstance. It is null when there are no arguments.
     */
    override val screenName: String?
        get() = arguments?.getString(KEY_SCREEN_NAME)

    companion object {
        private const val KEY_CATEGORY = "category"
        private const val KEY_SCREEN_NAME = "screenName"

        fun newWebToonFragmentInstance(screenName: String) =
            createInstance(ComicCategory.WEBTOON, screenName)

        fun newNewlyComicFragmentInstance(screenName: String) =
            createInstance(ComicCategory.NEW, screenName)

        fun newTerminatedComicFragmentInstance(screenName: String) =
            createInstance(ComicCategory.TERMINATION, screenName)

        private fun createInstance(category: ComicCategory, screenName: String) =
            ComicFragment().putArgs(KEY_CATEGORY to category.name, KEY_SCREEN_NAME to screenName)
    }
}
