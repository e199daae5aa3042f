/*
 * Returns the hosting activity's default view model factory, read on each call, so invoking before
 * the fragment is attached throws.
 */
package com.naver.series.feature.locker.rental

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@Suppress("FunctionName")
class RightContentFragmentActivityViewModelFactory(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
