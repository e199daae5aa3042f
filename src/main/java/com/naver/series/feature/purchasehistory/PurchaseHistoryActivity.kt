/*
 * Hosts the purchase-history screen. It lays the screen out edge to edge with system bar insets,
 * adds the list fragment on first creation, and logs page and site events. The toolbar's
 * navigation icon pops the fragment back stack before it closes the activity, so a fragment pushed
 * on top is dismissed first.
 */
package com.naver.series.feature.purchasehistory

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.edgetoedge.addEdgeStripsWithColor
import com.naver.series.edgetoedge.applySystemBarInsets
import com.naver.series.edgetoedge.defaultBarStyle
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.feature.purchasehistory.databinding.ActivityMyPurchaseBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PurchaseHistoryActivity : Hilt_PurchaseHistoryActivity() {
    /**
     * Inflated on first access, which happens in the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityMyPurchaseBinding.inflate(layoutInflater) }

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * finish() runs only when popBackStackImmediate() returns false. Otherwise the activity stays open.
     */
    private fun onNavigationClick(view: View) {
        if (!supportFragmentManager.popBackStackImmediate()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge is enabled before the content is set, and insets and coloured edge strips
        // are applied to the root only after it is attached.
        enableEdgeToEdgeWithStyle(defaultBarStyle)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        binding.root.addEdgeStripsWithColor(ResourcesCompat.getColor(resources, R.color.b09, theme))

        with(binding.toolbar) {
            setNavigationOnClickListener(::onNavigationClick)
        }

        // On recreation the fragment manager restores the existing fragment. Adding the fragment
        // only when savedInstanceState is null keeps a second PurchaseHistoryFragment out of the
        // container.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.my_purchase_fragment_container, PurchaseHistoryFragment())
            transaction.commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs a new page view.
        clientLogger.onPageView("PURCHASE_HISTORY", null)
    }

    /**
     * Fires on every start, before onResume.
     */
    override fun onStart() {
        super.onStart()
        NdsEventLogger.site("myContents")
    }
}
