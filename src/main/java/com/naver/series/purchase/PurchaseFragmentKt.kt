package com.naver.series.purchase

import androidx.fragment.app.Fragment

// Attaches a PurchaseFragment without a view, once per child fragment manager.
fun Fragment.addPurchaseFragment() {
    // The tag lookup keeps repeated calls from adding a second instance.
    if (childFragmentManager.findFragmentByTag("PurchaseFragment") == null) {
        childFragmentManager.beginTransaction().add(PurchaseFragment(), "PurchaseFragment").commit()
    }
}
