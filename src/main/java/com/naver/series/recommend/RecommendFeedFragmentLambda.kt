/*
 * A function object that returns the fragment it was built with.
 */
package com.naver.series.recommend

import androidx.fragment.app.Fragment

class RecommendFeedFragmentLambda(
    private val fragment: Fragment
) : () -> Fragment {
    public override fun invoke(): Fragment = fragment
}
