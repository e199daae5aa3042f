/*
 * Returns the given producer's CreationExtras, or the host Activity's default extras when no
 * producer is given, so a ViewModel can be shared.
 */
package com.naver.series.feature.viewer.common.end

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Activity 와 ViewModel 을 공유하기 위한 [CreationExtras] 공급자 클래스
 */
private class ActivityCreationExtrasProviderSecond(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * A null producer falls to the Activity path, which needs the fragment attached or
     * requireActivity() throws.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
        fragment.requireActivity().defaultViewModelCreationExtras
    }
}
