/*
 * Shows ticket details for one content item. Callers start it through createActivityIntent, which
 * stores contentsNo as an extra; onCreate sets the layout, makes the toolbar the action bar, then
 * hosts TicketContentFragment with that same contentsNo.
 */
package com.naver.series.my.ticket

import android.content.Intent

import android.content.Context

import android.os.Bundle
import com.naver.series.extension.withArgs
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import ss.TicketDetailBinding

@AndroidEntryPoint
class TicketDetailActivity : Hilt_TicketDetailActivity() {

    private val binding: TicketDetailBinding by lazy {
        TicketDetailBinding.inflate(layoutInflater)
    }

    private fun addTicketFragment(savedInstanceState: Bundle?) {
        // Only on a fresh start; after recreation the restored fragment is reused, and adding
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            // Reads 0 if the extra is missing.
            val contentsNo = intent.getIntExtra("contentsNo", 0)
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container, TicketContentFragment().withArgs(
                        "contentsNo" to contentsNo
                    )
                )
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        addTicketFragment(savedInstanceState)
    }

    companion object {
        fun createActivityIntent(context: Context, contentsNo: Int): Intent =
            Intent(context, TicketDetailActivity::class.java).putExtra("contentsNo", contentsNo)
    }
}
