/*
 * Hosts a paged list of daily-free promotion items under a floating tab bar of sub-genres, with a
 * scroll-to-top button and an error cover. The activity-scoped PromotionHomeViewModel supplies the
 * paged list, network state and sub-menu data, and a tab pick writes back into its subGenreNo. The
 * activity-scoped ContentsHomeStateViewModel can carry a genre number that selects a tab and is
 * then cleared. View-bound objects are built in onCreateView, wired in onViewCreated and released
 * in onDestroyView, and tab position, list state, scroll offset and sub-menu anchor are saved
 * across recreation.
 */
package com.naver.series.home.common.promotion

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.naver.series.common.PromotionHomeViewModelFactory
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ndsapp.ScreenNameAware
import com.naver.series.common.widget.FloatingSubMenu
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.databinding.FragmentWithSubMenuBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.putArgs
import com.naver.series.extension.toastNetworkError
import com.naver.series.footer.FooterViewModel
import com.naver.series.home.common.ContentsHomeStateViewModel
import com.naver.series.home.common.TopScroller
import com.naver.series.home.common.promotion.model.PromotionHomeItem
import com.naver.series.home.model.Genre
import com.naver.series.repository.remote.model.Status
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

const val LIST_STATE = "LIST_STATE"
const val LIST_SCROLL_Y = "LIST_SCROLL_Y"
const val TAB_POSITION = "TAB_POSITION"
const val STATE_SUBMENU_ANCHOR_POSITION = "submenu_anchor_position"

@AndroidEntryPoint
open class DailyFreeHomeFragment : Hilt_DailyFreeHomeFragment(), ScreenNameAware {
    /**
     * Reads the value stored by newInstance; null when the fragment was made without it.
     */
    override fun getScreenName(): String? {
        return arguments?.getString("screenName")
    }

    private var binding: FragmentWithSubMenuBinding? = null

    protected var adapter: DailyFreeHomeViewAdapter? = null
        private set

    protected var subMenu: FloatingSubMenu? = null
        private set

    protected lateinit var viewModel: PromotionHomeViewModel
    private lateinit var footerViewModel: FooterViewModel
    private lateinit var contentsHomeStateViewModel: ContentsHomeStateViewModel

    private var tabLayout: TabLayout? = null
    private var scrollRestored = false
    /**
     * Resolved on first use, which is in onCreate, so the argument is read only once.
     */
    private val serviceTypeLazy = lazy {
        ServiceType.getType(arguments?.getString("serviceType"))
    }
    private val serviceType by serviceTypeLazy

    /**
     * Adds one tab per sub-genre, tagged with its genreNo, and selects the tab at the given index;
     * the listener logs the genre type and pushes the tab's genre number to the view model. Open
     * so subclasses can build the tabs another way; returns null when there is no sub-menu.
     */
    protected open fun buildSubMenus(subMenus: PromotionHomeItem.GenreList, selection: Int): TabLayout? {
        return subMenu?.build(
            subMenus.subGenreList,
            { subMenu: TabLayout, i: Int, genre: Genre ->
                binding?.subMenu?.subTabLayout?.newTab()?.apply {
                    text = genre.genreName
                    tag = genre.genreNo
                }?.let {
                    subMenu.addTab(it, i == selection)
                }
            },
            { tab: TabLayout.Tab ->
                Timber.d("onSelected Tab Menu ${tab.tag}")
                // Any failure while looking up the genre or logging is swallowed, so tab selection
                // still goes on to update the view model.
                runCatching {
                    NdsApp.eventOnCurrentScreen("cat${subMenus.subGenreList[tab.position].genreType}")
                }
                with(viewModel.subGenreNo) {
                    // Writes only on change, so reselecting the current genre does not re-emit the
                    // same value to observers.
                    if (value != tab.tag as Int) {
                        value = tab.tag as Int?
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so fragments there share one instance; the factory's service
        // type applies only when the instance is first created.
        viewModel = ViewModelProvider(
            requireActivity(),
            PromotionHomeViewModelFactory(serviceType)
        ).get(PromotionHomeViewModel::class.java)

        footerViewModel = ViewModelProvider(this).get(FooterViewModel::class.java)

        contentsHomeStateViewModel = ViewModelProvider(requireActivity())
            .get(ContentsHomeStateViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentWithSubMenuBinding.inflate(inflater, container, false).apply {
            // The floating sub-menu and adapter are tied to this view and are rebuilt each time
            // the view is recreated.
            this@DailyFreeHomeFragment.subMenu = FloatingSubMenu(homeRecyclerView, subMenu.root)
            adapter = DailyFreeHomeViewAdapter(
                viewLifecycleOwner,
                viewModel,
                serviceType,
                footerViewModel.footerUrls,
                footerViewModel::getCompanyName,
                footerViewModel::getBusinessInfo,
                footerViewModel::isExpanded,
                footerViewModel::updateExpansionState
            )
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so every reference into the old view hierarchy is
        // dropped here.
        adapter = null
        subMenu = null
        tabLayout = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        NdsApp.site(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            // Defaults when the view or tabs are gone: tab 0, scroll 0 and anchor -1.
            putInt(TAB_POSITION, tabLayout?.selectedTabPosition ?: 0)
            putParcelable(LIST_STATE, binding?.homeRecyclerView?.layoutManager?.onSaveInstanceState())
            putInt(LIST_SCROLL_Y, binding?.homeRecyclerView?.computeVerticalScrollOffset() ?: 0)
            putInt(SUB_MENU_ANCHOR_POSITION, subMenu?.anchorPos ?: -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            homeRecyclerView.adapter = adapter
            // No item animator, so list updates are applied without change animations.
            homeRecyclerView.itemAnimator = null
        }

        // Restores the saved anchor first; the sub-menu observer below may replace it with the
        // anchor from new data.
        subMenu?.setAnchorPos(savedInstanceState?.getInt(SUB_MENU_ANCHOR_POSITION, -1) ?: -1)

        with(viewModel) {
            dailyFreePagedList.observe(viewLifecycleOwner) {
                it?.let {
                    // Restoring in the commit callback gives the layout manager its saved state
                    // only once the items it refers to exist.
                    adapter?.submitList(it) {
                        // 첫 로드에만 복원
                        if (!scrollRestored) {
                            savedInstanceState?.apply {
                                if (binding?.homeRecyclerView == null) {
                                    Timber.w("homeRecyclerView is null")
                                } else {
                                    val state = getParcelable<Parcelable>(LIST_STATE)
                                    binding?.homeRecyclerView?.layoutManager?.onRestoreInstanceState(state)
                                }
                            }
                            // Set even when there is no saved state, so the restore runs at most
                            // once per fragment instance.
                            scrollRestored = true
                        }
                    }
                }
            }

            networkState.observe(viewLifecycleOwner) {
                val list = adapter?.currentList
                // A failure with no items shows the retry cover, and any non-failed status hides
                // it. A failure while items are shown only toasts, keeping the list visible. For
                // example, FAILED with 30 items loaded goes to the toast.
                if (list.isNullOrEmpty() || it.status != Status.FAILED) {
                    showErrorCover(it.status == Status.FAILED)
                } else {
                    toastNetworkError()
                }
            }

            subMenuData.observe(viewLifecycleOwner) {
                // Tabs are built once per view; later sub-menu emissions are ignored while
                // tabLayout is set.
                if (tabLayout == null) {
                    // A pending genre request wins over the saved tab position. A genre not in the
                    // list gives -1 from indexOfFirst, which falls back to tab 0.
                    val selectedPosition = if (contentsHomeStateViewModel.dailyFreeTabGenreNo.value != null) {
                        it.second.subGenreList.indexOfFirst {
                            it.genreNo == contentsHomeStateViewModel.dailyFreeTabGenreNo.value
                        }
                    } else savedInstanceState?.getInt(TAB_POSITION) ?: 0

                    tabLayout = buildSubMenus(it.second, if (selectedPosition > -1) selectedPosition else 0)
                    subMenu?.setAnchorPos(it.first)
                }
            }
        }

        binding?.run {
            // Passes the saved vertical offset, or 0, to the scroll-to-top helper.
            TopScroller(btnScrollTop, homeRecyclerView)
                .bind(savedInstanceState?.getInt(LIST_SCROLL_Y) ?: 0)
        }

        with(contentsHomeStateViewModel) {
            // Selects the tab whose tag equals the requested genre number and clears the request
            // so it acts only once. If no tab matches yet, the request stays and the sub-menu
            // observer uses it as the initial selection.
            dailyFreeTabGenreNo.observe(viewLifecycleOwner) { genreNo ->
                if (genreNo == null) return@observe
                for (i in 0 until (tabLayout?.tabCount ?: 0)) {
                    if (genreNo == tabLayout?.getTabAt(i)?.tag) {
                        tabLayout?.getTabAt(i)?.select()
                        clearDailyFreeSubGenreNo()
                        return@observe
                    }
                }
            }
        }

    }

    private fun showErrorCover(show: Boolean) {
        // The cover is placed in the fragment's root view, and its retry action calls
        // viewModel.refresh.
        InstantCoverView.handleView(view as ViewGroup, show = show) {
            viewModel.refresh()
        }
    }

    companion object {
        private const val TAB_POSITION = "TAB_POSITION"
        private const val LIST_STATE = "LIST_STATE"
        private const val LIST_SCROLL_Y = "LIST_SCROLL_Y"
        private const val SUB_MENU_ANCHOR_POSITION = "submenu_anchor_position"

        /**
         * Stores the keys read back by serviceTypeLazy and getScreenName.
         */
        fun newInstance(serviceType: ServiceType, screenName: String): DailyFreeHomeFragment {
            return DailyFreeHomeFragment().putArgs(
                "serviceType" to serviceType,
                "screenName" to screenName
            )
        }
    }
}
