package com.naver.series.home.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * ViewModel을 프래그먼트가 아닌 액티비티 범위로 공유하기 위해 ViewModelStore를 제공한다.
 */
internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while attached.
        return fragment.requireActivity().viewModelStore
    }
}
