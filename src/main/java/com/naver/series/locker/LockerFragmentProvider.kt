/*
 * Registered with @AutoService so a ServiceLoader lookup on FragmentProvider finds it under
 * LOCKER. Each call returns a new LockerFragment and ignores the parameter.
 */
package com.naver.series.locker

import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.naver.series.navigator.FragmentProvider

@AutoService(FragmentProvider::class)
class LockerFragmentProvider : FragmentProvider {
    override val uniqueName: FragmentProvider.UniqueName = FragmentProvider.UniqueName.LOCKER
    override fun <T> getFragment(parameter: T?): Fragment {
        return LockerFragment()
    }
}
