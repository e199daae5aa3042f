package com.naver.series.end

import androidx.fragment.app.Fragment

/** @suppress : From `by viewModels()` public function */
internal class FragmentOwnerProvider3(private val fragment: Fragment) :
    Function0<Fragment> {

    /**
     * Returns the fragment itself, so ViewModels use its own store.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
