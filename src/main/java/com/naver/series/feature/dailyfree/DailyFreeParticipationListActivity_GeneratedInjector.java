/*
 * Hilt entry point installed in the activity component. Casting that component to this interface
 * exposes the method that sets DailyFreeParticipationListActivity's injected fields.
 */
package com.naver.series.feature.dailyfree;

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
  void injectDailyFreeParticipationListActivity(
      DailyFreeParticipationListActivity dailyFreeParticipationListActivity);
}
