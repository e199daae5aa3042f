/*
 * Supplies CreationExtras for a ViewModel shared with the host Activity, preferring the given
 * producer and otherwise using the Activity's defaults.
 */
package com.naver.series.feature.viewer.common.end

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Activity 와 ViewModel 을 공유하기 위한 [CreationExtras] 공급자 클래스
 */
private class ActivityCreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The elvis branch runs only when extrasProducer is null, and requireActivity() throws if the
     * fragment is detached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
        fragment.requireActivity().defaultViewModelCreationExtras
    }
}
