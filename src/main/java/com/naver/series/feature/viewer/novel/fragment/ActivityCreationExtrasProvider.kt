package com.naver.series.feature.viewer.novel.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) : Function0<CreationExtras> {
    /**
     * Non-null producer extras take precedence; requireActivity, which throws when detached, runs
     * only on the fallback path.
     */
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Fall back to the activity's extras when there is no producer or it yields none
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
