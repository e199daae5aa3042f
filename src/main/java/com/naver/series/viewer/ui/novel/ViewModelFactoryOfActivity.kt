/*
 * A function object that returns the default ViewModel factory of the fragment's activity;
 * requireActivity throws if the fragment is not attached.
 */
package com.naver.series.viewer.ui.novel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryOfActivity(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
