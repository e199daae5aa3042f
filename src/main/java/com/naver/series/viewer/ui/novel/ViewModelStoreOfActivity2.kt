/*
 * Returns the ViewModelStore of the fragment's activity on each call; requireActivity throws when
 * detached.
 */
package com.naver.series.viewer.ui.novel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreOfActivity2(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
