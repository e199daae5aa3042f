/*
 * Declares the entry point the fragment component implements; Hilt_RankingBridgeFragment casts its
 * component to this type and calls injectRankingBridgeFragment to fill the fragment's fields.
 */
package com.naver.series.feature.home.ranking.bridge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RankingBridgeFragment.class)
public interface RankingBridgeFragment_GeneratedInjector {
  void injectRankingBridgeFragment(RankingBridgeFragment rankingBridgeFragment);
}
