/*
 * Shows a best league ranking for one genre, with one tab per ranking type. onCreate reads the
 * genre and starting type from the intent, builds the tabs and shows the starting type. Each tab
 * switch calls showRanking, which fetches the view model stored under that type's name, attaches a
 * fresh adapter and moves the list observation from the previous view model to the new one.
 */
package com.naver.series.home.novel.bestleague

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.naver.series.R
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.data.model.common.BestLeagueRankingType
import com.naver.series.data.mapper.contents.ranking.RankedContentsMapper
import com.naver.series.databinding.ActivityBestLeagueRankingBinding
import com.naver.series.domain.model.contents.ranking.RankedContents
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Best league ranking of one web-novel genre, daily or weekly (the sub tabs). Each ranking type has its own view
 * model (keyed by the type's name), so switching tabs keeps each list; a row opens the work's end page.
 */
@AndroidEntryPoint
class BestLeagueRankingActivity : Hilt_BestLeagueRankingActivity() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var rankedContentsMapper: RankedContentsMapper

    @Inject
    internal lateinit var factoryBuilder: BestLeagueRankingContentsViewModel.Factory.Builder

    private lateinit var binding: ActivityBestLeagueRankingBinding

    /**
     * Replaced in onCreate from the intent; showRanking passes it to every factory.
     */
    private var genreNo: Int = DEFAULT_GENRE_NO

    /**
     * The view model whose list is observed now, so a switch can detach it.
     */
    private var shownViewModel: BestLeagueRankingContentsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_best_league_ranking)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        genreNo = intent.getIntExtra(EXTRA_GENRE_NO, DEFAULT_GENRE_NO)
        // A missing name, or one that matches no entry, falls back to DAILY; for example, an
        // absent extra opens the daily tab.
        val type = intent.getStringExtra(EXTRA_RANKING_TYPE)
            ?.let { name -> BestLeagueRankingType.entries.firstOrNull { it.name == name } }
            ?: BestLeagueRankingType.DAILY

        // Tabs follow entry order, and only the one equal to type is added selected. Each tab
        // carries its type as its tag for the listener.
        BestLeagueRankingType.entries.forEach { rankingType ->
            binding.subTabLayout.addTab(binding.subTabLayout.newTab().setText(rankingType.labelId).setTag(rankingType), rankingType == type)
        }
        // Added after the tabs, so the initial selection triggers no listener call; the closing
        // showRanking(type) covers it.
        binding.subTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showRanking(tab.tag as BestLeagueRankingType)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) {
                binding.rankingRecyclerView.smoothScrollToPosition(0)
            }
        })
        binding.btnScrollTop.setOnClickListener { binding.rankingRecyclerView.smoothScrollToPosition(0) }
        showRanking(type)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun showRanking(type: BestLeagueRankingType) {
        // Keyed by type.name in this activity's store, so each type keeps one view model across
        // switches. The factory is used only when that key has no view model yet, for example on
        // the first WEEKLY selection.
        val viewModel = ViewModelProvider(this, factoryBuilder.create(type, genreNo))[type.name, BestLeagueRankingContentsViewModel::class.java]
        binding.setViewModel(viewModel)
        // A new adapter on each switch; the observer below fills it with the stored list.
        val adapter = BestLeagueRankingAdapter(
            RankingParams(
                onClickItem = { _, contentsNo, _, _ ->
                    startActivity(navigator.getIntent(this, IntentProvider.UniqueName.CONTENTS_HOME).putExtra("contentsNo", contentsNo))
                },
                getAgreeAdultAppointed = { SeriesPreference.isAgreeAdultAppointed },
                getRankingClickCode = { viewModel.getRankingType().value?.clickCode }
            )
        )
        binding.rankingRecyclerView.adapter = adapter
        // Stops the previous view model's list from submitting to an adapter no longer shown. On
        // the first call shownViewModel is null and nothing happens.
        shownViewModel?.pagedList?.removeObservers(this)
        shownViewModel = viewModel
        // LiveData sends its current list on observe, so a returning tab refills at once.
        viewModel.pagedList.observe(this) { adapter.submitList(it) }
    }

    companion object {
        private const val EXTRA_RANKING_TYPE = "rankingType"
        private const val EXTRA_GENRE_NO = "genreNo"
        private const val DEFAULT_GENRE_NO = 202

        /**
         * Carries the type only by name. onCreate matches that name against the data-layer
         * BestLeagueRankingType entries, so a name absent there opens DAILY.
         */
        fun createActivityIntent(context: Context, type: com.naver.series.home.novel.bestleague.BestLeagueRankingType, genreNo: Int): Intent =
            Intent(context, BestLeagueRankingActivity::class.java)
                .putExtra(EXTRA_RANKING_TYPE, type.name)
                .putExtra(EXTRA_GENRE_NO, genreNo)
    }
}
