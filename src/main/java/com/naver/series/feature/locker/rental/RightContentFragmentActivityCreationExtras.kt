/*
 * Supplies CreationExtras for view models: the given provider's result when one is set, otherwise
 * the hosting activity's default extras.
 */
package com.naver.series.feature.locker.rental

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("FunctionName")
class RightContentFragmentActivityCreationExtras(
    private val extrasProvider: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProvider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
