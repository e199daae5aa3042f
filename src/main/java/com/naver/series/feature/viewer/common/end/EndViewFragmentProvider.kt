/*
 * Registers through AutoService a FragmentProvider under the VIEWER_END unique name that builds
 * the end-view fragment.
 */
package com.naver.series.feature.viewer.common.end

import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.naver.series.navigator.FragmentProvider

@Deprecated("차후 View 형태로 전환 예정 (EndViewFragment 제거)")
@AutoService(FragmentProvider::class)
class EndViewFragmentProvider : FragmentProvider {
    override val uniqueName: FragmentProvider.UniqueName get() = FragmentProvider.UniqueName.VIEWER_END

    /**
     * The parameter is ignored, and each call returns a new EndViewFragment.
     */
    override fun <T> getFragment(parameter: T?): Fragment = EndViewFragment()
}
