/*
 * Hosts the ticket detail page. It sets up the edge-to-edge layout and toolbar, then places a
 * TicketDetailPageFragment that carries the contentsNo extra into fragment_container.
 */
package com.naver.series.feature.ticket

import android.os.Bundle
import com.naver.series.edgetoedge.applyRootInsets
import androidx.activity.enableEdgeToEdge
import com.naver.series.extension.android.ui.withArguments
import com.naver.series.extension.inTransaction
import com.naver.series.feature.ticket.databinding.MyTicketDetailActivityBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TicketDetailActivity : Hilt_TicketDetailActivity() {
    private val binding: MyTicketDetailActivityBinding by lazy {
        MyTicketDetailActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        applyRootInsets(binding.root)
        setSupportActionBar(binding.toolbar)

        addDetailFragment(savedInstanceState)
    }

    private fun addDetailFragment(savedInstanceState: Bundle?) {
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            // A missing extra is passed to the fragment as 0.
            val contentsNo: Int = intent.getIntExtra("contentsNo", 0)
            supportFragmentManager.inTransaction {
                val fragment = TicketDetailPageFragment()
                add(R.id.fragment_container, fragment.withArguments("contentsNo" to contentsNo))
            }
        }
    }
}
