package com.naver.series.end

import androidx.fragment.app.Fragment

/** @suppress : From `by viewModels()` public function */
internal class FragmentOwnerProvider1(private val fragment: Fragment) :
    Function0<Fragment> {

    /**
     * The fragment itself is the owner, scoping ViewModels to it.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
