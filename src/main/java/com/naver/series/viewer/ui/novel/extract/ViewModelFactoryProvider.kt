/*
 * Always returns the host activity's default ViewModel factory, so ViewModels are built as the
 * activity itself would build them.
 */
package com.naver.series.viewer.ui.novel.extract

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
