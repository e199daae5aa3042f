/*
 * Lazily hands out the host activity's default ViewModel factory for activity-scoped ViewModels.
 */
package com.naver.series.feature.viewer.novel.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider3(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The activity is read at call time, so the fragment must be attached by then.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
