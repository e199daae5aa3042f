/*
 * Shows the viewer's scrap list in a settings panel: one notice row followed by a grid of scrap
 * items. The fragment shares NovelViewerScrapViewModel with its activity, pushes that model's
 * bookmark list into ScrapListAdapter, and sends item and delete taps back to the model. A
 * ConcatAdapter chains ScrapNoticeAdapter before ScrapListAdapter, so the notice comes first. A
 * delete reaches the model only once it reports sync as completed; otherwise a toast is shown.
 */
package com.naver.series.viewer.ui.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.ui.RecyclerViewSingleItemAdapter
import com.naver.series.common.ui.SimpleViewHolder
import com.naver.series.common.widget.extension.setSpanPosition
import com.naver.series.common.widget.recyclerview.BaseListAdapter
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.LayoutViewerScrapListBinding
import com.naver.series.databinding.LayoutViewerScrapListItemBinding
import com.naver.series.databinding.LayoutViewerScrapNoticeBinding
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.autoCleared
import com.naver.series.extension.android.layoutInflater
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.extension.toast
import com.naver.series.locker.LockerActivity
import com.naver.series.viewer.ui.novel.NovelViewerScrapViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ViewerSettingsScrapListFragment : Hilt_ViewerSettingsScrapListFragment() {
    private var binding: LayoutViewerScrapListBinding by autoCleared()

    /**
     * Scoped to the activity, so the activity and any other fragment using activityViewModels get
     * this same instance and its state.
     */
    private val viewModel: NovelViewerScrapViewModel by activityViewModels()
    /**
     * Built once per fragment instance and reused across view recreations, which is why the
     * destroy observer below detaches it from the old RecyclerView.
     */
    private val listAdapter by lazy {
        ScrapListAdapter(this::selectScrap, this::deleteScrap)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Read from resources so it can vary by configuration; the same value feeds both the
        // divider decoration and the GridLayoutManager, keeping dividers aligned with the columns.
        val spanCount = requireContext().resources.getInteger(R.integer.viewer_setting_scrap_list_span_count)
        binding = LayoutViewerScrapListBinding.inflate(inflater, container, false)

        // Needed so LiveData used by binding expressions in the layout updates within the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.recyclerviewerScrapList.run {
            adapter = ConcatAdapter(
                ScrapNoticeAdapter().also { it.setSingleItem(Unit) },
                listAdapter
            )
            addItemDecoration(
                ScrapDividerItemDecoration(
                    context = requireContext(),
                    spanCount = spanCount,
                )
            )
            layoutManager = GridLayoutManager(context, spanCount).also { it.setSpanPosition(0) }
        }
        val recyclerView = binding.recyclerviewerScrapList
        // On view destruction the shared listAdapter is removed from the ConcatAdapter and the
        // adapter is cleared, so a recreated view can put the same listAdapter into a fresh
        // ConcatAdapter.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                (recyclerView.adapter as? ConcatAdapter)?.removeAdapter(listAdapter)
                recyclerView.adapter = null
            }
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBookmarkList()
    }

    /**
     * Tied to viewLifecycleOwner so the observer stops with the view; each emission hands the
     * whole list to submitList.
     */
    private fun observeBookmarkList() = viewModel.bookmarkListLiveData.observe(viewLifecycleOwner) {
        listAdapter.submitList(it)
    }

    private fun selectScrap(scrapItem: ViewerScrap) = viewModel.selectScrap(scrapItem)
    private fun deleteScrap(scrapItem: ViewerScrap) {
        // A null value counts as not synced, the same as false.
        if (viewModel.isSyncCompleted.value == true) {
            viewModel.deleteScrap(scrapItem)
        } else {
            toast(R.string.viewer_scrap_uncompleted_sync)
        }
    }

    class ScrapNoticeAdapter :
        RecyclerViewSingleItemAdapter<Unit, SimpleViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            val binding = LayoutViewerScrapNoticeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // The notice row opens the library's bookmark tab and logs the tap.
            binding.root.setOnClickListener {
                // Opens the bookmark tab of the library
                binding.root.context.run {
                    startActivity(LockerActivity.createBookmarkTabIntent(this))
                }
                NdsEventLogger.eventOnCurrentScreen("goLibraryScrap")
            }
            return SimpleViewHolder(binding.root)
        }

        /**
         * The notice layout takes no data, so binding does nothing.
         */
        override fun onBindItemViewHolder(holder: SimpleViewHolder, item: Unit) = Unit
    }

    class ScrapListAdapter(
        private val onClickScrap: (ViewerScrap) -> Unit,
        private val onClickDeleteScrap: (ViewerScrap) -> Unit
    ) : BaseListAdapter<ViewerScrap, ScrapListAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val layoutInflater = parent.context.layoutInflater
            val binding = LayoutViewerScrapListItemBinding.inflate(layoutInflater, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The item is captured at bind time; both listeners are reset on every bind, so a
            // recycled holder acts on the item it currently shows.
            val item = getItem(position)
            holder.binding.scrapInfo = item

            // A tap logs the event, then passes the item to the fragment's selectScrap.
            holder.binding.root.setOnSingleClickListener {
                NdsEventLogger.eventOnCurrentScreen("bookmarkListItem")
                onClickScrap(item)
            }

            // The delete button logs first, then calls deleteScrap, which may only show the sync
            // toast.
            holder.binding.removeScrap.setOnSingleClickListener {
                NdsEventLogger.eventOnCurrentScreen("bookmarkListDelete")
                onClickDeleteScrap(item)
            }
        }

        class ViewHolder(val binding: LayoutViewerScrapListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle setup.
         */
        fun newInstance() = ViewerSettingsScrapListFragment()
    }
}
