/*
 * Hilt entry point installed in the fragment component. Casting that component to this interface
 * exposes the method that sets DailyFreeParticipationListFragment's injected fields.
 */
package com.naver.series.feature.dailyfree;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DailyFreeParticipationListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DailyFreeParticipationListFragment_GeneratedInjector {
  void injectDailyFreeParticipationListFragment(
      DailyFreeParticipationListFragment dailyFreeParticipationListFragment);
}
