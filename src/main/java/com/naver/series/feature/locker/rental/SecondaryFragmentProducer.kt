/*
 * Returns, on every invoke, the same fragment instance it was constructed with.
 */
package com.naver.series.feature.locker.rental

import androidx.fragment.app.Fragment

class SecondaryFragmentProducer <T> (
    private val fragment: T
) : () -> T where T : Fragment {

    override operator fun invoke(): T {
        return fragment
    }
}
