/*
 * Supplies the recent-read locker screen through the FragmentProvider lookup, keyed by the
 * RECENT_READ unique name.
 */
package com.naver.series.feature.locker.recentread

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.naver.series.domain.model.locker.LockerTabFilterType
import com.naver.series.navigator.FragmentProvider

/**
 * AutoService generates the service registration, so this class can be found as a FragmentProvider
 * through ServiceLoader.
 */
@AutoService(FragmentProvider::class)
class RecentReadFragmentProvider : FragmentProvider {
    override val uniqueName: FragmentProvider.UniqueName
        get() = FragmentProvider.UniqueName.RECENT_READ

    override fun <T> getFragment(
        parameter: T?
    ): Fragment {
        // Ignores the parameter. Each call builds a new fragment whose arguments set the locker
        // tab filter to RECENT_READ.
        return RecentReadFragment().apply { arguments = bundleOf("EXTRA_KEY_LOCKER_TAB" to LockerTabFilterType.RECENT_READ) }
    }
}
