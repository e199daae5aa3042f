/*
 * Binds a ranking panel that holds a primary list and a secondary list the user can expand or
 * collapse. Both lists are fed from uiState.primarySecondaryItems. The secondary list's
 * submit-commit callback calls refreshExpansionState, so the expansion controls follow the
 * secondary list's committed size. The expanded flag and current tab id are stored on the bound
 * RankingContentsListUiState, so they outlive rebinding of this holder. Until bind runs, uiState
 * is null and every click listener does nothing.
 */
package com.naver.series.recommend.viewholder.ranking

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.menu.PopupMenuHelper
import com.naver.series.core.ui.widget.recyclerview.LimitedCountDivider
import com.naver.series.databinding.RankingContentsListBinding
import com.naver.series.extension.getIntResource
import com.naver.series.recommend.ui.RankingContentsListUiState
import com.naver.series.recommend.ui.RankingGroupType

class RankingContentsVH(
    private val binding: RankingContentsListBinding,
    @DimenRes private val bottomMarginResId: Int,
    loadImage: (ImageView, uri: String, enabled: Boolean) -> Unit,
    private val onClickMore: (View, RankingContentsListUiState, ) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by bind. Click handlers and the adapters' NDS lambdas read it lazily, so they
     * always see the most recently bound state.
     */
    private var uiState: RankingContentsListUiState? = null

    // Falls back to an empty NDS model when no ui state is bound yet
    private val primaryAdapter = RankingItemAdapter(true, loadImage) {
        uiState?.primaryRankingNdsModel ?: NdsEventModel(null, "")
    }
    private val secondaryAdapter = RankingItemAdapter(true, loadImage) {
        uiState?.secondaryRankingNdsModel ?: NdsEventModel(null, "")
    }

    /**
     * One decoration instance is added to both lists. Its count is one less than the
     * home_ranking_primary_items integer, so 5 gives 4.
     */
    private val divider = LimitedCountDivider(
        itemView.context,
        R.drawable.divider_home_ranking,
        itemView.context.getIntResource(R.integer.home_ranking_primary_items) - 1
    )

    /**
     * The bottom margin applies only if the root already has MarginLayoutParams. Otherwise the
     * safe cast yields null and the margin is left unchanged.
     */
    init {
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            itemView.resources.getDimensionPixelSize(bottomMarginResId)

        binding.rankingRecyclerView1.run {
            adapter = primaryAdapter
            addItemDecoration(divider)
        }

        binding.rankingRecyclerView2.run {
            adapter = secondaryAdapter
            addItemDecoration(divider)
        }

        // Nullable bindings such as layoutExpansion exist only in some layout variants. The toggle
        // is stored on the ui state and then reflected in the views. The NDS event fires only when
        // the state carries an expansion model.
        binding.layoutExpansion?.setOnClickListener {
            uiState?.run {
                expanded = !expanded
                refreshExpansionState()
            }
            uiState?.expansionNdsModel?.run { NdsEventLogger.eventOnCurrentScreen(this) }
        }

        // The popup lists the titles of rankingGroupTypes. Picking index i stores that type's id
        // as the current tab, relabels the button and resubmits both lists.
        binding.groupFilterButton.setOnClickListener { anchor ->
            uiState?.run {
                rankingGroupTypes?.run {
                    PopupMenuHelper.attachPopupMenu(
                        anchor,
                        map(RankingGroupType::title),
                        Gravity.START
                    ) { index ->
                        uiState?.currentRankingContentTabId = this[index].id
                        binding.groupFilterButton.text = this[index].title

                        updateRankingLists()

                        uiState?.currentNdsServiceID?.run { NdsEventLogger.eventOnCurrentScreen(this) }
                    }
                }
            }
        }
    }

    /**
     * Does nothing if uiState or its pair is null. Expansion is refreshed only in the secondary
     * submit callback, which runs after the diff commits, so itemCount already reflects the new
     * list.
     */
    internal fun updateRankingLists() {
        uiState?.run {
            primarySecondaryItems?.run {
                primaryAdapter.submitList(first)
                secondaryAdapter.submitList(second) {
                    refreshExpansionState()
                }
            }
        }
    }

    private fun setContainerRecyclerview2Visible(isItemValid: Boolean) {
        // INVISIBLE rather than GONE keeps the container's space in the layout when there is no
        // secondary item.
        binding.containerRecyclerview2?.visibility = if (!isItemValid) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshExpansionState() {
        val isExpansionValid = secondaryAdapter.itemCount > 0
        // With 0 secondary items, expansion is invalid and the list is collapsed whatever
        // uiState.expanded says. With 3 items and expanded true, the list is shown.
        val isExpanded = isExpansionValid && (uiState?.expanded ?: false)
        updateExpansionViews(isExpansionValid, isExpanded)
        setContainerRecyclerview2Visible(isExpansionValid)
    }

    private fun updateExpansionViews(isExpansionValid: Boolean, isExpanded: Boolean) {
        // Clears the stored flag so that a list which emptied does not reopen expanded when items
        // come back.
        if (!isExpansionValid) {
            uiState?.expanded = false
        }

        binding.layoutExpansion?.run {
            binding.layoutExpansion?.isEnabled = isExpansionValid
        }

        // GONE collapses the secondary list and its divider entirely, while the outer container
        // keeps its INVISIBLE or VISIBLE state.
        binding.rankingRecyclerView2WithDivider?.run {
            visibility = if (isExpanded) View.VISIBLE else View.GONE
        }

        // The label and checked state both follow isExpanded: the collapse string when open, the
        // more string when closed.
        val textId = (if (isExpanded) R.string.collapse else R.string.more)
        binding.expansionText?.run {
            setText(textId)
            isChecked = isExpanded
        }
    }

    private fun updateTitle(title: String, isGroupFilterVisible: Boolean) {
        binding.titleText.text = title

        // With the group filter visible, the barrier references no views. Otherwise it references
        // only the more button.
        binding.barrierBtnMore?.setReferencedIds(if(isGroupFilterVisible) IntArray(0) else intArrayOf(binding.more.id))
    }

    /**
     * Stores the state first, because updateTitle's siblings and updateRankingLists read
     * this.uiState.
     */
    fun bind(uiState: RankingContentsListUiState) {
        this.uiState = uiState

        binding.groupFilterButton.visibility = if(uiState.isRankingGroupMenuEnabled) View.VISIBLE else View.GONE

        // The label becomes null when no group type matches the current tab id.
        binding.groupFilterButton.text = uiState.rankingGroupTypes.find {
            uiState.currentRankingContentTabId == it.id
        }?.title

        // The listener is replaced on every bind, so it logs and passes the state from this bind
        // rather than a stale one.
        binding.more.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen(uiState.rankingMoreNdsModel)
            onClickMore(it, uiState)
        }

        updateTitle(uiState.title, uiState.isRankingGroupMenuEnabled)
        updateRankingLists()
    }
}
