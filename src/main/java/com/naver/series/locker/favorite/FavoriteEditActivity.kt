/*
 * Shows the favorites list in edit mode. It reads the service and sort choices from the launching
 * intent, builds the view model from them, and fills a RecyclerView through the nested paged
 * adapter. Four view-model streams drive the screen: new pages go to the adapter and then the
 * scroll position is restored, a failed network state opens a confirm dialog, a toggled position
 * refreshes that one row and the delete button, and any delete response closes the screen. One
 * presenter is shared by the page binding and every row binding.
 */
package com.naver.series.locker.favorite

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.naver.series.R
import com.naver.series.core.network.model.response.EmptyResponse
import com.naver.series.databinding.ActivityFavoriteEditBinding
import com.naver.series.databinding.ContentsItemLockerFavoriteEditBinding
import com.naver.series.extension.showConfirmDialog
import com.naver.series.home.common.ListOptions
import com.naver.series.home.model.FavoriteItem
import com.naver.series.locker.presenter.FavoriteEditViewPresenter
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.repository.remote.model.Status
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavoriteEditActivity : Hilt_FavoriteEditActivity() {
    private lateinit var binding: ActivityFavoriteEditBinding
    private lateinit var viewModel: FavoriteEditViewModel
    lateinit var adapter: FavoriteEditAdapter

    companion object {
        const val EXTRA_SERVICE_TYPE = "serviceType"
        const val EXTRA_SORT_TYPE = "sortType"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite_edit)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbarHome)

        // A missing extra falls back to the default, but a string that matches no constant name
        // makes valueOf throw IllegalArgumentException.
        val serviceType = intent.getStringExtra(EXTRA_SERVICE_TYPE)?.let {
            ListOptions.SortTypeUiState.valueOf(it)
        } ?: ListOptions.ServiceTypeOption.defaultSort
        val sortType = intent.getStringExtra(EXTRA_SORT_TYPE)?.let {
            ListOptions.SortTypeUiState.valueOf(it)
        } ?: ListOptions.LockerFavoriteSort.defaultSort

        // The factory is only used when no view model exists yet for this activity, so after a
        // configuration change the existing instance keeps the types it was first built with.
        val factory = FavoriteEditViewModel.Factory(serviceType.name, sortType.name)
        viewModel = ViewModelProvider(this, factory).get(FavoriteEditViewModel::class.java)

        val presenter = FavoriteEditViewPresenter(
            binding,
            viewModel
        )
        adapter = FavoriteEditAdapter(
            this,
            presenter
        )
        binding.recyclerviewLockerFavoriteEdit.adapter = adapter
        (binding.recyclerviewLockerFavoriteEdit.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // These fields only record the choices, because the fetch itself uses the strings given to
        // the factory.
        viewModel.sortServiceType = serviceType
        viewModel.sortOrderType = sortType
        viewModel.favoriteListLiveData.observe(this, ::onListChanged)
        viewModel.networkState.observe(this, ::showNetworkError)
        viewModel.changePosition().observe(this) { onChangePosition(presenter, it) }
        viewModel.responseLiveData.observe(this, ::onDeleteResponse)
    }

    private fun onListChanged(list: PagedList<FavoriteItem>) {
        adapter.submitList(list)
        with(binding.recyclerviewLockerFavoriteEdit) {
            // Posting waits until the submitted list has been laid out. The scroll target comes
            // from the intent, so every new list jumps back to the position the screen was opened
            // with.
            this.post {
                restoreScrollPosition(this)
            }
        }
    }

    /**
     * With no LinearLayoutManager the safe cast yields null and nothing scrolls; missing extras
     * give position 0 and offset 0, which is the top.
     */
    private fun restoreScrollPosition(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            intent.getIntExtra("locker_item_position", 0),
            intent.getIntExtra("locker_item_offset", 0)
        )
    }

    private fun showNetworkError(state: NetworkState) {
        if (state.status == Status.FAILED) showConfirmDialog(
            AlertDialog.Builder(this),
            R.string.network_fail_toast_message
        )
    }

    /**
     * A null position is ignored; otherwise only that row is rebound and the delete button state
     * is recomputed.
     */
    private fun onChangePosition(presenter: FavoriteEditViewPresenter, position: Int?) {
        position?.let {
            adapter.notifyItemChanged(it)
            presenter.updateDeleteButtonUI()
        }
    }


    /**
     * The view model also posts null when the request fails, so this path still returns RESULT_OK
     * and finishes.
     */
    private fun onDeleteResponse(response: EmptyResponse?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    class FavoriteEditAdapter(
        context: Context,
        private val presenter: FavoriteEditViewPresenter
    ) :
        PagedListAdapter<FavoriteItem, FavoriteEditItemViewHolder>(
            SearchResultDiffCallback()
        ) {
        private var inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onBindViewHolder(holder: FavoriteEditItemViewHolder, position: Int) {
            // getItem can return null for a paged placeholder, and the row binding then receives a
            // null favorite.
            getItem(position).also { favorite ->
                holder.dataBinding.apply {
                    this.favorite = favorite
                    // The position is stored in the binding at bind time, so it is only as current
                    // as the last bind of this row.
                    this.itemPosition = position
                    this.presenter = this@FavoriteEditAdapter.presenter
                }.executePendingBindings()
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): FavoriteEditItemViewHolder {
            return FavoriteEditItemViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.contents_item_locker_favorite_edit,
                    parent,
                    false
                )
            )
        }
    }

    class FavoriteEditItemViewHolder(
        private val binding: ContentsItemLockerFavoriteEditBinding

    ) : RecyclerView.ViewHolder(binding.root) {
        val dataBinding: ContentsItemLockerFavoriteEditBinding
            get() = binding
    }

    /**
     * Rows count as the same item when their contentsNo values match, so two items whose data is
     * null also match; content equality uses FavoriteItem's equals.
     */
    class SearchResultDiffCallback : DiffUtil.ItemCallback<FavoriteItem>() {
        override fun areItemsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
            return oldItem.data?.contentsNo == newItem.data?.contentsNo
        }

        override fun areContentsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
            return oldItem == newItem
        }
    }
}
