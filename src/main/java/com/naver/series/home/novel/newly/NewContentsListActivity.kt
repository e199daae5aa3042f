/*
 * Shows new contents in a tabbed pager with one page for each StaticGenre entry, in enum order.
 * onCreate inflates the layout, installs the adapter and labels the tabs through
 * TabLayoutMediator. It then selects the tab whose genre number matches the restored or launching
 * value. Each page fragment gets its genre number through its genreNo argument.
 */
package com.naver.series.home.novel.newly

import android.content.Intent

import android.content.Context

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.R
import com.naver.series.core.ui.widget.PaddingScalableTabLayout
import com.naver.series.data.model.common.StaticGenre
import com.naver.series.databinding.ActivityHomeBinding
import com.naver.series.edgetoedge.applySystemBarInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.extension.android.ui.removeTooltip
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewContentsListActivity : Hilt_NewContentsListActivity() {

    private lateinit var binding: ActivityHomeBinding

    /**
     * Pages are built by StaticGenre position, so a page index equals the genre's enum ordinal,
     * and onCreate relies on this when it selects a tab.
     */
    class NovelGenreTabAdapter(
        fa: FragmentActivity
    ) : FragmentStateAdapter(fa) {

        override fun createFragment(position: Int): Fragment {
            return NewContentsListFragment().apply {
                arguments = Bundle().apply {
                    putInt("genreNo", StaticGenre.values()[position].genreNo)
                }
            }
        }

        override fun getItemCount(): Int = StaticGenre.values().size

    }

    /**
     * The mediator calls this for each tab, and the label comes from the genre at the same
     * position that the adapter uses.
     */
    private fun configureGenreTab(tabLayout: PaddingScalableTabLayout, tab: TabLayout.Tab, position: Int) {
        val genre = StaticGenre.values()[position]
        tab.text = tabLayout.context.getString(genre.labelResId)
        tab.removeTooltip()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        enableEdgeToEdgeWithStyle()
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        setSupportActionBar(binding.toolbar)
        // Restored state wins over the launching intent's genre
        val initialGenreNo = savedInstanceState?.takeIf { it.containsKey("genreNo") }?.getInt("genreNo")
            ?: intent.getIntExtra("genreNo", 0)

        binding.fragmentPager.run {
            adapter = NovelGenreTabAdapter(this@NewContentsListActivity)
        }
        binding.toolbar.setTitle(R.string.novel_home_toolbar_new)
        TabLayoutMediator(binding.tabs, binding.fragmentPager) { tab, position ->
            configureGenreTab(binding.tabs, tab, position)
        }.attach()
        // This runs after attach() because the mediator creates the tabs there. If no genre has
        // the initial number, no tab is selected and the pager keeps its current page.
        StaticGenre.values().find {
            it.genreNo == initialGenreNo
        }?.let {
            binding.tabs.getTabAt(it.ordinal)?.select()
        }
    }

    companion object {
        /**
         * Builds an intent that carries genreNo, which onCreate uses to pick the first tab when
         * there is no saved state.
         */
        fun createActivityIntent(context: Context, genreNo: Int): Intent =
            Intent(context, NewContentsListActivity::class.java).putExtra("genreNo", genreNo)
    }
}
