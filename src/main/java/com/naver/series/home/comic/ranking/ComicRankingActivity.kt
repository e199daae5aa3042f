/*
 * Shows the comic ranking screen. It sets up a toolbar with an up button and the ranking title,
 * then hosts a RankingFragment for the comic service and the ALL genre, using the ranking period
 * taken from the launching intent.
 */
package com.naver.series.home.comic.ranking

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.naver.series.R
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.StaticGenre
import com.naver.series.home.common.ranking.RankingFragment
import com.naver.series.home.common.ranking.RankingType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComicRankingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comic_ranking)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val toolbarTitle: TextView = findViewById(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.novel_home_toolbar_ranking)

        // If there is no "period" extra, the period is the HOURLY name. The same string is passed
        // to the fragment and used as its fragment-manager tag.
        val rankingPeriod = intent.getStringExtra("period") ?: RankingType.HOURLY.name
        // After recreation the fragment manager restores the fragment already in the container, so
        // the replace runs only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.ranking_container, RankingFragment.newInstance(ServiceType.COMIC, StaticGenre.ALL.genreNo , rankingPeriod), rankingPeriod)
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
    }
}
