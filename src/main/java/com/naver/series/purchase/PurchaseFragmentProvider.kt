/*
 * Supplies a new PurchaseFragment under the PURCHASE unique name to code that discovers
 * FragmentProvider implementations through AutoService.
 */
package com.naver.series.purchase

import androidx.fragment.app.Fragment

import com.google.auto.service.AutoService
import com.naver.series.navigator.FragmentProvider

@AutoService(FragmentProvider::class)
class PurchaseFragmentProvider : FragmentProvider {
    override val uniqueName: FragmentProvider.UniqueName
        get() = FragmentProvider.UniqueName.PURCHASE

    /**
     * Ignores the parameter; each call builds a fresh fragment.
     */
    override fun <T> getFragment(parameter: T?): Fragment {
        return PurchaseFragment()
    }
}
