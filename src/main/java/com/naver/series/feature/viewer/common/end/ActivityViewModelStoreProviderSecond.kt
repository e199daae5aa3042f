package com.naver.series.feature.viewer.common.end

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Activity 와 ViewModel 을 공유하기 위한 [ViewModelStore] 공급자 클래스
 */
private class ActivityViewModelStoreProviderSecond(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Returns the activity's own store. requireActivity throws before the fragment is attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
