/*
 * Entry point installed in FragmentComponent; Hilt_RankingFragment casts its component to this
 * type to inject a RankingFragment's fields.
 */
package com.naver.series.home.common.ranking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RankingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RankingFragment_GeneratedInjector {
  void injectRankingFragment(RankingFragment rankingFragment);
}
