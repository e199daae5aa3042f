/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are shared with
 * the activity and its fragments.
 */
package com.naver.series.feature.viewer.novel.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider4(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
