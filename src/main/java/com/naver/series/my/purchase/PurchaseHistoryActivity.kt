/*
 * Shows the purchase history screen. It inflates the layout, wires the toolbar's back button, and
 * puts a PaymentMethodAdapter into the fragment container on first creation. Toolbar back works
 * through the fragment back stack before it closes the activity.
 */
package com.naver.series.my.purchase

import android.os.Bundle
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.PurchaseHistoryBinding
import com.naver.series.logging.Analytics

@AndroidEntryPoint
class PurchaseHistoryActivity : Hilt_PurchaseHistoryActivity() {
    private val binding by lazy {
        PurchaseHistoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onNavigationBack() }
        // The fragment is added only on a fresh start. After recreation, the fragment manager
        // restores the one already in the container, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.my_purchase_fragment_container,
                PaymentMethodAdapter()
            ).commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back from another screen logs the screen again.
        Analytics.logScreen("myContents")
    }

    // Pops the fragment back stack; closes the screen when there is nothing to pop.
    private fun onNavigationBack() {
        if (supportFragmentManager.popBackStackImmediate().not()) {
            finish()
        }
    }
}
