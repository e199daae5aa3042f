/*
 * Hosts the participation list fragment under a toolbar in an edge-to-edge layout. It logs a
 * screen view each time it becomes visible.
 */
package com.naver.series.feature.dailyfree

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.edgetoedge.addEdgeStripsWithColor
import com.naver.series.edgetoedge.applyRootInsets
import com.naver.series.edgetoedge.defaultBarStyle
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.feature.dailyfree.databinding.MyDailyFreeParticipationListActivityBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DailyFreeParticipationListActivity: Hilt_DailyFreeParticipationListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MyDailyFreeParticipationListActivityBinding.inflate(layoutInflater)

        // Edge-to-edge is turned on before the content view is set, and root insets are applied
        // after it, once the root view is in place.
        enableEdgeToEdgeWithStyle(defaultBarStyle)
        setContentView(binding.root)
        applyRootInsets(binding.root)
        binding.root.addEdgeStripsWithColor(ResourcesCompat.getColor(resources, R.color.b09, theme))

        setSupportActionBar(binding.toolbar)

        // After recreation the fragment manager restores the existing fragment. Adding one only on
        // a fresh start avoids showing two lists.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, DailyFreeParticipationListFragment())
                .commit()
        }
    }

    /**
     * Logging in onStart means that coming back from another screen logs the view again.
     */
    override fun onStart() {
        super.onStart()
        NdsEventLogger.site(
            screenName = "my_dailyfree"
        )
    }
}
