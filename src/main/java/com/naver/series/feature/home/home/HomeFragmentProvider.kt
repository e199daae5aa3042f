/*
 * Registered via AutoService as the FragmentProvider for HOMES. getFragment ignores its parameter
 * and returns a new HomeFragment on every call.
 */
package com.naver.series.feature.home.home

import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.naver.series.navigator.FragmentProvider

@AutoService(FragmentProvider::class)
class HomeFragmentProvider : FragmentProvider {
    override val uniqueName: FragmentProvider.UniqueName = FragmentProvider.UniqueName.HOMES

    override fun <T> getFragment(parameter: T?): Fragment {
        return HomeFragment()
    }
}
