/*
 * Returns the host activity's ViewModelStore on each call; requireActivity throws if the fragment
 * is unattached.
 */
package com.naver.series.viewer.ui.novel.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore1(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
