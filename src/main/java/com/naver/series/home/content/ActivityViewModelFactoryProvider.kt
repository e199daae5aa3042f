/*
 * Supplies the hosting activity's default ViewModel factory, so ViewModels created with it come
 * from the activity's factory.
 */
package com.naver.series.home.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 액티비티 범위 ViewModel 생성을 위해 ViewModelProvider.Factory를 제공한다.
 */
internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is detached, so invoke this only while it is
        // attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
