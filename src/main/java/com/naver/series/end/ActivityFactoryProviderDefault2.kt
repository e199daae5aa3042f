/*
 * Reads the attached activity's default ViewModel factory each time it is invoked, so nothing is
 * fetched when the provider is constructed.
 */
package com.naver.series.end

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** @suppress : From `by activityViewModels()` public function */
internal class ActivityFactoryProviderDefault2(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
