/*
 * Registered as a FragmentProvider service under the RECOMMEND_FEED name. It builds a new
 * RecommendFeedFragment on each call and ignores the parameter.
 */
package com.naver.series.recommend

import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.naver.series.navigator.FragmentProvider

@AutoService(FragmentProvider::class)
class RecommendFeedFragmentProvider : FragmentProvider {
    override val uniqueName: FragmentProvider.UniqueName = FragmentProvider.UniqueName.RECOMMEND_FEED

    override fun <T : Any?> getFragment(parameter: T?): Fragment = RecommendFeedFragment()
}
