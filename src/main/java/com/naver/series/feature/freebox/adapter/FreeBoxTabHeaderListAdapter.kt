/*
 * Builds the header rows of a free box tab. Mini banner, curation, sort filter and hourly free
 * ticket states each get their own view type and holder, and the list is diffed per tab type.
 * Holder callbacks report a position, which the handle functions turn back into the current item
 * before calling the caller's lambdas. Holders that implement ViewHolderStateDelegator keep their
 * state in one Bundle, which is written when they are recycled or when saveState runs and is read
 * back on bind. The attached RecyclerView is remembered between attach and detach, so that visible
 * holders can be found for saving, refreshing and curation updates.
 */
package com.naver.series.feature.freebox.adapter

import android.net.Uri
import com.naver.series.domain.model.analytics.IntegrationLog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.banner.MiniBannerViewHolder
import com.naver.series.common.ui.databinding.ItemMiniBannerBinding
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.core.ui.widget.recyclerview.SimpleViewHolder
import com.naver.series.extension.getLayoutInflater
import com.naver.series.feature.freebox.databinding.ItemFreeBoxItemFilterBinding
import com.naver.series.feature.freebox.databinding.ItemHourlyFreeTicketBinding
import com.naver.series.feature.freebox.uistate.FreeBoxTabData
import com.naver.series.feature.freebox.uistate.FreeBoxTabHeaderUiState
import com.naver.series.feature.freebox.viewholder.CurationViewHolder
import com.naver.series.feature.freebox.viewholder.FreeBoxItemFilterViewHolder
import com.naver.series.feature.freebox.viewholder.HourlyFreeTicketViewHolder
import com.naver.series.navigator.Navigator

/**
 * 무료박스 탭의 헤더 리스트 어댑터
 */
internal class FreeBoxTabHeaderListAdapter(
    adapterState: Bundle?,
    private val freeBoxTabData: FreeBoxTabData,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val navigator: Navigator,
    private val clientLogger: ClientLogger,
    private val onClickInformation: () -> Unit,
    private val onClickMiniBanner: (String, List<IntegrationLog>?) -> Unit,
    private val onClickSortType: (View, FreeBoxTabHeaderUiState.Contents) -> Unit,
    private val onClickTermination: (Long) -> Unit,
    private val onImpressionMiniBanner: (List<IntegrationLog>?) -> Unit,
) : ListAdapter<FreeBoxTabHeaderUiState, RecyclerView.ViewHolder>(
    FreeBoxTabHeaderUiStateDiffCallback(
        tabType = freeBoxTabData.tabType,
    ),
) {
    // ViewHolder별 상태를 보관한다.
    private val adapterState = adapterState ?: Bundle()
    /**
     * Passed to curation holders as isAdultCertified on every bind; change it via
     * setCurationVisible so that visible curation rows are rebound.
     */
    private var curationVisible: Boolean = false
    /**
     * Set only while attached. When it is null, refreshAll, the holder check in setCurationVisible
     * and saveViewHolderStates find no holders.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Each header state class has its own constant, which onCreateViewHolder matches to pick the
     * holder; any other state falls to the default branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FreeBoxTabHeaderUiState.MiniBanner -> 0xc9
            is FreeBoxTabHeaderUiState.Curation -> 0xca
            is FreeBoxTabHeaderUiState.Contents -> 0xcb
            is FreeBoxTabHeaderUiState.HourlyFreeTicket -> 0xcc
            else -> 0xcd
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0xc9 -> {
                MiniBannerViewHolder(
                    binding = ItemMiniBannerBinding.inflate(
                        /* inflater = */ parent.context.getLayoutInflater(),
                        /* parent = */ parent,
                        /* attachToParent = */ false,
                    ),
                    lifecycleScope = lifecycleScope,
                    onClickMiniBanner = ::handleMiniBannerClick,
                    onImpression = ::handleMiniBannerImpression,
                )
            }
            0xca -> {
                CurationViewHolder(
                    context = parent.context,
                    navigator = navigator,
                    clientLogger = clientLogger,
                )
            }
            0xcb -> {
                FreeBoxItemFilterViewHolder(
                    binding = ItemFreeBoxItemFilterBinding.inflate(
                        /* inflater = */ parent.context.getLayoutInflater(),
                        /* parent = */ parent,
                        /* attachToParent = */ false,
                    ),
                    lifecycleScope = lifecycleScope,
                    freeBoxTabData = freeBoxTabData,
                    onClickInformation = onClickInformation,
                    onClickTermination = ::handleTerminationClick,
                    onClickSortMenu = ::handleContentsClick,
                )
            }
            0xcc -> {
                HourlyFreeTicketViewHolder(
                    binding = ItemHourlyFreeTicketBinding.inflate(
                        /* inflater = */ parent.context.getLayoutInflater(),
                        /* parent = */ parent,
                        /* attachToParent = */ false,
                    ),
                )
            }
            else -> {
                SimpleViewHolder(
                    view = parent.context.getLayoutInflater().inflate(viewType, parent, false),
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because the holder was created for this position's view type, which
        // getItemViewType derived from the same item class.
        val item = getItem(position) ?: return

        when (holder) {
            is MiniBannerViewHolder -> {
                val data = (item as FreeBoxTabHeaderUiState.MiniBanner).data
                holder.bindItem(item = data)
            }
            is CurationViewHolder -> {
                holder.bind(
                    uiState = item as FreeBoxTabHeaderUiState.Curation,
                    isAdultCertified = curationVisible,
                )
            }
            is FreeBoxItemFilterViewHolder -> {
                holder.bind(uiState = item as FreeBoxTabHeaderUiState.Contents)
            }
            is HourlyFreeTicketViewHolder -> {
                holder.bindTicketState(uiState = item as FreeBoxTabHeaderUiState.HourlyFreeTicket)
            }
        }

        // A position with no saved state returns before restoreState, so the holder keeps what it
        // just bound.
        if (holder is ViewHolderStateDelegator) {
            holder.restoreState(
                when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    true -> adapterState.getParcelable(position.toString(), ViewHolderState::class.java)
                    else -> {
                        @Suppress("DEPRECATION")
                        adapterState.getParcelable(position.toString()) as? ViewHolderState
                    }
                } ?: return,
            )
        }
    }

    /**
     * Recycled holders already wrote their state in onViewRecycled, so only the attached ones are
     * collected here. The returned Bundle is the adapter's own instance, which is the one passed
     * to the constructor when that was non-null.
     */
    fun saveState(): Bundle {
        saveViewHolderStates()
        return adapterState
    }

    fun refreshAll() {
        // findViewHolderForAdapterPosition yields null for rows that are not laid out, so only
        // on-screen holders implementing ViewHolderRefreshDelegator refresh. With no RecyclerView,
        // nothing happens.
        for (position in 0 until itemCount) {
            (recyclerView?.findViewHolderForAdapterPosition(position) as? ViewHolderRefreshDelegator)?.refresh()
        }
    }

    fun setCurationVisible(value: Boolean) {
        // Same-value calls return early so that no curation row is rebound needlessly.
        if (curationVisible == value) return
        curationVisible = value

        // Only on-screen curation positions are notified; an off-screen curation row picks up the
        // new value in onBindViewHolder when it is bound later. For example, with [MiniBanner,
        // Curation, Contents] and the curation row visible, only position 1 gets
        // notifyItemChanged.
        currentList.withIndex()
            .filter { (it.value is FreeBoxTabHeaderUiState.Curation) }

            // 현재 화면에 보여지는 Holder만 상태를 갱신한다.
            .filter { (position, _) -> recyclerView?.findViewHolderForAdapterPosition(position) is CurationViewHolder }
            .forEach { (position, _) -> notifyItemChanged(position) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        // 재활용되는 ViewHolder 상태를 저장한다.
        val viewHolderStateDelegator = holder as? ViewHolderStateDelegator ?: return
        adapterState.putParcelable(viewHolderStateDelegator.key, viewHolderStateDelegator.saveState())
    }

    /**
     * Each handler re-reads the item at the reported position and drops the event when it is not
     * the expected state class, for example after the list has changed.
     */
    private fun handleMiniBannerClick(position: Int) {
        val data = (getItem(position) as? FreeBoxTabHeaderUiState.MiniBanner)?.data ?: return
        onClickMiniBanner(data.deeplink, data.integrationLogList)
    }

    private fun handleMiniBannerImpression(position: Int) {
        val banner = (getItem(position) as? FreeBoxTabHeaderUiState.MiniBanner) ?: return
        onImpressionMiniBanner(banner.data.integrationLogList)
    }

    private fun handleTerminationClick(position: Int) {
        onClickTermination((getItem(position) as? FreeBoxTabHeaderUiState.Contents)?.id ?: return)
    }

    private fun handleContentsClick(view: View, position: Int) {
        onClickSortType(view, (getItem(position) as? FreeBoxTabHeaderUiState.Contents) ?: return)
    }

    private fun saveViewHolderStates() {
        // Holders are found through the RecyclerView's current child views; a child whose holder
        // is not a ViewHolderStateDelegator is skipped.
        recyclerView?.children?.forEach { child ->
            val holder = recyclerView?.findContainingViewHolder(child) as? ViewHolderStateDelegator ?: return@forEach
            adapterState.putParcelable(holder.key, holder.saveState())
        }
    }

    companion object
}
