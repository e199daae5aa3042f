/*
 * Shows the locker's recently opened list and wires it to RecentOpenViewModel's paged list and
 * network state. Each list update refreshes the adapter, the empty-state cover and whether the
 * edit button is enabled. The sort handler writes COMIC, NOVEL or null into sortOption. The edit
 * button passes that same value on as serviceType when it opens RecentOpenEditActivity. The scroll
 * position also goes along, and a shared-element transition is used. Binding and adapter are held
 * only between onCreateView and onDestroyView.
 */
package com.naver.series.locker.recentOpen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ui.startActivityForResultWithTransition
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.databinding.LockerRecentOpenFragmentBinding
import com.naver.series.end.EndActivity
import com.naver.series.extension.toast
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.TopScroller
import com.naver.series.locker.LockerEditTransitionPairs
import com.naver.series.locker.ServiceTypeWithoutEBookSortHandler
import com.naver.series.repository.model.RecentOpenContents
import com.naver.series.repository.remote.model.Status
import com.naver.series.viewer.starter.ViewerStarterViewModel

class RecentOpenFragment : Fragment() {

    private var binding: LockerRecentOpenFragmentBinding? = null
    private var adapter: RecentOpenRecyclerViewAdapter? = null

    private lateinit var viewModel: RecentOpenViewModel
    private lateinit var starterViewModel: ViewerStarterViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so view-bound references are dropped here.
        binding = null
        adapter = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.locker_recent_open_fragment,
            container,
            false
        )
        return binding?.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This can be called before the view exists, so the cover is only updated once the view is
        // there. If the adapter is null, itemCount == 0 is false and the cover is treated as
        // non-empty.
        if (view?.findViewById<FrameLayout>(R.id.coverView) != null) {
            val view = requireView().findViewById<FrameLayout>(R.id.coverView)
            InstantCoverView.handleViewForLocker(view, adapter?.itemCount == 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so other fragments of the same activity share this instance.
        starterViewModel = ViewModelProvider(requireActivity()).get(ViewerStarterViewModel::class.java)

        adapter = RecentOpenRecyclerViewAdapter(requireContext(), starterViewModel) { it: RecentOpenContents ->
            startActivity(EndActivity.createActivityIntent(requireActivity(), it.contentsNo))
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerview_locker_recent_open).adapter =
            adapter

        TopScroller(
            requireView().findViewById(R.id.btn_scroll_top),
            requireView().findViewById(R.id.recyclerview_locker_recent_open)
        ).bind()

        viewModel = ViewModelProvider(this).get(RecentOpenViewModel::class.java).apply {
            modelList.observe(viewLifecycleOwner, Observer {
                adapter!!.submitList(it)
                val coverView =
                    requireView().findViewById<FrameLayout>(R.id.coverView)
                // A null list gives false, so the empty cover is shown only for a list that is
                // actually empty.
                InstantCoverView.handleViewForLocker(coverView, it?.size == 0)
                val editBtn = requireView().findViewById<TextView>(R.id.textview_recent_open_edit)
                // The edit button is disabled only for an empty list; a null list leaves it
                // enabled.
                editBtn.isEnabled = (it == null || it.size != 0)
            })
            // Starts with no filter, the same value the sort handler sets for any type other than
            // COMIC or NOVEL.
            sortOption.value = null
        }

        viewModel.networkStateLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Every non-null state resets offline mode, so a later non-FAILED status turns it
                // off again.
                adapter?.offlineMode = (it.status == Status.FAILED)

                if (it.status == Status.FAILED) {
                    toast(this, getString(R.string.network_fail_toast_message))
                }
            }
        })

        requireView().findViewById<TextView>(R.id.textview_recent_open_edit)
            .setOnClickListener {
                // Stopping the fling first keeps the position captured below from going stale.
                requireView().findViewById<RecyclerView>(R.id.recyclerview_locker_recent_open).stopScroll()
                activity?.let { activity ->
                    val intent = Intent(context, RecentOpenEditActivity::class.java)
                    // Records where the list is scrolled so the edit screen can open at the same
                    // spot. For example, if item 5 is first visible with its top at -40, the
                    // extras carry position 5 and offset -40.
                    activity.findViewById<RecyclerView>(R.id.recyclerview_locker_recent_open).layoutManager?.let { manager ->
                        if (manager is LinearLayoutManager) {
                            val firstVisibileItemPosition = manager.findFirstVisibleItemPosition()
                            if (firstVisibileItemPosition != RecyclerView.NO_POSITION) {
                                intent.putExtra(
                                    "locker_item_position",
                                    firstVisibileItemPosition
                                )
                                intent.putExtra(
                                    "locker_item_offset",
                                    manager.findViewByPosition(
                                        firstVisibileItemPosition
                                    )?.top
                                )

                            }
                        }
                    }
                    // Carries "COMIC", "NOVEL" or null, the current filter, under the serviceType
                    // key.
                    intent.putExtra("serviceType", viewModel.sortOption.value)
                    // The recycler, toolbar and app bar are paired as shared elements for the
                    // transition into the edit screen.
                    startActivityForResultWithTransition(
                        activity,
                        intent,
                        REQUEST_RECENT_OPEN,
                        LockerEditTransitionPairs(
                            activity.findViewById(R.id.recyclerview_locker_recent_open),
                            activity.findViewById(R.id.toolbar_locker),
                            activity.findViewById(R.id.appbar_locker)
                        ).getActivityTransitionOptions(activity)
                    )
                }
            }

        binding?.viewModel = viewModel
        // Updates the sort button label from the chosen state's resource. It then maps the state
        // to a filter name, where any state besides COMIC and NOVEL means no filter.
        binding?.serviceTypeHandler =
            ServiceTypeWithoutEBookSortHandler { sortType: ListOptions.SortTypeUiState ->
                requireView().findViewById<Button>(R.id.btn_sort).text =
                    resources.getString(sortType.labelResId)
                val nameString = when (sortType) {
                    ListOptions.SortTypeUiState.COMIC -> "COMIC"
                    ListOptions.SortTypeUiState.NOVEL -> "NOVEL"
                    else -> null
                }
                viewModel.sortOption.value = nameString
            }
    }

    override fun onStart() {
        super.onStart()

        // Logs the site name each time the fragment starts, including when it returns from the
        // background.
        NdsApp.site("locker_recent")
    }

    companion object {
        /**
         * Request code for launching the edit screen, so its result can be told apart from others.
         */
        const val REQUEST_RECENT_OPEN = 3
    }
}
