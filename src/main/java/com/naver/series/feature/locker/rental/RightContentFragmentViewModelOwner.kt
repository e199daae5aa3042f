/*
 * Returns the fragment it was built with, wherever a lambda yielding that fragment is expected.
 */
package com.naver.series.feature.locker.rental

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
class RightContentFragmentViewModelOwner(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
