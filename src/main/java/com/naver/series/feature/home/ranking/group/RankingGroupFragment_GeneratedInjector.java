/*
 * Entry point installed in the fragment component; Hilt_RankingGroupFragment casts the component
 * to it and calls it once per fragment instance to fill the injected members.
 */
package com.naver.series.feature.home.ranking.group;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RankingGroupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RankingGroupFragment_GeneratedInjector {
  void injectRankingGroupFragment(RankingGroupFragment rankingGroupFragment);
}
