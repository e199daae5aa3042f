/*
 * Gives the host activity's ViewModelStore on each call, throwing from requireActivity if no
 * activity is attached.
 */
package com.naver.series.viewer.ui.novel.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore5(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
