/*
 * Hosts two tabs, hourly free and gift box, in a ViewPager2 linked to a TabLayout. The start tab
 * comes from a deep-link host, or else from a tab-type extra. currentScreenName follows the
 * visible tab so that tab switches and each onStart can be logged with the right screen name. The
 * screen also shows a cookie oven button and tooltip driven by an activity-scoped view model,
 * hiding the tooltip when its text would overlap the toolbar title.
 */
package com.naver.series.freebox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.R
import com.naver.series.common.widget.extension.measureLeftEndForText
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.databinding.ActivityFreeboxBinding
import com.naver.series.freebox.giftbox.GiftBoxFragment
import com.naver.series.freebox.hourlyfree.HourlyFreeFragment
import com.naver.series.oven.CookieOvenHelper
import com.naver.series.oven.CookieOvenSettingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FreeBoxActivity : Hilt_FreeBoxActivity() {

    /**
     * The pager and tab titles map positions to tabs by comparing with HOURLY_FREE_TAB.ordinal, so
     * any position other than 0 means the gift box.
     */
    enum class FreeBoxTabType(val screenName: String) {
        HOURLY_FREE_TAB("freePass"),
        GIFT_BOX_TAB("presentBox");

        companion object {
            /**
             * Expects a constant name as written by createActivityIntent; null or an unknown
             * string (such as "freePass", which is a screenName, not a name) falls back to
             * HOURLY_FREE_TAB.
             */
            fun getFreeBoxTabType(value: String?): FreeBoxTabType {
                value ?: return HOURLY_FREE_TAB

                return try {
                    valueOf(value)
                } catch (e: Exception) {
                    HOURLY_FREE_TAB
                }
            }
        }
    }

    /**
     * Screen name of the visible tab, used as the source screen when a tab change is logged.
     */
    private var currentScreenName = FreeBoxTabType.HOURLY_FREE_TAB.screenName

    private class FreeBoxPagerAdapter(fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == FreeBoxTabType.HOURLY_FREE_TAB.ordinal) {
                HourlyFreeFragment()
            } else {
                GiftBoxFragment()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityFreeboxBinding>(this, R.layout.activity_freebox)
        binding.freeboxViewpager.adapter = FreeBoxPagerAdapter(this)
        val mediator = TabLayoutMediator(binding.freeboxTablayout, binding.freeboxViewpager) { tab, position ->
            tab.text = if(position == FreeBoxTabType.HOURLY_FREE_TAB.ordinal) {
                resources.getString(R.string.hourly_pass)
            } else {
                resources.getString(R.string.gift_box)
            }
        }
        mediator.attach()

        setSupportActionBar(binding.toolbarGiftbox)

        val tabType = FreeBoxTabType.getFreeBoxTabType(intent.getStringExtra(TAB_TYPE_KEY))

        // Other hosts leave the pager on position 0 and keep the default screen name; passing
        // false to setCurrentItem jumps without animation.
        intent?.data?.let { uri ->
            when (uri.host) {
                "giftbox" -> {
                    binding.freeboxViewpager.setCurrentItem(FreeBoxTabType.GIFT_BOX_TAB.ordinal, false)
                    currentScreenName = FreeBoxTabType.GIFT_BOX_TAB.screenName
                }
                "freePass" -> {
                    binding.freeboxViewpager.setCurrentItem(FreeBoxTabType.HOURLY_FREE_TAB.ordinal, false)
                    currentScreenName = FreeBoxTabType.HOURLY_FREE_TAB.screenName
                }
            }
        }

        // The tab extra is used only when the intent carries no data URI, so any URI, even one
        // with an unrecognised host, overrides it.
        intent?.data ?: run {
            binding.freeboxViewpager.setCurrentItem(tabType.ordinal, false)
            currentScreenName = tabType.screenName
        }

        // The tab listener is added after the start tab is set, so the initial tab is logged only
        // here.
        NdsEventLogger.site(currentScreenName)

        binding.freeboxTablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab counts as position 0; positions with no matching enum constant are
                // ignored.
                val position = tab?.position ?: 0
                FreeBoxTabType.values().getOrNull(position)?.let {
                    val screenName = it.screenName
                    NdsEventLogger.site(screenName)
                    // The event is filed under the previous screen: switching from hourly to gift
                    // box logs event("freePass", "presentBoxTab") before currentScreenName becomes
                    // "presentBox".
                    NdsEventLogger.event(currentScreenName, "${screenName}Tab")
                    currentScreenName = screenName
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        initCookieOven(binding)
    }

    override fun onStart() {
        super.onStart()
        // Logs whichever tab is visible each time the activity comes back to the foreground.
        NdsEventLogger.site(currentScreenName)
    }

    private fun initCookieOven(binding: ActivityFreeboxBinding) {
        // A null settings value or null visibility hides the button or tooltip.
        val cookieOvenSettingViewModel = ViewModelProvider(this@FreeBoxActivity).get(CookieOvenSettingViewModel::class.java)
        cookieOvenSettingViewModel.cookieOvenSettings.observe(this@FreeBoxActivity) { cookieOvenSettingDto ->
            binding.btnCookieOven.isVisible = cookieOvenSettingDto?.icon ?: false
        }

        cookieOvenSettingViewModel.ovenTooltipVisibility.observe(this@FreeBoxActivity) { visibility ->
            binding.cookieOvenTooltip.isVisible = visibility ?: false
        }

        // The view model receives this activity's lifecycle events.
        lifecycle.addObserver(cookieOvenSettingViewModel)
        binding.btnCookieOven.setOnClickListener {
            CookieOvenHelper.openCookieOven(
                it.context,
                NdsEventModel("presentBox", "TabbarOven")
            )
        }
        // Opens the same screen as the button, differing only in the logged event label.
        binding.cookieOvenTooltip.setOnClickListener {
            CookieOvenHelper.openCookieOven(
                it.context,
                NdsEventModel("presentBox", "TabbarOventt")
            )
        }

        // The tooltip is shown only when its text does not reach into the toolbar title.
        binding.cookieOvenTooltip.apply {
            // The tooltip stays visible when its text starts at or right of the title's right
            // edge: tooltipLeft 300 with titleRight 280 shows it, and 250 hides it.
            if (ViewCompat.isLaidOut(this) && isLayoutRequested.not()) {
                val tooltipLeft = measureLeftEndForText()
                val titleRight = binding.toolbarGiftboxTitle.right
                cookieOvenSettingViewModel.setOvenTooltipVisibility(!(tooltipLeft < titleRight))
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the check runs only on the first layout, not on every
                        // later one.
                        v.removeOnLayoutChangeListener(this)
                        val tooltipLeft = binding.cookieOvenTooltip.measureLeftEndForText()
                        val titleRight = binding.toolbarGiftboxTitle.right
                        cookieOvenSettingViewModel.setOvenTooltipVisibility(!(tooltipLeft < titleRight))
                    }
                })
            }
        }
    }

    companion object {
        private const val TAB_TYPE_KEY = "key_tab_type"

        /**
         * Stores the enum name, which getFreeBoxTabType turns back into a constant with valueOf.
         */
        fun createActivityIntent(context: Context, tabType: FreeBoxTabType = FreeBoxTabType.HOURLY_FREE_TAB): Intent =
            Intent(context, FreeBoxActivity::class.java).apply {
                putExtra(TAB_TYPE_KEY, tabType.name)
            }
    }
}
