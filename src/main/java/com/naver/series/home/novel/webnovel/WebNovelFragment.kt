/*
 * Shows the web novel home as a paged RecyclerView with a floating genre tab bar, using view
 * models shared across the activity. Paged lists, network states and sub-menu data arrive through
 * LiveData and are rendered here. Tab selections are written back into `subGenreNo`. Across
 * recreation, the scroll position, layout state, anchor and selected tab are saved into the bundle
 * and restored once.
 */
package com.naver.series.home.novel.webnovel

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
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
import com.naver.series.home.common.ContentsHomeStateViewModel
import com.naver.series.home.common.TopScroller
import com.naver.series.home.model.Genre
import com.naver.series.repository.remote.model.Status
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * These names match the bundle keys, which the code below writes as string literals.
 */
const val LIST_SCROLL_Y = "LIST_SCROLL_Y"
const val LIST_STATE = "LIST_STATE"
const val STATE_SUBMENU_ANCHOR_POSITION = "submenu_anchor_position"
const val TAB_POSITION = "TAB_POSITION"

@AndroidEntryPoint
class WebNovelFragment : Hilt_WebNovelFragment(), ScreenNameAware {

    /**
     * Both are scoped to the activity, so their state outlives this fragment's view and is shared
     * with anything else in the same activity.
     */
    private lateinit var contentsViewModel: WebNovelContentsViewModel
    private lateinit var stateViewModel: ContentsHomeStateViewModel

    private var binding: FragmentWithSubMenuBinding by autoCleared()
    private var adapter: ContentsPagedListAdapter by autoCleared()
    private var subMenu: FloatingSubMenu by autoCleared()
    /**
     * Non-null after the tabs are built; it is cleared when the view is destroyed, so a new view
     * builds its tabs again.
     */
    private var subMenuTabLayout: TabLayout? = null
    /**
     * Stays true for the life of this fragment instance once the first list has been submitted, so
     * the saved layout state is applied only once.
     */
    private var listStateRestored: Boolean = false

    override val screenName: String?
        get() = arguments?.getString("screenName")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        contentsViewModel = ViewModelProvider(requireActivity()).get(
            WebNovelContentsViewModel::class.java)
        stateViewModel = ViewModelProvider(requireActivity()).get(
            ContentsHomeStateViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Timber.tag("WebNovelFragment")
        binding = FragmentWithSubMenuBinding.inflate(inflater, container, false)

        subMenu = FloatingSubMenu(binding.homeRecyclerView, binding.subMenu.root)

        val footerViewModel = ViewModelProvider(this).get(FooterViewModel::class.java)

        adapter = ContentsPagedListAdapter(
            requireActivity(),
            this,
            contentsViewModel,
            null,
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
        subMenuTabLayout = null
    }

    override fun onResume() {
        super.onResume()

        NdsApp.site(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved before the view check, so the tab index is stored even when no view exists; the
        // remaining values need `binding`.
        outState.putInt("TAB_POSITION", subMenuTabLayout?.selectedTabPosition ?: 0)
        if (view == null) return
        outState.putParcelable("LIST_STATE", binding.homeRecyclerView.layoutManager?.onSaveInstanceState())
        outState.putInt("LIST_SCROLL_Y", binding.homeRecyclerView.computeVerticalScrollOffset())
        outState.putInt("submenu_anchor_position", subMenu.anchorPos)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.homeRecyclerView.run {
            // Without an animator, swapping paged lists does not animate items.
            itemAnimator = null
            adapter = this@WebNovelFragment.adapter
        }

        subMenu.anchorPos = savedInstanceState?.getInt("submenu_anchor_position", RecyclerView.NO_POSITION)
            ?: RecyclerView.NO_POSITION

        contentsViewModel.homePagedList.observe(viewLifecycleOwner) {
            // The layout state is restored in the commit callback, after the items exist, so the
            // layout manager has rows to scroll to.
            adapter.submitList(it) {
                if (!listStateRestored) {
                    savedInstanceState?.let {
                        binding.homeRecyclerView.layoutManager?.onRestoreInstanceState(it.getParcelable<Parcelable>("LIST_STATE"))
                    }

                    listStateRestored = true
                }
            }
        }

        contentsViewModel.networkState.observe(viewLifecycleOwner) {
            // True when the adapter already holds items; a failure then only shows a toast, and
            // otherwise the full-view error cover is shown or hidden.
            val noItems = !adapter.currentList.isNullOrEmpty()

            when {
                noItems && it?.status == Status.FAILED -> {
                    toastNetworkError()
                }
                else -> {
                    showNetworkError(it?.status == Status.FAILED)
                }
            }
        }

        contentsViewModel.genreNetworkState.observe(viewLifecycleOwner) {
            showNetworkError(it?.status == Status.FAILED)
        }

        contentsViewModel.subMenuData.observe(viewLifecycleOwner) {
            // Only the first delivery builds tabs; later deliveries for the same view are ignored.
            if (subMenuTabLayout != null) return@observe

            val genreList = it.second

            // Selection comes from the index of the current `subGenreNo`, then the saved tab, then
            // 0. A `subGenreNo` that is not in the list gives -1, which becomes 0 below.
            val initPosition = (contentsViewModel.subGenreNo.value)?.let {
                genreList.data.indexOfFirst {
                    it.genreNo == contentsViewModel.subGenreNo.value
                }
            } ?: savedInstanceState?.getInt("TAB_POSITION") ?: 0

            subMenuTabLayout = buildSubMenus(
                genreList.data,
                selection = initPosition.takeIf { it > -1 } ?: 0
            )

            // The anchor is the genre row's index from the data source: 1 after a banner row, 0
            // without.
            subMenu.anchorPos = it.first
        }

        // With an empty list, `firstOrNull` yields null and `subGenreNo` is cleared.
        contentsViewModel.genreList.observe(viewLifecycleOwner) {
            it?.run {
                // 기본값으로 첫번째 소분류를 지정해준다.
                contentsViewModel.subGenreNo.value = this.firstOrNull()?.genreNo
            }
        }

        // The saved scroll offset is restored here; it defaults to 0.
        TopScroller(binding.btnScrollTop, binding.homeRecyclerView).bind(
            savedInstanceState?.getInt("LIST_SCROLL_Y") ?: 0
        )
    }

    private fun showNetworkError(show: Boolean) {
        // The cover's retry action refreshes the contents view model.
        InstantCoverView.handleView(
            view as ViewGroup,
            show = show) {
            contentsViewModel.refresh()
        }
    }

    /**
     * Each tab stores its `genreNo` in `tag`; the selection handler reads it back to update the
     * view model.
     */
    private fun buildSubMenus(subMenus: List<Genre>, selection: Int): TabLayout {
        return subMenu.build(subMenus, { tabLayout, i, item ->
            tabLayout.addTab(
                binding.subMenu.subTabLayout.newTab().apply {
                    text = item.genreName
                    tag = item.genreNo
                },
                i == selection)
        }, {
            Timber.d("onSelected Tab Menu ${it.tag}")

            // Any failure while sending the event, including an index outside `subMenus`, is
            // swallowed so that the selection still proceeds.
            runCatching {
                NdsApp.eventOnCurrentScreen("cat${subMenus[it.position].genreType}")
            }
            contentsViewModel.run {
                // 선택된 소분류가 바뀐 경우에만 갱신
                if(subGenreNo.value != it.tag as Int) {
                    subGenreNo.value = it.tag as Int
                }
                // Set on every tab selection, including reselecting the current genre.
                webNovelBestLeagueCollapse = true
            }

        })
    }

    companion object {
        /**
         * The screen name is stored in the arguments, where the `screenName` getter reads it.
         */
        fun newInstance(screenName: String) =
            WebNovelFragment().putArgs("screenName" to screenName)
    }
}
