/*
 * Registered as a FragmentProvider through AutoService, it builds a RankingGroupFragment under the
 * RANKING_GROUP name from a parameter.
 */
package com.naver.series.feature.home.ranking.group

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.naver.series.navigator.FragmentProvider

@AutoService(FragmentProvider::class)
internal class RankingGroupFragmentProvider : FragmentProvider {

    override val uniqueName: FragmentProvider.UniqueName = FragmentProvider.UniqueName.RANKING_GROUP

    override fun <T> getFragment(parameter: T?): Fragment {
        return RankingGroupFragment().apply {
            // A parameter that is not a Bundle gives null arguments, so the fragment shows its
            // error screen.
            arguments = parameter as? Bundle
        }
    }
}
