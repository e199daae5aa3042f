/*
 * Declares a Hilt entry point in the fragment component, used by
 * Hilt_DailyFreeParticipationListFragment.injectFragment to inject a
 * DailyFreeParticipationListFragment.
 */
package com.naver.series.my.dailyfree;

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
  /**
   * Reached by casting the fragment's generatedComponent() to this interface, so that component
   * must implement it.
   */
  void injectDailyFreeParticipationListFragment(
      DailyFreeParticipationListFragment dailyFreeParticipationListFragment);
}
