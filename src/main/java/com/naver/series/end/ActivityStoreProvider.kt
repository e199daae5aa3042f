/*
 * Supplies the host activity's ViewModelStore when invoked, so ViewModels stored there live with
 * the activity rather than the fragment.
 */
package com.naver.series.end

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** @suppress : From `activityViewModels` public function */
internal class ActivityStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
