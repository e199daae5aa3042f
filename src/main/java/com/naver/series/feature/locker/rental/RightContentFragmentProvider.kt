/*
 * Registers a FragmentProvider through AutoService under RIGHT_CONTENTS. It builds a
 * RightContentFragment tagged with the RIGHT_CONTENTS locker tab filter.
 */
package com.naver.series.feature.locker.rental

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.auto.service.AutoService
import com.naver.series.domain.model.locker.LockerTabFilterType
import com.naver.series.navigator.FragmentProvider

@AutoService(FragmentProvider::class)
class RightContentFragmentProvider : FragmentProvider {
    override val uniqueName: FragmentProvider.UniqueName = FragmentProvider.UniqueName.RIGHT_CONTENTS
    /**
     * The parameter is ignored, and every call returns a new fragment instance with the same
     * arguments.
     */
    override fun <T : Any?> getFragment(parameter: T?): Fragment {
        return RightContentFragment().apply { arguments = bundleOf("EXTRA_KEY_LOCKER_TAB" to LockerTabFilterType.RIGHT_CONTENTS) }
    }
}
