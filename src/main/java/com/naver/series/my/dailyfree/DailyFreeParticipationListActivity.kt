/*
 * Shows the daily-free participation list by hosting its fragment in an activity: onCreate
 * inflates the layout and makes its toolbar the action bar, and onStart records a screen view each
 * time the activity becomes visible.
 */
package com.naver.series.my.dailyfree

import android.os.Bundle
import com.naver.series.logging.Analytics
import binding.DailyFreeParticipationListBinding
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DailyFreeParticipationListActivity : Hilt_DailyFreeParticipationListActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DailyFreeParticipationListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar belongs to the inflated binding, so this must come after setContentView.
        setSupportActionBar(binding.toolbar)

        // The fragment is added only once; on recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, DailyFreeParticipationListFragment()).commit()
        }
    }

    override fun onStart() {
        super.onStart()
        Analytics.trackScreen("my_dailyfree")
    }
}
