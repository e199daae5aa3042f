/*
 * Registers through AutoService a FragmentProvider for FREE_BOX that ignores its parameter and
 * returns a new FreeBoxFragment on each call.
 */
package com.naver.series.feature.freebox

import androidx.fragment.app.Fragment

import com.google.auto.service.AutoService
import com.naver.series.navigator.FragmentProvider

@AutoService(FragmentProvider::class)
class FreeBoxProvider : FragmentProvider {
    override val uniqueName: FragmentProvider.UniqueName
        get() = FragmentProvider.UniqueName.FREE_BOX

    override fun <T> getFragment(parameter: T?): Fragment = FreeBoxFragment()
}
