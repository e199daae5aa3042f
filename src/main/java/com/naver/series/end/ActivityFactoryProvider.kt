/*
 * Supplies the host activity's default ViewModel factory on demand; requireActivity throws unless
 * the fragment is attached when invoked.
 */
package com.naver.series.end

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** @suppress : From `activityViewModels` public function */
internal class ActivityFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
