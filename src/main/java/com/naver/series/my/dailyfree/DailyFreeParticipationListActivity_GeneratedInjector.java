/*
 * Declares a Hilt entry point in the activity component whose single method fills the injected
 * members of a DailyFreeParticipationListActivity.
 */
package com.naver.series.my.dailyfree;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DailyFreeParticipationListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DailyFreeParticipationListActivity_GeneratedInjector {
  /**
   * The component that implements this interface supplies the activity's dependencies when this
   * method is called with the activity.
   */
  void injectDailyFreeParticipationListActivity(
      DailyFreeParticipationListActivity dailyFreeParticipationListActivity);
}
