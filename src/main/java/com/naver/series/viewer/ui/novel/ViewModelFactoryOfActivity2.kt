/*
 * Gives the fragment's activity's default ViewModel factory on each call; requireActivity throws
 * while the fragment is detached.
 */
package com.naver.series.viewer.ui.novel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryOfActivity2(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
