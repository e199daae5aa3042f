/*
 * Supplies CreationExtras for building a ViewModel, from the given producer when there is one,
 * otherwise the host activity's default extras.
 */
package com.naver.series.viewer.ui.novel.extract

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
