/*
 * Binds one ranking section made of two item lists, a group filter popup, a collapse toggle and a
 * more link. The bound feature is the shared state: clicks change its current tab or its collapsed
 * flag, and the two lists are then re-read from its item pair. Clicks and row binds log feed
 * events whose keys are built from service type, tab and rank range.
 */
package com.naver.series.recommend.viewholder

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.constants.ServiceTypeUiState
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.common.widget.PopupMenuHelper
import com.naver.series.common.widget.extension.setBottomDivider
import com.naver.series.databinding.RecommendRankingContentsListBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.home.comic.ranking.ComicRankingActivity
import com.naver.series.home.model.RankedContents
import com.naver.series.home.content.ContentsHomeActivity
import com.naver.series.recommend.ui.RecommendHomeSectionFeature.RankingContentsListFeature
import java.util.Locale

class RankingContentsVH(
    val context: Context,
    val binding: RecommendRankingContentsListBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The lambda reads feature each time a row binds, so rows bound after a tab change log the new
     * tab.
     */
    private val primaryAdapter: RankingItemAdapter = RankingItemAdapter(binding.root.context, { ranking ->
        createRankingEventModel(feature?.currentRankingContentTabId, ranking.serviceType, ranking.totalRank)
    })
    private val secondaryAdapter: RankingItemAdapter = RankingItemAdapter(binding.root.context, { ranking ->
        createRankingEventModel(feature?.currentRankingContentTabId, ranking.serviceType, ranking.totalRank)
    })

    private var feature: RankingContentsListFeature? = null

    init {
        // The drawable is fetched once and used for both lists; if it is null, neither list gets a
        // divider.
        val divider = ContextCompat.getDrawable(context, R.drawable.divider_home_ranking)
        binding.rankingRecyclerView1.run {
            adapter = primaryAdapter
            divider?.let { setBottomDivider(it) }
        }
        binding.rankingRecyclerView2.run {
            adapter = secondaryAdapter
            divider?.let { setBottomDivider(it) }
        }

        // These listeners read feature only when clicked. Before the first bind, the filter click
        // returns early and the collapse click just sets binding.collapsed to false.
        binding.btnCollapse?.setOnClickListener(::onCollapseClick)
        binding.groupFilterButton?.setOnClickListener(::onGroupFilterClick)
    }

    private fun onGroupFilterClick(view: View) {
        // Popup entries keep the order of rankingGroupTypes, so idx maps straight back to the
        // chosen group.
        val groupTypes = feature?.rankingGroupTypes ?: return
        val titles = groupTypes.map { it.title }
        PopupMenuHelper.attachPopupMenu(
            view,
            titles,
            Gravity.START
        ) { idx: Int ->
            NdsApp.event("feed", "ranking${buildEventKey(groupTypes[idx].id, feature?.moreServiceType)}")
            feature?.currentRankingContentTabId = groupTypes[idx].id
            binding.groupFilterButton.text = groupTypes[idx].title
            applyItemLists()
        }
    }

    private fun onCollapseClick(v: View) {
        // Flips the stored flag, and with no feature bound the result is false; collapsed false
        // becomes true, so the event ends in Fold.
        val isCollapsed = feature?.let { !it.collapsed } ?: false
        feature?.collapsed = isCollapsed
        binding.collapsed = isCollapsed
        feature?.run {
            if (moreServiceType != null) {
                NdsApp.event("feed",
                    ("ranking" + buildEventKey(currentRankingContentTabId, moreServiceType)
                    + if (collapsed) "Fold" else "Extend"))
            }
        }
    }

    private fun onMoreClick(v: View) {
        NdsApp.event(
            "feed",
            "ranking" +
                feature?.moreServiceType?.let { ServiceTypeUiState.toUiState(it) }?.eventValue + "More"
        )
        this.openMoreScreen(v.context)
    }

    private fun buildEventKey(typeId: String?, serviceType: ServiceType?): String {
        // The key is the service type's event value followed by a tab suffix that only novels get.
        return serviceType?.let { ServiceTypeUiState.toUiState(it) }?.eventValue + formatTabId(typeId, serviceType)
    }

    private fun formatTabId(typeId: String?, serviceType: ServiceType?): String {
        return when(serviceType) {
            // Lowercasing with the root locale keeps the result the same in every device language,
            // then the first char is capitalised: WEEKLY becomes Weekly, and a null id gives an
            // empty suffix.
            ServiceType.NOVEL -> typeId?.lowercase(Locale.ROOT)?.replaceFirstChar { it.titlecaseChar() }.orEmpty()
            else -> return ""
        }
    }

    private fun createRankingEventModel(
        contentTabId: String?,
        serviceType: ServiceType,
        totalRank: Int,
    ): NdsEventModel {
        return NdsEventModel("feed", "ranking" + buildRankRangeKey(buildEventKey(contentTabId, serviceType), totalRank))
    }

    private fun buildRankRangeKey(serviceId: String, ranking: Int): String {
        // Rank 5 gives 1t5 and rank 6 gives 6t10; any rank below 6 falls in the first range.
        return serviceId + if (ranking < 6) "1t5" else "6t10"
    }

    private fun applyItemLists() {
        feature?.primarySecondaryItems?.let {
            primaryAdapter.itemList = it.first
            secondaryAdapter.itemList = it.second
        }
    }

    private fun openMoreScreen(context: Context) {
        // COMIC opens the comic ranking screen and passes moreRankingType as the period extra when
        // present; any other type, null included, opens the novel home on its ranking menu.
        val intent = if (feature?.moreServiceType == ServiceType.COMIC) {
            Intent(context, ComicRankingActivity::class.java).also {
                feature?.moreRankingType?.let { type ->
                    it.putExtra("period", type)
                }
            }
        } else {
            ContentsHomeActivity.createActivityIntent(context, ServiceType.NOVEL, HomeMenuType.RANKING)
        }
        context.startActivity(intent)
    }

    fun bind(rankingContentsListFeature: RankingContentsListFeature) {
        // feature must be assigned first, because the following lines and every click handler read
        // it.
        feature = rankingContentsListFeature

        binding.feature = rankingContentsListFeature
        binding.more.setOnClickListener(::onMoreClick)
        binding.groupFilterButton?.let {
            // Shows the title of the group whose id matches the current tab; with no match the
            // text becomes null.
            it.text = feature?.rankingGroupTypes?.firstOrNull { it.id == feature?.currentRankingContentTabId }?.title
        }
        binding.collapsed = feature?.collapsed ?: false
        applyItemLists()
    }

}
