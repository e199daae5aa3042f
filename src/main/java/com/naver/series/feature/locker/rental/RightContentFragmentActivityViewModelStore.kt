/*
 * Hands out the hosting activity's ViewModelStore on each call; requireActivity throws if the
 * fragment has no activity yet.
 */
package com.naver.series.feature.locker.rental

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

@Suppress("FunctionName")
class RightContentFragmentActivityViewModelStore(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
