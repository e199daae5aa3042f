/*
 * Declares the entry point through which the activity-scoped Hilt component injects a
 * LockerReadingNotesEditActivity. The base activity's inject method casts the component to this
 * interface and calls it.
 */
package com.naver.series.feature.locker.scrap.detail.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LockerReadingNotesEditActivity.class
)
@GeneratedEntryPoint
public interface LockerReadingNotesEditActivity_GeneratedInjector {
  void injectLockerReadingNotesEditActivity(LockerReadingNotesEditActivity activity);
}
