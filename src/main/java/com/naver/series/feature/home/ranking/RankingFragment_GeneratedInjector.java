/*
 * Declares the entry point the fragment component implements; Hilt_RankingFragment casts its
 * component to this type and calls injectRankingFragment to fill the fragment's fields.
 */
package com.naver.series.feature.home.ranking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RankingFragment.class)
public interface RankingFragment_GeneratedInjector {
  void injectRankingFragment(RankingFragment rankingFragment);
}
