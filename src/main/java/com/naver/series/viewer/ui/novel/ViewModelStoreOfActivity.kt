/*
 * A function object that returns the activity's ViewModelStore; it throws if the fragment is
 * detached.
 */
package com.naver.series.viewer.ui.novel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreOfActivity(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
