/*
 * Shows time-deal lists in a ViewPager2 with one page per TimeDealTab, or a single page with the
 * tab strip hidden when the service type is COMIC. onCreate takes the service type and genre
 * number from saved state or else intent extras, with the data URI's query parameters overriding
 * both. It picks the tab whose genreNo matches, then wires the adapter, tab mediator and tab
 * listener before selecting that tab. Each page is a TimeDealListFragment given the tab's genre
 * number and the service type. onSaveInstanceState stores the visible page's genre number so
 * recreation reopens the same tab.
 */
package com.naver.series.home.novel.timedeal

import android.content.Intent

import android.content.Context

import com.naver.series.logging.Analytics
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.core.ui.widget.PaddingScalableTabLayout
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.TabExtensions
import com.naver.series.extension.withArgs
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import com.naver.series.databinding.ActivityHomeBinding
import mapper.DirectionMapper
import model.TimeDealTab
import pager.LambdaConsumer
import timedeal.TimeDealListFragment

@AndroidEntryPoint
class NovelTimeDealListActivity : Hilt_NovelTimeDealListActivity() {

    companion object {
        /**
         * These keys are shared by intent extras, the saved-state bundle, data URI query
         * parameters and fragment arguments.
         */
        private const val EXTRA_SERVICE_TYPE = "serviceType"
        private const val EXTRA_GENRE_NO = "genreNo"
        private const val EXTRA_NOVEL_GENRE_NO_DEFAULT = 0

        /**
         * Stores the service type by enum name, which onCreate and the adapter compare against
         * ServiceType names.
         */
        fun createActivityIntent(context: Context, serviceType: ServiceType, genreNo: Int = EXTRA_NOVEL_GENRE_NO_DEFAULT): Intent =
            Intent(context, NovelTimeDealListActivity::class.java)
                .putExtra(EXTRA_SERVICE_TYPE, serviceType.name)
                .putExtra(EXTRA_GENRE_NO, genreNo)
    }

    lateinit var binding: ActivityHomeBinding
    private var serviceType: String? = null

    private lateinit var pagerAdapter: TabPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Falls back to NOVEL when neither saved state nor the intent supplies a type.
        var serviceType = savedInstanceState?.getString(EXTRA_SERVICE_TYPE)
            ?: intent.getStringExtra(EXTRA_SERVICE_TYPE)
            ?: ServiceType.NOVEL.name
        // A serviceType query parameter in the intent's URI takes precedence over both sources
        // above.
        intent?.data?.getQueryParameter(EXTRA_SERVICE_TYPE)?.let {
            serviceType = it
        }

        var genreNo = if (savedInstanceState != null) {
            savedInstanceState.getInt(EXTRA_GENRE_NO)
        } else {
            intent.getIntExtra(EXTRA_GENRE_NO, EXTRA_NOVEL_GENRE_NO_DEFAULT)
        }
        // Parsed with toInt, so a non-numeric genreNo parameter throws NumberFormatException.
        intent?.data?.getQueryParameter(EXTRA_GENRE_NO)?.let {
            genreNo = it.toInt()
        }

        // If no tab's genreNo matches, the first tab stays chosen; if several match, the last
        // wins. E.g. a match on the third tab gives selectIndex 2.
        var selectIndex = 0

        TimeDealTab.values().forEachIndexed { index, timeDealTab ->
            if (timeDealTab.genreNo == genreNo) {
                selectIndex = index
            }
        }

        // COMIC gets only one page (see getItemCount), so there is nothing to switch between.
        if (serviceType == ServiceType.COMIC.name) {
            binding.tabs.visibility = View.GONE
        }

        pagerAdapter = TabPagerAdapter(this, serviceType)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(LambdaConsumer {
            Analytics.logSwipe("novel_free_time", "menuFl", DirectionMapper.toLogValue(it))
        })

        binding.toolbar.setTitle(R.string.timedeal)

        val tabLayout = binding.tabs
        // The mediator creates one tab per adapter item and labels it through configureTab; attach
        // must run before getTabAt below, or no tabs exist to select.
        TabLayoutMediator(tabLayout, binding.viewPager) { tab, position ->
            configureTab(tabLayout, tab, position)
        }.attach()

        // the last argument is the typeface style: 1 while selected, 0 otherwise
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                TabExtensions.setTabTypeface(binding.tabs, tab.position, 1)
                // Tab position indexes TimeDealTab directly, so tab order must follow the enum's
                // declaration order.
                Analytics.logClick("novel_free_time", "tab${TimeDealTab.values()[tab.position].name}")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = TabExtensions.setTabTypeface(binding.tabs, tab.position, 0)
            override fun onTabReselected(tab: TabLayout.Tab) = TabExtensions.setTabTypeface(binding.tabs, tab.position, 1)
        })

        // getTabAt yields null when selectIndex is past the last tab, as with COMIC's single page,
        // and then nothing is selected. Otherwise the listener above fires, or reports a reselect
        // if the tab was already selected.
        with(tabLayout.getTabAt(selectIndex)) {
            this?.select()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar's up button is logged; the superclass still handles every item.
        if (item.itemId == android.R.id.home) {
            Analytics.logClick("novel_free_time", "topbarBack")
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the mediator once per position; the label comes from the TimeDealTab at that
     * index.
     */
    private fun configureTab(tabLayout: PaddingScalableTabLayout, tab: TabLayout.Tab, position: Int) {
        TabExtensions.initTabView(tab)

        val tabData = TimeDealTab.values()[position]
        tab.text = tabLayout.context.getString(tabData.labelResId)
        TabExtensions.updateTabView(tab)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_SERVICE_TYPE, serviceType)
        // Saves the visible page's genre number rather than the launch value, so onCreate restores
        // the tab the user was on.
        outState.putInt(EXTRA_GENRE_NO, TimeDealTab.values()[binding.viewPager.currentItem].genreNo)
    }

    class TabPagerAdapter(fa: FragmentActivity, private val serviceType: String) : FragmentStateAdapter(fa) {

        /**
         * COMIC shows only the first TimeDealTab's page.
         */
        override fun getItemCount(): Int = if (serviceType == ServiceType.COMIC.name) 1 else TimeDealTab.values().size

        /**
         * Position maps to TimeDealTab by index; the genre number and service type go into the
         * fragment's arguments under the same keys used for the extras.
         */
        override fun createFragment(position: Int): Fragment {
            return withArgs(
                TimeDealListFragment(),
                Pair(EXTRA_GENRE_NO, TimeDealTab.values()[position].genreNo),
                Pair(EXTRA_SERVICE_TYPE, serviceType)
            )
        }
    }
}
