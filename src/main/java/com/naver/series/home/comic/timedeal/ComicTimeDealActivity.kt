/*
 * Screen that shows time-deal lists in swipeable tabs, one per StaticGenre, for the service type
 * named in the launch intent. onCreate reads the type and passes it to the shared tab adapter. It
 * then labels each tab by genre and selects the first tab.
 */
package com.naver.series.home.comic.timedeal

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.R
import com.naver.series.common.constants.ServiceType
import com.naver.series.home.common.StaticGenre
import com.naver.series.home.novel.timedeal.NovelTimeDealListActivity

import com.naver.series.databinding.ActivityHomeBinding

class ComicTimeDealActivity : AppCompatActivity() {

    var serviceTypeName: String? = null

    var adapter: NovelTimeDealListActivity.TimeDealTabAdapter? = null

    companion object {

        /**
         * The extra holds the enum name, which onCreate reads back under the same key.
         */
        fun createActivityIntent(context: Context, serviceType: ServiceType): Intent {
            return Intent(context, ComicTimeDealActivity::class.java).apply {
                putExtra("serviceType", serviceType.name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A value saved in the bundle takes precedence; otherwise the intent extra is used, and
        // the !! below throws if neither is present.
        val serviceType = savedInstanceState?.getString("serviceType")
                ?: intent.getStringExtra("serviceType")

        binding.fragmentPager.adapter = NovelTimeDealListActivity.TimeDealTabAdapter(this, serviceType!!)
        title = getString(R.string.timedeal)

        // Tab position n takes the label of the nth StaticGenre constant, so the adapter must not
        // have more pages than there are constants.
        TabLayoutMediator(binding.tabs, binding.fragmentPager) { tab, position ->
            val staticGenre = StaticGenre.values()[position]
            tab.text = binding.tabs.context.getString(staticGenre.labelResId)
        }.attach()
        binding.tabs.getTabAt(0)?.select()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("serviceType", serviceTypeName)
    }
}
