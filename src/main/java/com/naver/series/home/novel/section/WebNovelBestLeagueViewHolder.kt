/*
 * Shows a best-league ranking section made of two ranking lists, the second of which can be
 * expanded or collapsed like an accordion. The adapters, click listeners and dividers are set up
 * once in init, and bind pushes each new ui state into them. Expansion changes always go through
 * setBestLeagueExpanded, which updates the local flag, reports the value to the owner through
 * updateBestLeagueExpansionState and updates the views. The title and sort buttons open the
 * ranking screen for whatever genreNo the last bind stored, and each interaction logs its own
 * event code.
 */
package com.naver.series.home.novel.section

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.widget.extension.setBottomDivider
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.databinding.SectionWebnovelRankingBestLeagueBinding
import com.naver.series.extension.startActivity
import com.naver.series.home.common.StaticGenre
import com.naver.series.home.content.uistate.ContentsHomeItemUiState
import com.naver.series.home.novel.bestleague.BestLeagueRankingActivity
import com.naver.series.home.novel.bestleague.BestLeagueRankingType
import com.naver.series.recommend.viewholder.ranking.RankingItemAdapter

class WebNovelBestLeagueViewHolder(
    private val binding: SectionWebnovelRankingBestLeagueBinding,
    private val updateBestLeagueExpansionState: (isExpansion: Boolean) -> Unit,
    loadImage: (image: ImageView, url: String?, isAdultContents: Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * 베스트리그 영역의 펼침 상태에 따라 아코디언이 펼쳐지거나 접어짐
     */
    private var bestLeagueExpanded = false

    /**
     * Feeds rankingRecyclerView1. Each adapter gets its own event code, so clicks in the two lists
     * can be told apart in the logs.
     */
    private val primaryRankingAdapter = RankingItemAdapter(
        includeRankingChain = false,
        loadImage = loadImage,
        ndsEventAction = { NdsEventModel(NdsEventLogger.currentScreen, "brklist15") }
    )

    private val secondaryRankingAdapter = RankingItemAdapter(
        includeRankingChain = false,
        loadImage = loadImage,
        ndsEventAction = { NdsEventModel(NdsEventLogger.currentScreen, "brklist610") }
    )

    /**
     * Starts at the romance genre until the first bind replaces it. The click handlers read this
     * field when they run, so they always use the genre from the latest bind.
     */
    private var genreNo: Int = StaticGenre.ROMANCE.genreNo

    init {
        // The same drawable is used as the divider for both lists. If it cannot be loaded, the
        // lists are shown without dividers rather than failing.
        val bottomDivider = ContextCompat.getDrawable(itemView.context, R.drawable.divider_home_ranking)
        binding.rankingRecyclerView1.apply {
            adapter = primaryRankingAdapter
            if (bottomDivider != null) {
                setBottomDivider(bottomDivider)
            }
        }
        binding.rankingRecyclerView2.apply {
            adapter = secondaryRankingAdapter
            if (bottomDivider != null) {
                setBottomDivider(bottomDivider)
            }
        }

        // These listeners are registered only once per holder. This works because they read state
        // from fields rather than capturing a particular ui state.
        binding.btnCollapse.setOnClickListener(::onCollapseClick)
        binding.leagueTitle.setOnClickListener(::onLeagueTitleClick)
        binding.btnSortDaily.setOnClickListener(::onDailySortClick)
        binding.btnSortWeekly.setOnClickListener(::onWeeklySortClick)
    }

    /**
     * The state is flipped before logging, so the event describes the new state: expanding logs
     * "brkmor" and collapsing logs "brkcls".
     */
    private fun onCollapseClick(v: View) {
        setBestLeagueExpanded(!bestLeagueExpanded)
        if (bestLeagueExpanded) {
            NdsEventLogger.eventOnCurrentScreen("brkmor")
        } else {
            NdsEventLogger.eventOnCurrentScreen("brkcls")
        }
    }

    /**
     * The title always opens the DAILY ranking, the same screen as the daily sort button.
     */
    private fun onLeagueTitleClick(v: View) {
        BestLeagueRankingActivity.createActivityIntent(
            v.context,
            type = BestLeagueRankingType.DAILY,
            genreNo = genreNo
        ).startActivity(v.context)

        NdsEventLogger.eventOnCurrentScreen("brktit")
    }

    private fun onDailySortClick(v: View) {
        NdsEventLogger.eventOnCurrentScreen("brkdai")
        BestLeagueRankingActivity.createActivityIntent(
            itemView.context,
            type = BestLeagueRankingType.DAILY,
            genreNo = genreNo
        ).startActivity(itemView.context)
    }

    private fun onWeeklySortClick(v: View) {
        NdsEventLogger.eventOnCurrentScreen("brkwee")
        BestLeagueRankingActivity.createActivityIntent(
            itemView.context,
            type = BestLeagueRankingType.WEEKLY,
            genreNo = genreNo
        ).startActivity(itemView.context)
    }

    /**
     * Storing the flag and calling the callback come before the view updates. This keeps the
     * owner's copy of the state equal to what is displayed.
     */
    private fun setBestLeagueExpanded(isExpanded: Boolean) {
        bestLeagueExpanded = isExpanded
        updateBestLeagueExpansionState(isExpanded)
        binding.expandingRankingGroup.visibility = if (isExpanded) View.VISIBLE else View.GONE
        binding.expansionStateTextView.also {
            // While collapsed, the label is enabled and reads "more". While expanded, it is
            // disabled and reads "collapse".
            it.isEnabled = !isExpanded
            it.setText(if (isExpanded) R.string.collapse else R.string.more)
        }
    }

    /**
     * Applying the expansion from uiState here also calls updateBestLeagueExpansionState with that
     * same value on every bind.
     */
    fun bind(uiState: ContentsHomeItemUiState.WebNovelRankingBestLeague) {
        setBestLeagueExpanded(uiState.isBestLeagueExpanded)

        genreNo = uiState.genreNo
        primaryRankingAdapter.submitList(uiState.primaryList)
        secondaryRankingAdapter.submitList(uiState.secondaryList)

        // When the button is hidden, only a later bind can change the expansion state.
        binding.btnCollapse.visibility = if (uiState.isButtonCollapseVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
