/*
 * Registers, through AutoService's ServiceLoader entry, a provider that builds
 * RankingBridgeFragment for the RANKING_BRIDGE name.
 */
package com.naver.series.feature.home.ranking.bridge

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.naver.series.navigator.FragmentProvider

@AutoService(FragmentProvider::class)
class RankingBridgeFragmentProvider : FragmentProvider {
    override val uniqueName = FragmentProvider.UniqueName.RANKING_BRIDGE
    override fun <T> getFragment(parameter: T?): Fragment = RankingBridgeFragment().also {
        // A null or non-Bundle parameter leaves the fragment with null arguments.
        it.arguments = (parameter as? Bundle)
    }
}
