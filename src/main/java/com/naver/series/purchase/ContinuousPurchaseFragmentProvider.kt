/*
 * Registers through AutoService a FragmentProvider for CONTINUOUS_PURCHASE. It returns a new
 * ContinuousPurchaseFragment on every call and ignores the parameter.
 */
package com.naver.series.purchase

import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.naver.series.navigator.FragmentProvider

@AutoService(FragmentProvider::class)
class ContinuousPurchaseFragmentProvider : FragmentProvider {

    override fun <T> getFragment(parameter: T?): Fragment {
        return ContinuousPurchaseFragment()
    }

    override val uniqueName: FragmentProvider.UniqueName = FragmentProvider.UniqueName.CONTINUOUS_PURCHASE
}
