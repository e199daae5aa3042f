/*
 * Entry point installed in the activity component. Hilt_LockerReadingNotesDetailActivity.inject()
 * casts its component to this type and calls the method to fill the activity's fields.
 */
package com.naver.series.feature.locker.scrap.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = LockerReadingNotesDetailActivity.class)
public interface LockerReadingNotesDetailActivity_GeneratedInjector {
  void injectLockerReadingNotesDetailActivity(
      LockerReadingNotesDetailActivity lockerReadingNotesDetailActivity);
}
