package com.naver.series.feature.viewer.common.end

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Activity 와 ViewModel 을 공유하기 위한 [ViewModelStore] 공급자 클래스
 */
private class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity throws when the fragment is unattached, so invoke only after attach.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
