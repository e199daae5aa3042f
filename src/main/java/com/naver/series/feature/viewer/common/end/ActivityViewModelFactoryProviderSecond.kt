package com.naver.series.feature.viewer.common.end

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Activity 와 ViewModel 을 공유하기 위한 Factory 공급자 클래스
 */
private class ActivityViewModelFactoryProviderSecond(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Returns the factory the activity uses. requireActivity throws if the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
