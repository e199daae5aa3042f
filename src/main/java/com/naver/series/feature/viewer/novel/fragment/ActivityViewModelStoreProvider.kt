/*
 * Returns the host activity's ViewModelStore, so view models stored there are shared across its
 * fragments.
 */
package com.naver.series.feature.viewer.novel.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws when the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
