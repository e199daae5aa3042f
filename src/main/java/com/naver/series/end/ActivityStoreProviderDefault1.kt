/*
 * Returns the host activity's ViewModelStore on each call; requireActivity throws if the fragment
 * is not attached at that moment.
 */
package com.naver.series.end

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** @suppress : From `by activityViewModels()` public function */
internal class ActivityStoreProviderDefault1(private val fragment: Fragment) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
