/*
 * Gives the host activity's default ViewModel factory when invoked, throwing from requireActivity
 * if the fragment has no activity yet.
 */
package com.naver.series.viewer.ui.novel.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory6(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
