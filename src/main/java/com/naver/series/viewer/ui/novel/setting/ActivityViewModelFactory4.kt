/*
 * On each call, hands back the host activity's default ViewModel factory; calling it before the
 * fragment is attached throws from requireActivity.
 */
package com.naver.series.viewer.ui.novel.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory4(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
